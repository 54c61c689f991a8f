/*
 * IInterface exposing a session's user token and session id.
 */
package app.remote;

import android.os.IInterface;

public interface SessionInfo extends IInterface {
    String getUserToken();

    String getSessionId();
}
