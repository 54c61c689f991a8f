/*
 * Zero-argument Kotlin function object that connects or disconnects the VPN for one ProfileConfig,
 * choosing its route from the connect mode VpnManager reports when invoke runs. Mode 1 drives the
 * OpenVPN service held by the activity's view model. Every other mode goes through Shadowsocks: on
 * connect, the config is matched by host against the stored profiles and written into the profile
 * database, then its id goes to DataStore before the service starts. Both connect routes store the
 * config's name in ServerLocation.city. Throwables leave invoke unwrapped through sneakyThrow, so
 * a checked IOException reaches the caller as it is.
 */
package com.ixrono.freefast;

import android.content.Intent;
import android.database.sqlite.SQLiteCantOpenDatabaseException;

import com.github.shadowsocks.database.PrivateDatabase;
import com.github.shadowsocks.database.Profile;

import com.github.shadowsocks.Core;
import com.github.shadowsocks.preference.DataStore;

import de.blinkt.openvpn.api.IOpenVPNAPIService;

import model.ProfileConfig;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Iterator;

import kotlin.jvm.internal.Lambda;

import logging.AppLog;

import app.model.VpnConnector;

import app.vpn.ServerList;
import app.vpn.VpnManager;
import vpn.ServerLocation;

public final class ConnectJob extends Lambda implements Function0 {
    public final MainActivity activity;
    public final boolean connect;
    /**
     * Must be non-null whenever connect is true, because both connect routes call
     * Intrinsics.checkNotNull on it and throw otherwise.
     */
    public final ProfileConfig profile;

    @Override
    public Object invoke() {
        try {
            int protocol = VpnManager.getConnectMode();
            // Stays empty unless the config has a name, so an unnamed config sets
            // ServerLocation.city to an empty string.
            String serverName = "";
            // protocol 1 goes through the OpenVPN service, anything else through Shadowsocks
            if (protocol == 1) {
                VpnConnector viewModel = activity.getViewModel();
                boolean connect = this.connect;
                ProfileConfig profile = this.profile;
                if (!connect) {
                    // When no service is bound, disconnecting does nothing at all.
                    IOpenVPNAPIService service = viewModel.service;
                    if (service != null) {
                        service.disconnect();
                    }
                } else {
                    try {
                        if (viewModel.service == null) {
                            // Without a bound service, the connect request is dropped and the view
                            // model reports STOP instead.
                            viewModel.setState(ServerList.ConnectState.STOP);
                        } else {
                            if (profile != null) {
                                String name = profile.name;
                                if (name != null) {
                                    serverName = name;
                                }
                            }
                            ServerLocation.city = serverName;
                            RapApp app = RapApp.getApp();
                            IOpenVPNAPIService service = viewModel.service;
                            Intrinsics.checkNotNull(service);
                            Intrinsics.checkNotNull(profile);
                            VpnManager.start(app, service, profile);
                        }
                    } catch (Throwable e) {
                        // This builds a Kotlin Result failure from the throwable and discards it,
                        // so errors from VpnManager.start never reach the outer catch.
                        ResultKt.createFailure(e);
                    }
                }
            } else {
                VpnConnector viewModel = activity.getViewModel();
                boolean connect = this.connect;
                ProfileConfig profile = this.profile;
                if (!connect) {
                    Core manager = Core.INSTANCE;
                    // setPackage limits the close broadcast to receivers in this app's own
                    // package.
                    manager.getApp().sendBroadcast(new Intent("com.github.shadowsocks.CLOSE")
                            .setPackage(manager.getApp().getPackageName()));
                } else {
                    Profile selectedProfile = null;
                    Iterable iterable;
                    try {
                        // lets the checked SQLException be caught below
                        if (false) {
                            throw (SQLException) null;
                        }
                        iterable = PrivateDatabase.Companion.getProfileDao().list();
                    } catch (SQLiteCantOpenDatabaseException e) {
                        // A database that can't be opened becomes an IOException, which escapes
                        // invoke. Other SQL errors are reported to AppLog and the stored list is
                        // treated as absent.
                        throw new IOException(e);
                    } catch (SQLException e) {
                        AppLog.DEFAULT.report(e);
                        iterable = null;
                    }
                    Profile storedProfile;
                    if (iterable != null) {
                        // Linear search for the first stored profile whose host equals the
                        // config's host, ending with null when none matches. For example, stored
                        // hosts a and b with config host b yield the second profile.
                        Iterator iterator = iterable.iterator();
                        while (true) {
                            Object candidate;
                            if (iterator.hasNext()) {
                                candidate = iterator.next();
                                String host = ((Profile) candidate).getHost();
                                // Sits inside the loop, so a null config throws here only when at
                                // least one profile is stored.
                                Intrinsics.checkNotNull(profile);
                                if (!Intrinsics.areEqual(host, profile.host)) {
                                    continue;
                                }
                            } else {
                                candidate = null;
                            }
                            storedProfile = (Profile) candidate;
                            break;
                        }
                    } else {
                        storedProfile = null;
                    }
                    if (storedProfile == null) {
                        storedProfile = new Profile(0L, null, null, 0, null, null, null, null, false,
                                false, false, false, false, null, null, null, null, 0L, 0L, 0L, false, 2097151);
                    }
                    Intrinsics.checkNotNull(profile);
                    // A matched profile has its name, host, port, password and method overwritten
                    // as well, so the stored row follows the latest config.
                    storedProfile.setName(profile.displayName());
                    storedProfile.setHost(profile.host);
                    storedProfile.setRemotePort(profile.port);
                    storedProfile.setPassword(profile.password);
                    storedProfile.setMethod(profile.method);
                    String name = profile.name;
                    if (name != null) {
                        serverName = name;
                    }
                    ServerLocation.city = serverName;
                    long storedId = storedProfile.getId();
                    // A nonzero id means the row already exists, and the update must change
                    // exactly 1 row or an IllegalStateException is thrown. A zero id means a new
                    // row, which takes the DAO's next user order (0 when that is null) and the id
                    // that create returns.
                    if (storedId != 0L) {
                        if (PrivateDatabase.Companion.getProfileDao().update(storedProfile) != 1) {
                            throw new IllegalStateException("Check failed.".toString());
                        }
                    } else {
                        storedProfile.setId(0L);
                        Long order = PrivateDatabase.Companion.getProfileDao().nextOrder();
                        storedProfile.setUserOrder(order == null ? 0L : order.longValue());
                        storedProfile.setId(PrivateDatabase.Companion.getProfileDao().create(storedProfile));
                    }
                    long profileId = storedProfile.getId();
                    try {
                        // lets the checked SQLException be caught below
                        if (false) {
                            throw (SQLException) null;
                        }
                        // The row is read back by id, so the id stored in DataStore belongs to a
                        // row the DAO returned. If the read fails or finds nothing, a blank
                        // profile is created and its id is used instead.
                        selectedProfile = PrivateDatabase.Companion.getProfileDao().get(profileId);
                    } catch (SQLiteCantOpenDatabaseException e) {
                        throw new IOException(e);
                    } catch (SQLException e) {
                        AppLog.DEFAULT.report(e);
                    }
                    if (selectedProfile == null) {
                        selectedProfile = new Profile(0L, null, null, 0, null, null, null, null, false,
                                false, false, false, false, null, null, null, null, 0L, 0L, 0L, false, 2097151);
                        selectedProfile.setId(0L);
                        Long order = PrivateDatabase.Companion.getProfileDao().nextOrder();
                        selectedProfile.setUserOrder(order != null ? order.longValue() : 0L);
                        selectedProfile.setId(PrivateDatabase.Companion.getProfileDao().create(selectedProfile));
                    }
                    // The profile id is stored before startService is called.
                    DataStore.INSTANCE.setProfileId(selectedProfile.getId());
                    Core.INSTANCE.startService();
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public ConnectJob(MainActivity mainActivity, boolean z, ProfileConfig profileConfig) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.activity = mainActivity;
        this.connect = z;
        this.profile = profileConfig;
    }

    /**
     * Generic erasure makes the cast unchecked, so any throwable, checked or not, is rethrown
     * without wrapping. The RuntimeException return type only lets callers write throw
     * sneakyThrow(...) so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
