/*
 * Integer callback that unboxes its argument, ignores it and returns Unit, so it can serve as a
 * no-op error handler.
 */
package app.net;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class IgnoredIntHandler extends Lambda implements Function1 {
    public static final IgnoredIntHandler instance = new IgnoredIntHandler();
    public IgnoredIntHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        ((Number) obj).intValue();
        return Unit.INSTANCE;
    }
}
