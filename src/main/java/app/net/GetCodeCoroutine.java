/*
 * Coroutine body that reads the advertising identifier and the limit-ad-tracking flag from Play
 * services and stores them in ConfigStore's static fields adId and variant. Both create and invoke
 * build a fresh instance that holds the scope. invoke runs the body synchronously once, because
 * the body has no suspension points. Any failure in the lookup is caught and dropped, so
 * ConfigStore keeps the values it had before.
 */
package app.net;

import com.ixrono.freefast.RapApp;

import kotlin.ResultKt;

import kotlin.Unit;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.ixrono.freefast.net.EventUpload$getCode$1", f = "EventUpload.kt", l = {}, m = "invokeSuspend")
public final class GetCodeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        GetCodeCoroutine coroutine = new GetCodeCoroutine((Continuation) continuation);
        coroutine.scope = obj;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        GetCodeCoroutine coroutine = new GetCodeCoroutine((Continuation) obj2);
        coroutine.scope = coroutineScope;
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the value this coroutine was resumed with is a failure result, it is rethrown before
        // any work is done.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        try {
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(RapApp.getApp());
            ConfigStore configStore = ConfigStore.instance;
            String str = info.getId();
            // A null id is stored as an empty string, so adId is never set to null here.
            if (str == null) {
                str = "";
            }
            ConfigStore.adId = str;
            // variant is set to one of two fixed tokens depending on the ad-tracking flag.
            // PoolCoroutine later sends it under the "ratify" key.
            ConfigStore.variant = info.isLimitAdTrackingEnabled() ? "susanne" : "mate";
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
        return Unit.INSTANCE;
    }

    public GetCodeCoroutine(Continuation<? super GetCodeCoroutine> continuation) {
        super(2, (Continuation) continuation);
    }
}
