/*
 * Sends a batch of log entries to the server in one form post. The constructor takes a list of
 * strings that are each already JSON values, and run() joins them into a JSON array. It then adds
 * user, app and device fields from the two config singletons and signs the set with an MD5 digest.
 * The signature must be built from the same values, in the same order, as the form fields, so
 * changing one side needs the same change on the other. run() only fires the request; the response
 * callback just logs.
 */
package com.solvotix.fxloglib.task;

import android.util.Log;

import com.solvotix.fxloglib.config.AppConfig;
import com.solvotix.fxloglib.config.UserInfoConfig;
import com.solvotix.fxloglib.core.FxLog;
import com.solvotix.fxloglib.core.NetService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpLoadTask implements Runnable {

    /**
     * Stored as given by the constructor, without a copy, and read by index in packageLogMessage;
     * it must not be null when run() is called.
     */
    private List<String> immediatelyMessageList = null;

    public UpLoadTask(List<String> immediatelyMessageList) {
        this.immediatelyMessageList = immediatelyMessageList;
    }

    /**
     * @Description: 封装需要上传的日志json字符串
     */
    private String packageLogMessage() {
        int size = immediatelyMessageList.size();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("[");
        // Commas go only between items, so entries {"a":1} and {"b":2} give [{"a":1},{"b":2}], and
        // an empty list gives [].
        for (int i = 0; i < size; i++) {
            if (i == size - 1) {
                stringBuilder.append(immediatelyMessageList.get(i));
            } else {
                stringBuilder.append(immediatelyMessageList.get(i) + ",");
            }
        }
        stringBuilder.append("]");
        String message = stringBuilder.toString();
        FxLog.printLogD("UpLoadTask", "packageLogMessage:" + message);
        return message;
    }

    @Override public void run() {

        String logInfo = packageLogMessage();

        Map<String, String> map = new HashMap<>();
        map.put("userid", "" + UserInfoConfig.getInstance().getUserId());
        map.put("apptype", AppConfig.getInstance().getAppType());
        // The client type is sent as the literal 2, and createFlSign hashes the same literal at
        // the same position.
        map.put("ctype", "2");
        map.put("cversion", "" + AppConfig.getInstance().getAppVersionCode());
        map.put("phonetype", AppConfig.getInstance().getDeviceModelInfo());
        map.put("opSystem", AppConfig.getInstance().getDeviceOs());
        map.put("identification", AppConfig.getInstance().getUniqueID());
        map.put("log_info", logInfo);
        map.put("_flsign", createFlSign(logInfo));

        Log.d("UpLoadTask", map.toString());

        NetService.postForm("/uploadLog", map, new NetService.ResponseCallBack() {
            @Override public void onFailure() {
                FxLog.printLogD("UpLoadTask", "onFailure");
            }

            @Override public void onSuccess(String s) {
                FxLog.printLogD("UpLoadTask", "onSuccess:" + s);
            }
        });

    }

    private String createFlSign(String logInfo) {
        String key = "YOUR_SIGN_KEY";
        // Values are joined with no separators in the order userid, apptype, ctype, cversion,
        // phonetype, opSystem, identification, log_info, and the key is appended before hashing.
        String data = UserInfoConfig.getInstance().getUserId() + AppConfig.getInstance().getAppType() + "2"
            + AppConfig.getInstance().getAppVersionCode() + AppConfig.getInstance().getDeviceModelInfo()
            + AppConfig.getInstance().getDeviceOs() + AppConfig.getInstance().getUniqueID() + logInfo;
        String str = data + key;
        String _flsign = AppConfig.getInstance().MD5(str);
        // the signing key is kept out of the log
        FxLog.printLogD("UpLoadTask", "createFlSign:" + data);
        FxLog.printLogD("UpLoadTask", "_flsign:" + _flsign);
        return _flsign;
    }

}
