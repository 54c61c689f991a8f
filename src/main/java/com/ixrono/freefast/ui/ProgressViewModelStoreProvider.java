/*
 * Zero-argument function returning the activity's ViewModelStore when invoked; ProgressActivity
 * gives it to ViewModelLazy, so the store is read only when the ProgressViewModel is first
 * requested.
 */
package com.ixrono.freefast.ui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProgressViewModelStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    @Override
    public Object invoke() {
        ViewModelStore store = this.activity.getViewModelStore();
        return store;
    }

    public ProgressViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }
}
