/*
 * OkHttp callback that handles a 200 response with a non-empty body. It parses the body as JSON
 * and saves its "ip" and "country" fields to preferences under cip and userCountryCode. The stored
 * country is what RequestBuilder.buildRequest later sends as a header. Non-200 codes and empty
 * bodies leave preferences unchanged.
 */
package app.net;

import app.vpn.Prefs;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import kotlin.ResultKt;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

import org.json.JSONObject;

public final class IpCountryCallback implements Callback {
    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String str;
        ResponseBody responseBody = response.body();
        // A missing body is treated as empty, which makes the check below skip parsing.
        if (responseBody == null || (str = responseBody.string()) == null) {
            str = "";
        }
        int i = response.code();
        if (i == 200 && str.length() > 0) {
            try {
                Prefs prefs = Prefs.instance;
                String string = new JSONObject(str).getString("ip");
                Intrinsics.checkNotNullExpressionValue(string, "JSONObject(data).getString(\"ip\")");
                Intrinsics.checkNotNullParameter(string, "value");
                Prefs.editor.putString("cip", string);
                // The ip is committed before the country is read. A body that has ip but no
                // country still stores the ip; the missing country then throws and is swallowed.
                Prefs.editor.commit();
                String string2 = new JSONObject(str).getString("country");
                Intrinsics.checkNotNullExpressionValue(string2, "JSONObject(data).getString(\"country\")");
                Intrinsics.checkNotNullParameter(string2, "value");
                Prefs.editor.putString("userCountryCode", string2);
                Prefs.editor.commit();
            } catch (Throwable th) {
                ResultKt.createFailure(th);
            }
        }
    }

    @Override
    public void onFailure(Call call, IOException iOException) {
        Intrinsics.checkNotNullParameter(call, "call");
    }
}
