package app.vpn;

import android.os.RemoteException;

import app.net.ConfigStore;
import app.net.PoolCoroutine;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * Handles the end of a referrer connection attempt and always closes the client afterwards,
 * whatever the code.
 */
public final class ReferrerStateListener implements InstallReferrerStateListener {
   public final InstallReferrerClient client;

   @Override
   public void onInstallReferrerSetupFinished(int responseCode) {
      // Only code 0 reads the referrer; every other code goes straight to closing.
      if (responseCode == 0) {
         try {
         String installReferrer = client.getInstallReferrer().getInstallReferrer();
         Intrinsics.checkNotNullExpressionValue(installReferrer, "installReferrer");
         if (installReferrer.length() == 0) {
            // No referrer yet, ask again
            VpnHelper.instance.connectInstallReferrer();
         } else {
            ConfigStore configStore = ConfigStore.instance;
            ReferrerDetails details = client.getInstallReferrer();
            Prefs store = Prefs.instance;
            // The pool request starts only until the "isPool" preference becomes true.
            if (!Prefs.prefs.getBoolean("isPool", false)) {
               BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new PoolCoroutine(details, null));
            }
         }
         } catch (RemoteException e) {
            // The referrer could not be read; the client is closed all the same.
         }
      }

      // Close the client and release the service connection
      // State 3 marks the client closed, so a later connect on it is refused with code 3.
      client.endConnection();
   }

   public ReferrerStateListener(InstallReferrerClient client) {
      this.client = client;
   }

   @Override
   public void onInstallReferrerServiceDisconnected() {
   }
}
