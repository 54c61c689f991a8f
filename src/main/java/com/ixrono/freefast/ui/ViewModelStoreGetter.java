package com.ixrono.freefast.ui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import i4.o_2;

import o9.i_2;

/**
 * Hands the activity's ViewModelStore to ViewModelLazy, so the view model lives as long as that
 * store, including across configuration changes.
 */
public final class ViewModelStoreGetter extends i_2 implements n9.a_2 {
    public final ComponentActivity activity;

    @Override
    public Object b() {
        final ViewModelStore viewModelStore = this.activity.getViewModelStore();
        o_2.c(viewModelStore, "viewModelStore");
        return viewModelStore;
    }

    public ViewModelStoreGetter(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
