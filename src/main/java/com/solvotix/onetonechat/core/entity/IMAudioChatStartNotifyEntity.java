package com.solvotix.onetonechat.core.entity;

import com.solvotix.im.entity.IMMessageBaseEntity;

/**
 * Start of a video call (CNetMsgAudioChatStartNotify): head aim_id is the recipient, group_id the
 * video chat id.
 */
public class IMAudioChatStartNotifyEntity extends IMMessageBaseEntity<Object> {
}
