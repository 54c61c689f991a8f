package com.ixrono.freefast.ui;

import androidx.activity.ComponentActivity;

import o9.i_2;

/**
 * Hands the activity's default ViewModel factory to ViewModelLazy, which asks for it only on first
 * use.
 */
public final class DefaultFactoryGetter extends i_2 implements n9.a_2 {

    public final ComponentActivity activity;

    public DefaultFactoryGetter(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object b() {
        return activity.getDefaultViewModelProviderFactory();
    }
}
