package com.solvotix.onetonechat.core.entity;

import com.solvotix.im.entity.IMMessageBaseEntity;

/**
 * Heartbeat of a video call (CNetMsgAudioChatHeatBeat) and the wait-charge acknowledgement: head
 * only.
 */
public class IMAudioChatHeartEntity extends IMMessageBaseEntity<Object> {
}
