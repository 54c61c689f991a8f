/*
 * Checks how a backend answer reaches the success or error callback: a valid envelope is opened to
 * its payload, while an error code in the envelope, a body that is no envelope, or a failed HTTP
 * status each end on the error side.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ixrono.freefast.AppTestBase;
import com.ixrono.freefast.Host;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;
import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

public class ResponseCallbackTest extends AppTestBase {
    /**
     * Each holds the last value its callback got, so a test sees which path ran.
     */
    private final AtomicReference<Object> success = new AtomicReference<>();
    private final AtomicReference<Object> error = new AtomicReference<>();
    private final Function1<Object, Unit> onSuccess = value -> {
        success.set(value);
        return Unit.INSTANCE;
    };
    private final Function1<Object, Unit> onError = value -> {
        error.set(value);
        return Unit.INSTANCE;
    };

    @Test
    public void backendAnswerIsOpenedToItsPayload() throws Exception {
        RequestBuilder.post(new RequestBuilder(), "config/", "{}", onSuccess, onError, 0);
        Host.await(() -> success.get() != null);
        // The payload comes back as a JSON string carrying the device locale's country.
        assertEquals(Locale.getDefault().getCountry(), new JSONObject((String) success.get()).getString("ome"));
        assertNull(error.get());
    }

    @Test
    public void errorCodeBrokenBodyAndFailedStatusTakeTheErrorPaths() throws Exception {
        // A Base64 JSON envelope whose code is 403, sent with HTTP status 200.
        String refused = Base64.getEncoder().encodeToString(
                "{\"inc_c\":403,\"oin_m\":\"\",\"nbe_i\":{}}".getBytes(StandardCharsets.UTF_8));
        answer(200, refused);
        assertEquals(403, error.get());
        answer(200, "not an envelope");
        // A body that can't be read as an envelope gives -1, and a 500 status is passed through as
        // 500; none of the three reaches success.
        assertEquals(-1, error.get());
        answer(500, "down");
        assertEquals(500, error.get());
        assertNull(success.get());
    }

    /**
     * Builds a response for the backend's base URL and hands it straight to
     * ResponseCallback.onResponse, so no network call is made.
     */
    private void answer(int code, String body) throws Exception {
        Request request = new Request.Builder().url(backend.baseUrl()).build();
        Response response = new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code)
                .message("status").body(ResponseBody.create(body, null)).build();
        new ResponseCallback(request, onError, new RequestBuilder(), onSuccess).onResponse(null, response);
    }
}
