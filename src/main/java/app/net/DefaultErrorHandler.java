/*
 * Default error callback that RequestBuilder.post uses when bit 8 of its mask is set. It unboxes
 * the integer error code, ignores it and returns Unit.
 */
package app.net;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class DefaultErrorHandler extends Lambda implements Function1 {
    public static final DefaultErrorHandler instance = new DefaultErrorHandler();
    public DefaultErrorHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        ((Number) obj).intValue();
        return Unit.INSTANCE;
    }
}
