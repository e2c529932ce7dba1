// Stand-in for RxLife's Scope (library not served): something that ends subscriptions when it ends.
package com.rxjava.rxlife;

import io.reactivex.disposables.Disposable;

public interface Scope {
    /** A subscription started in this scope; dispose it when the scope ends. */
    void onScopeStart(Disposable d);

    /** That subscription finished (or was disposed) on its own. */
    void onScopeEnd();
}
