/*
 * Holds a mirror on/off flag in LiveData, so observers are notified each time switchMirror is
 * called.
 */
package com.solvotix.echat.activity.main.livevideo.faceunity.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public class MirrorVM extends AndroidViewModel {

    private MutableLiveData<Boolean> liveData = new MutableLiveData<>();


    public MirrorVM(@NonNull Application application) {
        super(application);
    }

    /**
     * setValue must run on the main thread, and LiveData delivers the value even when it equals
     * the previous one.
     */
    public void switchMirror(boolean isOpen) {
        liveData.setValue(isOpen);
    }

    public MutableLiveData<Boolean> getLiveData() {
        return liveData;
    }
}
