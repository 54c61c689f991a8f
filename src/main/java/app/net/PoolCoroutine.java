/*
 * Coroutine that builds an install-attribution report and posts it. It merges ConfigStore's common
 * parameters with a nested "pool" object made from the install referrer, the build id, the WebView
 * user agent, the ad-tracking variant and the package's install and update times. The JSON is
 * posted to the base URL, and on success PoolFlagHandler records isPool in preferences. invoke
 * runs the body at once on a fresh instance that holds the same referrer, since the body never
 * suspends.
 */
package app.net;

import android.content.pm.PackageInfo;
import android.os.Build;
import android.webkit.WebSettings;

import com.ixrono.freefast.RapApp;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

import com.android.installreferrer.api.ReferrerDetails;

@DebugMetadata(c = "com.ixrono.freefast.net.EventUpload$pool$1", f = "EventUpload.kt", l = {}, m = "invokeSuspend")
public final class PoolCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Referrer details captured when the coroutine is constructed. The click and install-begin
    // timestamps and the referrer string and version all come from here.
    public final ReferrerDetails referrer;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PoolCoroutine(this.referrer, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        PoolCoroutine coroutine = new PoolCoroutine(this.referrer, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResultKt.throwOnFailure(obj);
            JSONObject json = ConfigStore.instance.createParams();
            JSONObject jSONObject = new JSONObject();
            ReferrerDetails referrerDetails = this.referrer;
            jSONObject.put("analyses", Intrinsics.stringPlus("build/", Build.ID));
            jSONObject.put("boogie", referrerDetails.getInstallReferrer());
            jSONObject.put("contract", referrerDetails.getInstallVersion());
            String str;
            try {
                str = WebSettings.getDefaultUserAgent(RapApp.getApp());
                Intrinsics.checkNotNullExpressionValue(str, "getDefaultUserAgent(RapApp.app)");
            } catch (Throwable th) {
                ResultKt.createFailure(th);
                str = "";
            }
            jSONObject.put("listen", str);
            // Read from the static field that GetCodeCoroutine fills. If that coroutine has not
            // run yet, this is whatever ConfigStore holds at this point.
            jSONObject.put("ratify", ConfigStore.variant);
            // The referrer timestamps are in seconds, as the referrer API reports them, while the
            // package install and update times below are in milliseconds.
            jSONObject.put("judith", referrerDetails.getReferrerClickTimestampSeconds());
            jSONObject.put("sorensen", referrerDetails.getInstallBeginTimestampSeconds());
            jSONObject.put("deviate", referrerDetails.getReferrerClickTimestampServerSeconds());
            jSONObject.put("lessor", referrerDetails.getInstallBeginTimestampServerSeconds());
            PackageInfo packageInfo = RapApp.getApp().getPackageManager().getPackageInfo(RapApp.getApp().getPackageName(), 0);
            jSONObject.put("divalent", packageInfo.firstInstallTime);
            jSONObject.put("adsorb", packageInfo.lastUpdateTime);
            Unit unit = Unit.INSTANCE;
            json.put("pool", jSONObject);
            // Sent raw: no common headers are added and the reply is not decoded, so
            // ResponseCallback passes any non-empty 200 body straight to PoolFlagHandler.
            RequestBuilder addCommonParams = new RequestBuilder();
            addCommonParams.addCommonParams = false;
            addCommonParams.decryptResponse = false;
            addCommonParams.baseUrl = ConfigStore.instance.getBaseUrl();
            String data = json.toString();
            Intrinsics.checkNotNullExpressionValue(data, "jsonObject.toString()");
            // The path is empty, so the URL is exactly the base URL. Mask 8 only replaces the null
            // error handler with DefaultErrorHandler; the data and PoolFlagHandler are used as
            // given.
            RequestBuilder.post(addCommonParams, "", data, PoolFlagHandler.instance, null, 8);
            return unit;
        } catch (Throwable th) {
            // Any failure, including a failed package lookup, propagates unchecked to the
            // coroutine's caller instead of being swallowed.
            throw sneakyThrow(th);
        }
    }

    public PoolCoroutine(ReferrerDetails referrerDetails, Continuation<? super PoolCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.referrer = referrerDetails;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
