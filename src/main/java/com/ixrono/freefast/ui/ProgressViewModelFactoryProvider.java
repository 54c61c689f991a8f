package com.ixrono.freefast.ui;

import androidx.activity.ComponentActivity;

import functions.ThrowingFunction;

import jvm.LambdaBase;

/**
 * Supplies the activity's default factory to the lazy view model lookup. It is called only when
 * the view model is first needed.
 */
public final class ProgressViewModelFactoryProvider extends LambdaBase implements ThrowingFunction {
    public final ComponentActivity activity;

    @Override
    public Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }

    public ProgressViewModelFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }
}
