/*
 * Connection states of the instant-messaging socket, from closed through authenticated.
 */
package com.solvotix.im.constant;

/**
 * Describe 即时通讯的网络连接状态
 */
public enum IMStatus {
    NET_STATE_CLOSE,
    NET_STATE_CONNECTING,
    NET_STATE_OPEN,
    NET_STATE_AUTHING,
    NET_STATE_AUTHED
}
