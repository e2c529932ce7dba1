/*
 * Mutable holder for one chat message. It carries the recipient's id and name, the sender's name,
 * charm and vip values, the message text, a room id, a getter uid, a free flag and filtered text.
 * It declares setters but no getters.
 */
package com.solvotix.message.entity;

/**
 * @description 聊天消息体
 */
public class IMChatBody {
  private int m_dwToUserId;

  private String m_szFromMsgBody;

  private String m_szFromName;

  private String m_szToName;

  private int m_dwRoomID; // 房间上下文

  private int m_dwGetterUID;

  private int m_btIsFree;

  private int m_wFromUserCharm;

  private int m_wFromUserVip;

  private String m_szFiltedTxt; //屏蔽词


  /**
   * Like every setter here, it stores the argument as given, with no range check on ints and no
   * null or empty check on strings.
   */
  public void setM_dwToUserId(int m_dwToUserId) {
    this.m_dwToUserId = m_dwToUserId;
  }

  public void setM_wFromUserCharm(int m_wFromUserCharm) {
    this.m_wFromUserCharm = m_wFromUserCharm;
  }

  public void setM_wFromUserVip(int m_wFromUserVip) {
    this.m_wFromUserVip = m_wFromUserVip;
  }

  public void setM_szFromMsgBody(String m_szFromMsgBody) {
    this.m_szFromMsgBody = m_szFromMsgBody;
  }

  public void setM_szFromName(String m_szFromName) {
    this.m_szFromName = m_szFromName;
  }

  public void setM_szToName(String m_szToName) {
    this.m_szToName = m_szToName;
  }

  public void setM_dwRoomID(int m_dwRoomID) {
    this.m_dwRoomID = m_dwRoomID;
  }

  public void setM_dwGetterUID(int m_dwGetterUID) {
    this.m_dwGetterUID = m_dwGetterUID;
  }

  public void setM_btIsFree(int m_btIsFree) {
    this.m_btIsFree = m_btIsFree;
  }
}
