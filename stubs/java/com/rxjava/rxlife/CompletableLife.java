// Stand-in for RxLife's CompletableLife (library not served): subscribes a Completable within a scope.
package com.rxjava.rxlife;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.CallbackCompletableObserver;

public class CompletableLife {
    private final Completable upstream;
    private final Scope scope;
    private final boolean onMain;

    CompletableLife(Completable upstream, Scope scope, boolean onMain) {
        this.upstream = upstream;
        this.scope = scope;
        this.onMain = onMain;
    }

    public final Disposable subscribe() {
        return subscribe(Functions.EMPTY_ACTION, Functions.ON_ERROR_MISSING);
    }

    public final Disposable subscribe(Action onComplete) {
        return subscribe(onComplete, Functions.ON_ERROR_MISSING);
    }

    /**
     * Null callbacks are not rejected here, unlike RxLife, which throws NullPointerException
     * before subscribing; a null one shows up only when it would be called.
     */
    public final Disposable subscribe(Action onComplete, Consumer<? super Throwable> onError) {
        CallbackCompletableObserver observer = new CallbackCompletableObserver(onError, onComplete);
        subscribe(observer);
        return observer;
    }

    public final void subscribe(CompletableObserver observer) {
        Completable source = onMain ? upstream.observeOn(AndroidSchedulers.mainThread()) : upstream;
        source.subscribe(new LifeObserver(observer, scope));
    }

    static final class LifeObserver implements CompletableObserver, Disposable {
        private final CompletableObserver downstream;
        private final Scope scope;
        private volatile Disposable upstream;
        private volatile boolean disposed;

        LifeObserver(CompletableObserver downstream, Scope scope) {
            this.downstream = downstream;
            this.scope = scope;
        }

        @Override
        public void onSubscribe(Disposable d) {
            upstream = d;
            scope.onScopeStart(this);
            downstream.onSubscribe(this);
        }

        @Override
        public void onComplete() {
            if (disposed) {
                return;
            }
            disposed = true;
            scope.onScopeEnd();
            downstream.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            // An error after disposal is dropped here, unlike RxLife, which passes it to
            // RxJavaPlugins.onError.
            if (disposed) {
                return;
            }
            disposed = true;
            scope.onScopeEnd();
            downstream.onError(e);
        }

        @Override
        public void dispose() {
            if (disposed) {
                return;
            }
            disposed = true;
            upstream.dispose();
            scope.onScopeEnd();
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
