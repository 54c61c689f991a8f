/*
 * Defines the IInterface contract for a remote service, so implementations also expose asBinder().
 * It covers lifecycle calls (start, connect, disconnect, close, flush), state queries
 * (isConnected, isReady, getState), getters for account, token, session and extras, and setters
 * that supply callbacks, a channel, a transport, options and flags.
 */
package app.remote;

import android.os.Bundle;
import android.os.IInterface;

import shared.Channel;
import shared.Observer;
import shared.RemoteOptions;
import shared.RequestPayload;
import shared.Transport;

public interface RemoteService extends IInterface {
    boolean handleEvent(RemoteEvent event);

    boolean isConnected();

    void close();

    void start();

    void flush();

    RemoteAccount getAccount();

    String getPackageName();

    Filter getSettingsValue();

    String getToken();

    Bundle getExtras();

    String getUserName();

    listener.RemoteListener getListener();

    ResultInfo getInfo();

    Status getState();

    Session getSession();

    boolean isReady();

    void connect();

    void disconnect();

    /**
     * Unlike handleEvent, which returns a boolean, dispatch reports through the given
     * EventCallback.
     */
    void dispatch(RemoteEvent event, EventCallback callback);

    void sendRequestWithTag(RequestPayload request, String tag);

    void setCallback(RemoteCallback callback);

    void setCallbackHandler(CallbackHandler handler);

    void setChannel(Channel channel);

    void setCompletionListener(CompletionListener completionListener);

    void setConfig(Config config);

    void setEnabled(boolean enabled);

    void putKey(String key);

    void removeKey(String key);

    void setFilter(Filter filter);

    /**
     * Takes the parcelable FlagsState from this package, whose three booleans are fixed once it is
     * constructed.
     */
    void setFlags(FlagsState flagsState);

    void setHandler(RemoteHandler handler);

    void setListener(listener.RemoteListener remoteListener);

    void setObserver(Observer observer);

    void setOptions(RemoteOptions options);

    void setRecorder(Recorder recorder);

    void setResult(ResultInfo result);

    void setSettings(Settings settings);

    void setStatus(Status status);

    void setTransport(Transport transport);

    void setVisible(boolean visible);
}
