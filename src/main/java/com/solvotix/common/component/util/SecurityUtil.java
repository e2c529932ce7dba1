package com.solvotix.common.component.util;

import com.blankj.utilcode.util.EncryptUtils;

public class SecurityUtil {

    /**
     * Signature of the session for web pages: lower-case hex MD5 of the user id followed by the
     * session key.
     */
    public static String MD5SessionKey(String userId, String sessionKey) {
        return EncryptUtils.encryptMD5ToString(userId + sessionKey).toLowerCase();
    }
}
