package com.solvotix.im.core;

import android.text.TextUtils;

import com.solvotix.common.component.User;
import com.solvotix.common.component.util.DeviceInfoUtil;

import java.net.InetAddress;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * IM connection settings: the gate from /allotgate (and its resolved IP), the logged-in user's id,
 * session key and device id, the message sequence number, and the IM config from
 * /config/getImConfigJson (error texts, message names that need a receipt).
 */
public class ImConfigManager {
    private static volatile ImConfigManager instance;

    private String gate;
    private int port;
    private String ip;
    /**
     * A session key the IM server refused. It is not offered again until the user has a new one.
     */
    private String refusedSession;
    private long currNowSn;

    private int imConfigJsonVersion;
    private Map<String, String> imErrorCodeJsonObject;
    private Set<String> imNeedReplyInfoSet;

    private ImConfigManager() {
    }

    public static ImConfigManager getInstance() {
        if (instance == null) {
            synchronized (ImConfigManager.class) {
                if (instance == null) {
                    instance = new ImConfigManager();
                }
            }
        }
        return instance;
    }

    public String getGate() {
        return gate;
    }

    public ImConfigManager setGate(String gate) {
        this.gate = gate;
        return this;
    }

    public int getPort() {
        return port;
    }

    public ImConfigManager setPort(int port) {
        this.port = port;
        return this;
    }

    public String getIp() {
        return ip;
    }

    public ImConfigManager setIp(String ip) {
        this.ip = ip;
        return this;
    }

    /**
     * Forgets the gate, so the next connect asks /allotgate again.
     */
    public void reset() {
        gate = null;
        port = 0;
        ip = null;
    }

    public int getUserId() {
        return User.get().getUserId();
    }

    public String getUniqueID() {
        return DeviceInfoUtil.getUniqueID();
    }

    /**
     * The logged-in user's session key, or null when the IM server has refused that key.
     */
    public String getSession() {
        String session = User.get().getSessionKey();
        return TextUtils.equals(session, refusedSession) ? null : session;
    }

    /**
     * null marks the current session key as refused; a key sets it as the user's session key.
     */
    public ImConfigManager setSession(String session) {
        if (session == null) {
            refusedSession = User.get().getSessionKey();
        } else {
            User.get().setSessionKey(session);
        }
        return this;
    }

    /**
     * Hands out the next sequence number: each call gives a new one.
     */
    public synchronized long getCurrNowSn() {
        return ++currNowSn;
    }

    public synchronized void setCurrNowSn(long currNowSn) {
        this.currNowSn = currNowSn;
    }

    public String transferUrl2Ip(String url) {
        try {
            return InetAddress.getByName(url).getHostAddress();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * True when the gate already is this IP address.
     */
    public boolean isIPAddress(String ipAddress) {
        return TextUtils.equals(gate, ipAddress);
    }

    /**
     * Takes the body of /config/getImConfigJson: {"version":..,"errorCode":{code:text},"needReply":[name..]}.
     */
    public synchronized void setImConfigJson(String json) {
        try {
            JSONObject data = new JSONObject(json);
            imConfigJsonVersion = data.optInt("version");
            JSONObject errorCode = data.optJSONObject("errorCode");
            if (errorCode != null) {
                Map<String, String> map = new HashMap<>();
                Iterator<String> keys = errorCode.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    map.put(key, errorCode.getString(key));
                }
                imErrorCodeJsonObject = map;
            }
            JSONArray needReply = data.optJSONArray("needReply");
            if (needReply != null) {
                Set<String> set = new HashSet<>();
                for (int i = 0; i < needReply.length(); i++) {
                    set.add(needReply.getString(i));
                }
                imNeedReplyInfoSet = set;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getImConfigJsonVersion() {
        return imConfigJsonVersion;
    }

    public Map<String, String> getImErrorCodeJsonObject() {
        return imErrorCodeJsonObject;
    }

    public Set<String> getImNeedReplyInfoSet() {
        return imNeedReplyInfoSet;
    }
}
