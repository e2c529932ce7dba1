package com.solvotix.lovebirds.entity;

/**
 * A share's outcome on the EventBus. Type 1 is WeChat; result 1 ok, 2 failed, 3 cancelled.
 */
public class EventShare {

    private int type;
    private int result;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
