/*
 * Plain holder for a system notification body with a long user id and a String content; unlike the
 * chat bodies, it does not extend AbsChatMsgBodyEntity.
 */
package com.solvotix.database.chat.system;

public class IMSystemNotifyMsgBodyEntity {
    /**
     * 展示头像的字段，
     */
    private long m_dwUserId;
    /**
     * 关键字段
     */
    private String m_szContent;

    public long getM_dwUserId() {
        return m_dwUserId;
    }

    public void setM_dwUserId(long m_dwUserId) {
        this.m_dwUserId = m_dwUserId;
    }

    public String getM_szContent() {
        return m_szContent;
    }

    public void setM_szContent(String m_szContent) {
        this.m_szContent = m_szContent;
    }
}
