/*
 * Success callback for EventUploader. It null-checks the payload that ResponseCallback extracted
 * and passes it to AdManager.parseAdConfig, on the OkHttp callback thread.
 */
package app.net;

import app.vpn.AdManager;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class SuccessHandler extends Lambda implements Function1 {
    public static final SuccessHandler instance = new SuccessHandler();
    public SuccessHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "it");
        AdManager adManager = AdManager.instance;
        AdManager.parseAdConfig(str);
        return Unit.INSTANCE;
    }
}
