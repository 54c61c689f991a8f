/*
 * Zero-argument Kotlin function that returns the activity's default ViewModel provider factory;
 * SmartActivity and SmartResultActivity pass it to ViewModelLazy together with
 * ViewModelStoreGetter.
 */
package com.ixrono.freefast.ui;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryGetter extends Lambda implements Function0 {

    public final ComponentActivity activity;

    public DefaultFactoryGetter(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }
}
