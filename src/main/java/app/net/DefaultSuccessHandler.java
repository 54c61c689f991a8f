/*
 * Default success callback that RequestBuilder.post uses when bit 4 of its mask is set. It casts
 * the reply payload to a string, null-checks it, does nothing else and returns Unit.
 */
package app.net;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class DefaultSuccessHandler extends Lambda implements Function1 {
    public static final DefaultSuccessHandler instance = new DefaultSuccessHandler();
    public DefaultSuccessHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "it");
        return Unit.INSTANCE;
    }
}
