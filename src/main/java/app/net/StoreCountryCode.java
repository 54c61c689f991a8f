/*
 * Success callback that stores a remote configuration string in AppConfig.remoteConfig and reads
 * its "ome" field as a country code. When that code differs from the stored userCountryCode, it
 * saves the new code and calls EventUploader.upload, so an upload runs only when the country
 * changes. Malformed JSON is ignored, but remoteConfig has already been set by then.
 */
package app.net;

import app.vpn.Prefs;

import com.ixrono.freefast.config.AppConfig;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

public final class StoreCountryCode extends Lambda implements Function1 {
    public final EventUploader uploader;

    public StoreCountryCode(EventUploader eventUploader) {
        super(1);
        this.uploader = eventUploader;
    }

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "it");
        EventUploader eventUploader = this.uploader;
        AppConfig.remoteConfig = str;
        try {
            String optString = new JSONObject(str).optString("ome");
            // optString gives an empty string for a missing key. A config without "ome" therefore
            // overwrites a stored country with "" and triggers an upload.
            if (optString == null) {
                optString = "";
            }
            Prefs prefs = Prefs.instance;
            if (!Intrinsics.areEqual(Prefs.getUserCountryCode(), optString)) {
                Intrinsics.checkNotNullParameter(optString, "value");
                Prefs.editor.putString("userCountryCode", optString);
                Prefs.editor.commit();
                eventUploader.upload();
            }
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
        return Unit.INSTANCE;
    }
}
