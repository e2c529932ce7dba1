package com.solvotix.lovebirds.entity;

/**
 * A payment's outcome on the EventBus: 1 paid, 2 failed, 3 cancelled.
 */
public class EventPay {

    private int result;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
