package com.solvotix.utils;

/**
 * FaceUnity's licence key. This build holds no key: A() gives an empty one, which FaceUnity's
 * set-up refuses, so beauty rendering stays off.
 */
public class authpack {

    public static byte[] A() {
        return new byte[0];
    }
}
