package com.example.album.trim;

import java.io.File;

/**
 * Trim session events: start, finish with the chosen range in milliseconds, and cancel.
 */
public interface TrimVideoListener {
    /**
     * call when start video trimming
     */
    void onStartTrim();

    /**
     * call when video trim finished
     *
     * @param videoPath desc video path
     * @param srcFile source video file
     * @param startMs video start playing at startMs
     * @param endMs video end at endMs
     */
    void onFinishTrim(String videoPath, File srcFile, long startMs, long endMs);

    /**
     * call when video trimming is cancelled
     */
    void onCancel();
}
