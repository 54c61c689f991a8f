package app.vpn;

import android.os.Bundle;

import app.net.ConfigStore;
import app.net.PoolCoroutine;
import w9.a1_2;
import w9.d0_2;
import w9.o0_2;

/**
 * Handles the end of a referrer connection attempt and always closes the client afterwards,
 * whatever the code.
 */
public final class ReferrerStateListener implements w2.c_2 {
   public final w2.a_2 client;

   @Override
   public void a(int responseCode) {
      // Only code 0 reads the referrer; every other code goes straight to closing.
      if (responseCode == 0) {
         String installReferrer = ((Bundle) client.a().s).getString("install_referrer");
         i4.o_2.c(installReferrer, "installReferrer");
         if (installReferrer.length() == 0) {
            // No referrer yet, ask again
            VpnHelper.instance.connectInstallReferrer();
         } else {
            ConfigStore configStore = ConfigStore.instance;
            r2.e_2 details = client.a();
            Prefs store = Prefs.instance;
            // The pool request starts only until the "isPool" preference becomes true.
            if (!Prefs.prefs.getBoolean("isPool", false)) {
               a1_2 scope = a1_2.r;
               d0_2 dispatcher = o0_2.a;
               b3.a_2.e(scope, z9.l_2.a, 0, new PoolCoroutine(details, null), 2, null);
            }
         }
      }

      // Close the client and release the service connection
      w2.b_2 clientImpl = (w2.b_2) client;
      // State 3 marks the client closed, so a later connect on it is refused with code 3.
      clientImpl.a = 3;
      if (clientImpl.d != null) {
         h.e_2.f("InstallReferrerClient", "Unbinding from service.");
         clientImpl.b.unbindService(clientImpl.d);
         clientImpl.d = null;
      }

      clientImpl.c = null;
   }

   public ReferrerStateListener(w2.a_2 client) {
      this.client = client;
   }

   @Override
   public void b() {
   }
}
