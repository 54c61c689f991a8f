/*
 * Stand-in for the shadowsocks core's VPN service (the library is not served here): it behaves as
 * BaseService.Data says and opens no tunnel.
 */
package com.github.shadowsocks.bg;

import android.content.Intent;
import android.os.IBinder;

public class VpnService extends android.net.VpnService {
    private final BaseService.Data data = new BaseService.Data(this);

    @Override
    public void onCreate() {
        super.onCreate();
        data.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        IBinder binder = data.onBind(intent);
        return binder != null ? binder : super.onBind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return data.onStartCommand();
    }

    @Override
    public void onDestroy() {
        data.onDestroy();
        super.onDestroy();
    }
}
