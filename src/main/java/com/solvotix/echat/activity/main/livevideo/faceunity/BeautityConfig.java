/*
 * Keeps the beauty-effect settings in one shared instance and mirrors them into a key-value store
 * named beauty_config. The constructor reads each saved float level into beautityParams, using a
 * default when nothing is saved. It also turns a saved filter index into a filter name in
 * filterParams. Each setter writes both the map and the store, so values survive a restart. The
 * getters read the map, except getFilterPosition, which reads the store. The string constants
 * serve at once as map keys, store keys and the parameter names that FUManager passes to the
 * effect item.
 */
package com.solvotix.echat.activity.main.livevideo.faceunity;

import com.blankj.utilcode.util.Utils;
import com.solvotix.common.sp.SpConfigManager;

import java.util.HashMap;
import java.util.Map;

public class BeautityConfig {
    /**
     * Each key is used unchanged as map key, storage key and effect parameter name, so renaming
     * one changes both what is saved and what gets applied.
     */
    static final String red_level ="red_level";             //红润程度
    static final String blur_level ="blur_level";           //磨皮程度
    static final String color_level ="color_level";         //美白程度
    static final String face_shape ="face_shape";           //脸型
    static final String face_shape_level="face_shape_level";//脸型程度
    static final String cheek_thinning ="cheek_thinning";   //瘦脸程度
    static final String eye_enlarging  ="eye_enlarging";    //大眼程度
    static final String tooth_whiten  ="tooth_whiten";      //美牙程度
    static final String filter_name  ="filter_name";        //滤镜
    /**
     * Preset blur steps; the stored default of 1.5 is the first step.
     */
    public static final float[] BLUR_LEVEL = new float[]{1.5f, 3f, 4.5f, 6f};
    /**
     * Preset steps for the other levels; their 0.25 defaults match the first step.
     */
    public static final float[] BEAUTY_LEVEL = new float[]{0.25f, 0.5f, 0.75f, 1f};
    /**
     * A chosen filter is stored as an index into this array, so reordering or removing entries
     * changes which filter a saved index restores.
     */
    static final String [] FILTERS = new String[]{ "nature", "delta", "electric", "slowlived", "tokyo", "warm" };

    /**
     * After construction this map holds all eight float keys, so the unboxing getters below never
     * read a null.
     */
    Map<String,Float> beautityParams=new HashMap<>();
    /**
     * Holds filter_name only once a valid index was restored or setFilter ran; until then
     * getFilter returns null.
     */
    Map<String,String> filterParams;
    static BeautityConfig INSTANCE;
    SpConfigManager spConfigManager = SpConfigManager.getSpConfigManager(Utils.getApp(),"beauty_config");
    public static BeautityConfig getInstance(){
        if(INSTANCE == null){
            synchronized (BeautityConfig.class){
                if(INSTANCE == null){
                    INSTANCE = new BeautityConfig();
                }
            }
        }
        return INSTANCE;
    }

    private BeautityConfig(){
        float blur = spConfigManager.getFloat(blur_level,1.5f);
        float red = spConfigManager.getFloat(color_level,0.25f);
        float white = spConfigManager.getFloat(red_level,0.25f);
        // Face shape defaults to 3, unlike the other levels.
        float fa = spConfigManager.getFloat(face_shape,3f);
        float bi = spConfigManager.getFloat(face_shape_level,0.25f);
        float shou = spConfigManager.getFloat(cheek_thinning,0.25f);
        float da = spConfigManager.getFloat(eye_enlarging,0.25f);
        float tooth = spConfigManager.getFloat(tooth_whiten,0.25f);
        beautityParams.put(blur_level,blur);
        beautityParams.put(color_level,red);
        beautityParams.put(red_level,white);
        beautityParams.put(face_shape,fa);
        beautityParams.put(face_shape_level,bi);
        beautityParams.put(cheek_thinning,shou);
        beautityParams.put(eye_enlarging,da);
        beautityParams.put(tooth_whiten,tooth);

        //恢复已保存的滤镜
        filterParams = new HashMap<>();
        // -1 means no filter was saved. Example: a stored 2 restores electric, while a stored 6 is
        // out of range and leaves the map empty.
        int  filternamevalue = spConfigManager.getInt(filter_name,-1);
        if(filternamevalue >=0 && filternamevalue < FILTERS.length){
            String filternamevalue_v = FILTERS[filternamevalue];
            filterParams.put(filter_name,filternamevalue_v);
        }
    }

    void setBlur_level(float value){
        beautityParams.put(blur_level,value);
        spConfigManager.putFloat(blur_level,value);
    }

    void setColor_level(float value){
        beautityParams.put(color_level,value);
        spConfigManager.putFloat(color_level,value);
    }

    void setRed_level(float value){
        beautityParams.put(red_level,value);
        spConfigManager.putFloat(red_level,value);
    }

    void setFace_shape(float value){
        beautityParams.put(face_shape,value);
        spConfigManager.putFloat(face_shape,value);
    }

    void setFace_shape_level(float value){
        beautityParams.put(face_shape_level,value);
        spConfigManager.putFloat(face_shape_level,value);
    }

    void setCheek_thinning(float value){
        beautityParams.put(cheek_thinning,value);
        spConfigManager.putFloat(cheek_thinning,value);
    }

    void setEye_enlarging(float value){
        beautityParams.put(eye_enlarging,value);
        spConfigManager.putFloat(eye_enlarging,value);
    }
    void setTooth_whiten(float value){
        beautityParams.put(tooth_whiten,value);
        spConfigManager.putFloat(tooth_whiten,value);
    }
    /**
     * pos must be a valid FILTERS index. Any other value throws before the store is written, so a
     * bad index is never saved.
     */
    void setFilter(int pos){
        filterParams.put(filter_name,FILTERS[pos]);
        spConfigManager.putInt(filter_name,pos);
    }

    float getBlur_level(){
        return beautityParams.get(blur_level);
    }

    float getColor_level(){
        return beautityParams.get(color_level);
    }

    float getRed_level(){
        return beautityParams.get(red_level);
    }

    float getFace_shape(){
        return beautityParams.get(face_shape);
    }

    float getFace_shape_level(){
        return beautityParams.get(face_shape_level);
    }


    float getCheek_thinning(){
        return beautityParams.get(cheek_thinning);
    }

    float getEye_enlarging(){
        return beautityParams.get(eye_enlarging);
    }

    float getTooth_whiten(){
        return beautityParams.get(tooth_whiten);
    }

    String getFilter(){
        return filterParams.get(filter_name);
    }

    /**
     * Reads the store rather than the map, and returns -1 when no filter has been chosen.
     */
    int getFilterPosition(){
        return spConfigManager.getInt(filter_name,-1);
    }

}
