/*
 * Static helpers for UI and setup: a two-button alert dialog built from mask-selected defaults, an
 * install-referrer client whose listener may call back for another attempt, a check that the
 * active network uses a known transport, and opening a URL in InsideActivity. The shared instance
 * holds no state; excludedCountries is static data open to reassignment.
 */
package app.vpn;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.appcompat.app.AlertDialog;

import com.android.installreferrer.api.InstallReferrerClient;
import com.ixrono.freefast.RapApp;
import com.ixrono.freefast.ui.InsideActivity;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class VpnHelper {
   public static final VpnHelper instance = new VpnHelper();
   /**
    * Mutable static list of four two-letter country codes.
    */
   public static ArrayList<String> excludedCountries = CollectionsKt.arrayListOf(new String[]{"CN", "HK", "MO", "IR"});

   // Bits of mask select which arguments fall back to their defaults.
   public static void showDialog$default(VpnHelper helper, Context context, String title, String okText, String cancelText, Function0 okBlock, Function0 cancelBlock, int mask) {
      DefaultCancelAction cancelAction = null;
      String okTxt;
      // Bit 4 gives the positive button the label "ok"; bit 8 below gives the negative button
      // "cancel".
      if ((mask & 4) != 0) {
         okTxt = "ok";
      } else {
         okTxt = null;
      }

      String cancelTxt;
      if ((mask & 8) != 0) {
         cancelTxt = "cancel";
      } else {
         cancelTxt = null;
      }

      // Bit 16 replaces okBlock with the no-op DefaultOkAction, and bit 32 sets cancelAction to
      // DefaultCancelAction; otherwise cancelAction stays null. Example: mask 60 (4+8+16+32)
      // yields an "ok"/"cancel" dialog whose buttons both do nothing.
      if ((mask & 16) != 0) {
         okBlock = DefaultOkAction.instance;
      }

      if ((mask & 32) != 0) {
         cancelAction = DefaultCancelAction.instance;
      }

      // These checks throw before any dialog is built if a value resolved above is still null.
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(okTxt, "okTxt");
      Intrinsics.checkNotNullParameter(cancelTxt, "cancelTxt");
      Intrinsics.checkNotNullParameter(cancelAction, "cancelBlock");
      AlertDialog.Builder builder = new AlertDialog.Builder(context);
      builder.setTitle(title);
      // The second argument tells the positive listener (0) from the negative one (1).
      DialogClickListener okListener = new DialogClickListener(okBlock, 0);
      builder.setPositiveButton(okTxt, okListener);
      DialogClickListener cancelListener = new DialogClickListener(cancelAction, 1);
      builder.setNegativeButton(cancelTxt, cancelListener);
      builder.create().show();
   }

   /**
    * Starts a new referrer client each time it is called, and the listener calls this again when
    * the referrer comes back empty.
    */
   // Response codes passed to the listener: 4 for no permission, 1 for
   // blocked, 2 for unavailable or incompatible, 3 for bad client state.
   public final void connectInstallReferrer() {
      InstallReferrerClient client = InstallReferrerClient.newBuilder(RapApp.getApp()).build();
      // The listener keeps this client so it can read the referrer and end this connection once
      // setup finishes.
      client.startConnection(new ReferrerStateListener(client));
   }

   public final boolean hasNetwork() {
      // Without the service, or when the active network reports no capabilities, the result is
      // false.
      ConnectivityManager connectivityManager = (ConnectivityManager) RapApp.getApp().getSystemService("connectivity");
      boolean connected = false;
      if (connectivityManager != null) {
         Network activeNetwork = connectivityManager.getActiveNetwork();
         NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
         if (capabilities != null) {
            // Ethernet, cellular or Wi-Fi
            boolean[] transports = new boolean[]{capabilities.hasTransport(3), capabilities.hasTransport(0), capabilities.hasTransport(1)};
            // Scans the three flags in order and stops at the first true one; on Wi-Fi only,
            // indexes 0 and 1 are false and index 2 ends the loop with found true.
            byte index = 0;

            boolean found;
            while(true) {
               // All three flags checked without a hit, so none of these transports is present.
               if (index >= 3) {
                  found = false;
                  break;
               }

               if (transports[index]) {
                  found = true;
                  break;
               }

               index = (byte)(index + 1);
            }

            if (found) {
               connected = true;
            }

            return connected;
         }
      }

      return false;
   }

   public final void openUrl(Context context, String url) {
      // The address reaches InsideActivity as the "url" string extra.
      context.startActivity((new Intent(context, InsideActivity.class)).putExtra("url", url));
   }
}
