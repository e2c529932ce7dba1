/*
 * Loads a table that maps error codes to messages from the app asset error_code.json on an IO
 * thread and keeps it in a static volatile map. getImErrorCodeMap prefers the table held by the
 * config manager and falls back to the asset table. Callers may get null until one of the two is
 * ready.
 */
package com.solvotix.im.core;

import com.blankj.utilcode.util.Utils;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * 即时通信模块错误码获取
 */
public class IMErrorCodeUtil {

    /**
     * Replaced as a whole and never edited in place, so readers on other threads see either the
     * old map or the new complete one.
     */
    private static volatile Map<String, String> imErrorCodeMap;

    /**
     * 错误码的map
     */
    public static void initErrorMap() {
        Observable.just("error_code.json")
                .subscribeOn(Schedulers.io())
                .map(s -> {
                    try {
                        StringBuilder data = new StringBuilder();
                        try (BufferedReader reader = new BufferedReader(new InputStreamReader(Utils.getApp().getAssets().open(s)))) {
                            String line;
                            // Lines are joined without separators, because readLine drops the line
                            // breaks.
                            while ((line = reader.readLine()) != null) {
                                data.append(line);
                            }
                        }
                        String jsonString = data.toString();
                        JSONObject jsonObject = new JSONObject(jsonString);
                        Iterator<String> keyIter = jsonObject.keys();
                        Map<String, String> map = new HashMap<>();
                        while (keyIter.hasNext()) {
                            String key = keyIter.next();
                            // getString turns non-string values such as numbers into their text
                            // form.
                            String value = jsonObject.getString(key);
                            map.put(key, value);
                        }
                        // Assigned only after every key is read, so a parse failure leaves the
                        // previous map in place.
                        imErrorCodeMap = map;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // If no map has ever been stored, this returns null; RxJava turns that into an
                    // error, which the second subscribe consumer prints.
                    return imErrorCodeMap;
                })
                .subscribe(m -> { }, Throwable::printStackTrace);
    }

    public static Map<String, String> getImErrorCodeMap(){
        if (ImManager.getImConfigManager().getImErrorCodeJsonObject() == null){
            return imErrorCodeMap;
        }else {
            return ImManager.getImConfigManager().getImErrorCodeJsonObject();
        }
    }

}
