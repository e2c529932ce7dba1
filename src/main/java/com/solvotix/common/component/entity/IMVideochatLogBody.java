/*
 * Plain mutable record of an operation type, a user id, an admin id and one String parameter, with
 * a getter and setter for each field and no other logic.
 */
package com.solvotix.common.component.entity;

public class IMVideochatLogBody  {
    private int m_btOptType;
    private int m_dwUserID;
    private int m_dwAdminID;
    /**
     * The only String field, so it is the only one that may be null when unset.
     */
    private String m_szParam1;

    public int getM_btOptType() {
        return m_btOptType;
    }

    public void setM_btOptType(int m_btOptType) {
        this.m_btOptType = m_btOptType;
    }

    public int getM_dwUserID() {
        return m_dwUserID;
    }

    public void setM_dwUserID(int m_dwUserID) {
        this.m_dwUserID = m_dwUserID;
    }

    public int getM_dwAdminID() {
        return m_dwAdminID;
    }

    public void setM_dwAdminID(int m_dwAdminID) {
        this.m_dwAdminID = m_dwAdminID;
    }

    public String getM_szParam1() {
        return m_szParam1;
    }

    public void setM_szParam1(String m_szParam1) {
        this.m_szParam1 = m_szParam1;
    }
}
