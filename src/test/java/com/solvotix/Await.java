package com.solvotix;

import java.util.concurrent.Callable;

import org.robolectric.shadows.ShadowLooper;

/** Lets the main looper run until a probe gives a value: requests answer on other threads. */
public final class Await {
    private Await() {
    }

    /** The probe's first non-null value; a probe that throws is asked again. Fails after 10 s. */
    public static <T> T await(Callable<T> probe) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            ShadowLooper.idleMainLooper();
            try {
                T value = probe.call();
                if (value != null) {
                    return value;
                }
            } catch (Exception ignored) {
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
