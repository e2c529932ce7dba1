/*
 * Base view model built on the rxlife ScopeViewModel, adding one helper that closes several
 * dialogs in a single call.
 */
package com.solvotix.common.component.base.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.rxjava.rxlife.ScopeViewModel;

public class BaseViewModel extends ScopeViewModel {

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * A null array and null entries are both skipped, so dialogs that were never created may be
     * passed.
     */
    protected final void dismiss(DialogFragment... dfs) {
        if (dfs == null || dfs.length == 0) {
            return;
        }
        for (DialogFragment df : dfs) {
            if (df != null) {
                df.dismiss();
            }
        }
    }
}
