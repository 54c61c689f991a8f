package app.net;

import c9.Unit;

import i4.Intrinsics;

import n9.Function1;

import o9.Lambda;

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
