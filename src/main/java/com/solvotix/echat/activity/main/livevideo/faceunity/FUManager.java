/*
 * Drives the faceunity effect library for live video through one shared instance and one
 * background handler thread. The constructor starts that thread and posts EGL context creation and
 * library setup to it. Later jobs, such as loading the beauty item, applying posted params,
 * swapping stickers, destroying items and rendering frames, are posted to the same thread, so they
 * run in the order they were posted. Beauty values are first saved through BeautityConfig, then
 * pushed to the item whose handle sits in mItemsArray. renderItemsToYUVFrame blocks its caller
 * until the worker has rendered the frame in place. Static setters register frame listeners, and
 * static forwarding methods pass raw frames on to them.
 */
package com.solvotix.echat.activity.main.livevideo.faceunity;

import android.os.Handler;
import android.os.HandlerThread;

import com.android.videoprocess.VideoPreProcessing;
import com.blankj.utilcode.util.Utils;
import com.solvotix.fxloglib.core.FxLog;
import com.solvotix.utils.authpack;
import com.faceunity.wrapper.faceunity;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Iterator;

public class FUManager {
    /**
     * Slot indexes into mItemsArray. A slot value of 0 means nothing is loaded there, as the
     * checks below rely on.
     */
    private static final int ITEM_ARRAYS_EFFECT  = 0;    // 贴纸
    private static final int ITEM_ARRAYS_FACE_BEAUTY_INDEX  = 1;    //美颜

    private static FUManager INSTANCE;
    /**
     * Item handles. Once created, the array is written only inside runnables on the handler
     * thread, and the whole array is passed to each render.
     */
    private static int[] mItemsArray;

    /**
     * Frame counter passed to each render and incremented after it; loadBeauty resets it to 0.
     */
    private static int frameId = 0;
    //切换摄像头标志位
    private static boolean mStartSwitchCamera;
    /**
     * Handler on the single worker thread. It is static, so every post from any caller lands in
     * the same queue.
     */
    private static Handler mHandler ;
    private VideoPreProcessing mVideoPreProcessor;
    private static LocalVideoFrameCallback mLocalVideoFrameCallback;
    private static RemoteVideoFrameCallback mRemoteVideoFrameCallback;
    private static CustomRenderFrameCallBack mCustomRenderFrameCallBack;

    private static RemoteFrameInterface mPLRemoteVideoFrameCallback;



    /**
     * Rotation of the most recently rendered frame, consulted when a sticker is oriented.
     */
    private static volatile int rotation;

    public static FUManager getInstance(){
        if(INSTANCE == null){
            synchronized (FUManager.class) {
                if(INSTANCE == null){
                    INSTANCE = new FUManager();

                }
            }
        }
        return INSTANCE;
    }

    /**
     * Because this setup is the first job posted, it runs before any later item load or render. If
     * an exception is thrown, such as a missing asset, the remaining setup steps in the block are
     * skipped and the error is only printed.
     */
    private FUManager(){
        HandlerThread handlerThread = new HandlerThread("FUManager");
        handlerThread.start();
        mHandler = new Handler(handlerThread.getLooper());
        mItemsArray = new int[2];
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                /*在处理线程中创建EGL上下文并初始化 */
                try {
                    faceunity.fuCreateEGLContext();
                    InputStream v3 = Utils.getApp().getAssets().open("v3.bundle");
                    byte[] v3Data = new byte[v3.available()];
                    v3.read(v3Data);
                    v3.close();
                    // The result code is logged together with the library's error text.
                    int result = faceunity.fuSetup(v3Data, null, authpack.A());
                    FxLog.printLogD("beauty","result:"+result+"-"+faceunity.fuGetSystemError()+"-"+faceunity.fuGetSystemErrorString(result));
                    // Caps face tracking at one face.
                    faceunity.fuSetMaxFaces(1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 1.创建美颜道具
     */
    public void loadBeauty(){
        // Restarts frame numbering for the freshly loaded items.
        frameId = 0;
        // The destroy is posted before the load below, and the handler runs posts in order. So the
        // beauty slot is 0 when the load runs, and the bundle is read again.
        destroyItems();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mItemsArray[ITEM_ARRAYS_FACE_BEAUTY_INDEX] == 0) {
                        InputStream beauty = Utils.getApp().getAssets().open("face_beautification.bundle");
                        FxLog.printLogD("beauty","beauty.available():"+beauty.available());
                        byte[] beautyData = new byte[beauty.available()];
                        beauty.read(beautyData);
                        beauty.close();
                        // The new handle replaces 0 in the beauty slot and is then used by every
                        // setter and render.
                        mItemsArray[ITEM_ARRAYS_FACE_BEAUTY_INDEX] = faceunity.fuCreateItemFromPackage(beautyData);
                    }
                    FxLog.printLogD("beauty","mItemsArray[ITEM_ARRAYS_FACE_BEAUTY_INDEX]:"+mItemsArray[ITEM_ARRAYS_FACE_BEAUTY_INDEX]);
                    //设置美颜
                    Iterator<String> keys =  BeautityConfig.getInstance().beautityParams.keySet().iterator();
                    while (keys.hasNext()){
                        String key = keys.next();
                        int beautyResult = faceunity.fuItemSetParam(mItemsArray[ITEM_ARRAYS_FACE_BEAUTY_INDEX], key, BeautityConfig.getInstance().beautityParams.get(key));
                        FxLog.printLogD("beauty","key:"+key+"-value:"+String.valueOf(BeautityConfig.getInstance().beautityParams.get(key)));
                        FxLog.printLogD("beauty","beautyResult："+beautyResult);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 磨皮
     * @param value
     */
    public void setBlur_level(float value){
        // Saves first, then applies on the handler thread. The runnable reads the value back from
        // the config when it runs, so quick repeated calls all end up applying the latest value.
        BeautityConfig.getInstance().setBlur_level(value);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                faceunity.fuItemSetParam(mItemsArray[ITEM_ARRAYS_FACE_BEAUTY_INDEX],BeautityConfig.blur_level,BeautityConfig.getInstance().getBlur_level());
            }
        });
    }
    /**
     * 美白
     * @param value
     */
    public void setColor_level(float value){
        BeautityConfig.getInstance().setColor_level(value);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                faceunity.fuItemSetParam(mItemsArray[ITEM_ARRAYS_FACE_BEAUTY_INDEX],BeautityConfig.color_level,BeautityConfig.getInstance().getColor_level());
            }
        });
    }

    /**
     * Unlike blur and color, this applies the value at once on the calling thread instead of
     * posting it; the setters down through setFilter do the same.
     */
    public void setRed_level(float value){
        BeautityConfig.getInstance().setRed_level(value);
        faceunity.fuItemSetParam(mItemsArray[ITEM_ARRAYS_FACE_BEAUTY_INDEX],BeautityConfig.red_level,BeautityConfig.getInstance().getRed_level());
    }

    public void setFace_shape(float value){
        BeautityConfig.getInstance().setFace_shape(value);
        faceunity.fuItemSetParam(mItemsArray[ITEM_ARRAYS_FACE_BEAUTY_INDEX],BeautityConfig.face_shape,BeautityConfig.getInstance().getFace_shape());
    }

    public void setFace_shape_level(float value){
        BeautityConfig.getInstance().setFace_shape_level(value);
        faceunity.fuItemSetParam(mItemsArray[ITEM_ARRAYS_FACE_BEAUTY_INDEX],BeautityConfig.face_shape_level,BeautityConfig.getInstance().getFace_shape_level());
    }

    public void setCheek_thinning(float value){
        BeautityConfig.getInstance().setCheek_thinning(value);
        faceunity.fuItemSetParam(mItemsArray[ITEM_ARRAYS_FACE_BEAUTY_INDEX],BeautityConfig.cheek_thinning,BeautityConfig.getInstance().getCheek_thinning());
    }
    public void setEye_enlarging(float value){
        BeautityConfig.getInstance().setEye_enlarging(value);
        faceunity.fuItemSetParam(mItemsArray[ITEM_ARRAYS_FACE_BEAUTY_INDEX],BeautityConfig.eye_enlarging,BeautityConfig.getInstance().getEye_enlarging());
    }
    public void setTooth_whiten(float value){
        BeautityConfig.getInstance().setTooth_whiten(value);
        faceunity.fuItemSetParam(mItemsArray[ITEM_ARRAYS_FACE_BEAUTY_INDEX],BeautityConfig.tooth_whiten,BeautityConfig.getInstance().getTooth_whiten());
    }

    /**
     * pos must index FILTERS, or BeautityConfig throws. The filter name string is sent as the
     * param value on the beauty item.
     */
    public void setFilter(int pos){
        BeautityConfig.getInstance().setFilter(pos);
        faceunity.fuItemSetParam(mItemsArray[ITEM_ARRAYS_FACE_BEAUTY_INDEX],BeautityConfig.filter_name,BeautityConfig.getInstance().getFilter());
    }


    public float getBlur_level(){
       return BeautityConfig.getInstance().getBlur_level() ;
    }

    public float getColor_level(){
        return BeautityConfig.getInstance().getColor_level() ;
    }

    public float getRed_level(){
        return BeautityConfig.getInstance().getRed_level() ;
    }

    public float getFace_shape(){
        return BeautityConfig.getInstance().getFace_shape() ;
    }


    public float getFace_shape_level(){
        return BeautityConfig.getInstance().getFace_shape_level() ;
    }


    public float getCheek_thinning(){
        return BeautityConfig.getInstance().getCheek_thinning() ;
    }

    public float getEye_enlarging(){
        return BeautityConfig.getInstance().getEye_enlarging() ;
    }

    public float getTooth_whiten(){
        return BeautityConfig.getInstance().getTooth_whiten() ;
    }


    public String getFilter(){
        return BeautityConfig.getInstance().getFilter();
    }

    /**
     * -1 when no filter has been saved.
     */
    public int getFilterPosition(){
        return BeautityConfig.getInstance().getFilterPosition();
    }


    /**
     * The file is read on the io scheduler, and the item swap is posted to the handler thread. A
     * missing, unreadable or empty file yields an empty array, which leaves the current sticker in
     * place.
     */
    public void  setTiePaper(String tiePaperPath){

        // 读取文件数据和加载道具都放在非UI线程

        Observable.just(tiePaperPath).subscribeOn(Schedulers.io()).map(new Function<String, byte[]>() {
            @Override
            public byte[] apply(String path) {
                FileInputStream is;
                try {
                    is = new FileInputStream(new File(path));
                    ByteArrayOutputStream outStream = new ByteArrayOutputStream(1000);
                    byte[] buffer = new byte[1000];
                    int len;
                    while ((len = is.read(buffer)) != -1) {
                        outStream.write(buffer, 0, len);
                    }
                    is.close();
                    outStream.close();
                    return outStream.toByteArray();
                } catch (IOException e) {
                    // An empty array tells the next step to do nothing.
                    return new byte[0];
                }
            }
        }).map(new Function<byte[], Boolean>() {
            @Override
            public Boolean apply(final byte[] bytes) {

                if(bytes.length>0){
                    FxLog.printLogD("setTiePaper","设置贴纸");
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The new item is created before the old one is destroyed, and the old
                            // handle is destroyed only if it is nonzero.
                            int oldItem = mItemsArray[ITEM_ARRAYS_EFFECT];
                            mItemsArray[ITEM_ARRAYS_EFFECT] = faceunity.fuCreateItemFromPackage(bytes);
                            if (oldItem != 0) {
                                faceunity.fuDestroyItem(oldItem);
                            }
                            faceunity.fuItemSetParam(mItemsArray[ITEM_ARRAYS_EFFECT], "isAndroid", 1.0);
                            // Orients the new sticker using the rotation of the last rendered
                            // frame.
                            setEffectRotation();
                        }
                    });
                }

                return true;
            }
        }).subscribe();
    }

    /**
     * 按当前画面旋转角度设置贴纸方向
     */
    private static void setEffectRotation() {
        // Does nothing until a sticker is loaded. A rotation of 270 gives mode 1 and angle 90. Any
        // other value, for example 90 or 0, gives mode 3 and angle 270.
        if (mItemsArray[ITEM_ARRAYS_EFFECT] != 0) {
            faceunity.fuItemSetParam(mItemsArray[ITEM_ARRAYS_EFFECT], "default_rotation_mode", rotation == 270 ? 1.0 : 3.0);
            faceunity.fuItemSetParam(mItemsArray[ITEM_ARRAYS_EFFECT], "rotationAngle",  rotation == 270 ? 90.0  : 270);
        }
    }

    public static void setLocalVideoPreProcessCallback(LocalVideoFrameCallback lb) {
        mLocalVideoFrameCallback = lb;
    }

    /**
     * 本地nv21 视频数据
     *
     * @param mYUVFrame
     * @param width
     * @param height
     * @param rotationMode
     */
    public static void LocalVideoFrameCallbackNv21(byte[] mYUVFrame, int width, int height, int rotationMode) {
        // The frame is forwarded only when a listener is registered. isNV21 is true here and false
        // in the I420 variant below.
        if (mLocalVideoFrameCallback != null) {
            mLocalVideoFrameCallback.onFrameReceive(mYUVFrame, width, height, rotationMode, true);
        }
    }

    /**
     * 本地I420 视频数据
     *
     * @param mYUVFrame
     * @param width
     * @param height
     * @param rotationMode
     */
    public static void LocalVideoFrameCallback(byte[] mYUVFrame, int width, int height, int rotationMode) {
        if (mLocalVideoFrameCallback != null) {
            mLocalVideoFrameCallback.onFrameReceive(mYUVFrame, width, height, rotationMode, false);
        }
    }

    public static void setRemoteVideoFrameCallback(RemoteVideoFrameCallback lb) {
        mRemoteVideoFrameCallback = lb;
    }

    /**
     * 远端视频数据
     *
     * @param mYUVFrame
     * @param uid
     * @param width
     * @param height
     * @param rotation
     */
    public static void RemoteVideoShotCallback(byte[] mYUVFrame, int uid, int width, int height, int rotation) {
        // uid is dropped; the listener gets only the frame, its size and its rotation.
        if (mRemoteVideoFrameCallback != null) {
            mRemoteVideoFrameCallback.onFrameReceive(mYUVFrame, width, height, rotation);
        }

    }
    public static void RemoteVideoFrameCallback(byte[] mYUVFrame, int uid, int width, int height, int rotation) {
        // Reports uid as the stream id and 0 as the buffer type.
        if (mPLRemoteVideoFrameCallback != null) {
            mPLRemoteVideoFrameCallback.onRemoteFrameCaptured(uid, mYUVFrame, width, height, rotation, 0);
        }

    }


    public static void setCustomRenderFrameCallBack(CustomRenderFrameCallBack lb) {
        mCustomRenderFrameCallBack = lb;
    }

    public static void CustomRenderVideoCallBack(byte[] mYUVFrame ,int width, int height, int  rotation){
        if(mCustomRenderFrameCallBack!=null){
            mCustomRenderFrameCallBack.onBeautyFrameReceive(mYUVFrame,width, height,rotation);
        }

    }


    /**
     * 声网I420 视频数据处理回调
     *
     * @param yBuffer
     * @param uBuffer
     * @param vBuffer
     * @param yStride
     * @param uStride
     * @param vStride
     * @param w
     * @param h
     * @param rotation
     */
    public static void renderItemsToYUVFrame(final long yBuffer, final long uBuffer, final long vBuffer,
                                             final int yStride, final int uStride, final int vStride, final int w, final int h, final int rotation) {
        FxLog.printLogD("beauty","Thread——0:"+Thread.currentThread().getName());
        // A one-element array lets the posted runnable flag completion back to the waiting caller.
        final boolean[] done = new boolean[1];
        // The caller posts and waits while holding the class lock. wait() releases that lock, so
        // the runnable can take it to set done and notify.
        synchronized (FUManager.class) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (FUManager.class) {
                        FxLog.printLogD("beauty","Thread——1:"+Thread.currentThread().getName());
                        // Stored so that setEffectRotation can use it when a sticker is next
                        // applied.
                        if (FUManager.rotation != rotation) {
                            FUManager.rotation = rotation;
                        }
                        //切换相机
                        if (mStartSwitchCamera) {
                            // The flag is cleared right away, so fuOnCameraChange runs only on the
                            // first frame after a switch request.
                            mStartSwitchCamera = false;
                            faceunity.fuOnCameraChange();
                        }
                        FxLog.printLogD("beauty", "renderItemsToYUVFrame yBuffer——0:" + yBuffer + "-uBuffer:" + uBuffer + "-vBuffer:" + vBuffer);
                        // Renders the loaded items into the Y, U and V buffers in place, using the
                        // given strides. frameId grows by one per frame.
                        int f_result = faceunity.fuRenderToYUVImage(yBuffer, uBuffer, vBuffer, yStride, uStride, vStride, w, h, frameId++, mItemsArray);
                        faceunity.fuGetSystemErrorString(f_result);
                        FxLog.printLogD("beauty", "faceunity.fuGetSystemErrorString(f_result):" + faceunity.fuGetSystemErrorString(f_result));
                        VideoPreProcessing.setCustomAgoraRender(yBuffer, uBuffer, vBuffer, w, h, rotation);
                        FxLog.printLogD("beauty", "f_result:" + f_result + "——renderItemsToYUVFrame yBuffer——1:" + yBuffer + "-uBuffer:" + uBuffer + "-vBuffer:" + vBuffer
                                + "-yStride:" + yStride + "-uStride:" + uStride + "-vStride:" + vStride + "-w:" + w + "-h:" + h + "-frameId:" + frameId+"-mItemsArray:"+mItemsArray);
                        // The flag is set and notify is called under the lock, so the waiter
                        // cannot miss the signal between its check and its wait.
                        done[0] = true;
                        FUManager.class.notifyAll();
                    }

                }
            });
            boolean interrupted = false;
            // Loops on the flag, so a spurious wakeup or a notify meant for another caller does
            // not end the wait early.
            while (!done[0]) {
                try {
                    FUManager.class.wait();
                } catch (InterruptedException e) {
                    // An interrupt does not abandon the frame; the interrupt status is restored
                    // once rendering is done.
                    interrupted = true;
                }
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * 声网 SelfAudioFrame
     *
     * @param audioBuffer
     * @param samplesNum
     * @param nSampleRate
     * @param nChannels
     * @param bytesPerSample
     * @param renderTimeMs
     */
    public static void SelfAudioFrame(byte[] audioBuffer, int samplesNum, int nSampleRate, int nChannels, int bytesPerSample, long renderTimeMs) {

    }

    /**
     * 声网 AudioMixFrame
     *
     * @param audioBuffer
     * @param samplesNum
     * @param nSampleRate
     * @param nChannels
     * @param bytesPerSample
     * @param renderTimeMs
     */
    public static void AudioMixFrame(byte[] audioBuffer, int samplesNum, int nSampleRate, int nChannels, int bytesPerSample, long renderTimeMs) {

    }


    /**
     * Releases the library's EGL context directly on the calling thread.
     */
    public static void fuReleaseEGLContext() {
        faceunity.fuReleaseEGLContext();
    }
    //切换摄像头
    public void setStartSwitchCamera(boolean startSwitchCamera){
        // Read and cleared by the next render.
        mStartSwitchCamera = startSwitchCamera;
    }

    //销毁所有道具
    public void destroyItems(){
        // Posted so it cannot run in the middle of a render. Slots are zeroed so that later loads
        // and sticker swaps see them as empty.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Arrays.fill(mItemsArray, 0);
                faceunity.fuDestroyAllItems();
            }
        });
    }


    public final void enableProcessor(){
        // The preprocessor is created once and then reused, and each enable reloads the beauty
        // item.
        if(mVideoPreProcessor == null){
            mVideoPreProcessor =  new VideoPreProcessing();
        }
        mVideoPreProcessor.enablePreProcessing(true);
        getInstance().loadBeauty();
    }

    public void disablePreProcessor(){
        // Nothing to disable if the processor was never created.
        if(mVideoPreProcessor == null){
            return ;
        }
        mVideoPreProcessor.enablePreProcessing(false);
    }


    public interface LocalVideoFrameCallback {

        /**
         * isNV21 is true for NV21 frames and false for I420.
         */
        void onFrameReceive(byte[] mYUVFrame, int width, int height, int
                rotationMode, boolean isNV21);
    }

    public interface RemoteVideoFrameCallback {
        void onFrameReceive(byte[] mYUVFrame, int width, int height,
                            int rotationMode);
    }

    public interface CustomRenderFrameCallBack {
        void onBeautyFrameReceive(byte[] mYUVFrame, int width, int height,
                            int rotationMode);
    }

    public interface RemoteFrameInterface {
        void onRemoteFrameCaptured(int streamId, byte[] mRawData, int width, int height, int rotation, int bufferType);

    }

}
