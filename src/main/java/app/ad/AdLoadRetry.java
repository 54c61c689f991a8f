/*
 * Zero-argument callback that restarts loading for its screen state through AdLoader.startLoading;
 * NativeAdCallback invokes it after an impression when the state has keepAlive set.
 */
package app.ad;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import app.vpn.AdManager;

public final class AdLoadRetry extends Lambda implements Function0 {
    public final AdManager.ScreenState state;

    @Override
    public Object invoke() {
        AdLoader.INSTANCE.startLoading(state);
        return Unit.INSTANCE;
    }

    public AdLoadRetry(AdManager.ScreenState state) {
        super(0);
        this.state = state;
    }
}
