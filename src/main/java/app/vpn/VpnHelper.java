package app.vpn;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.appcompat.app.AlertController;

import com.ixrono.freefast.RapApp;
import com.ixrono.freefast.ui.InsideActivity;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide singleton; every member used from outside goes through this one instance or the
 * static fields.
 */
public final class VpnHelper {
   public static final VpnHelper instance = new VpnHelper();
   /**
    * Two-letter country codes kept in a mutable static list, so any caller can change what is
    * excluded for the whole process.
    */
   public static ArrayList<String> excludedCountries = d.j_2.c(new String[]{"CN", "HK", "MO", "IR"});

   // Bits of mask select which arguments fall back to their defaults.
   public static void showDialog$default(VpnHelper helper, Context context, String title, String okText, String cancelText, Function0 okBlock, Function0 cancelBlock, int mask) {
      // Stays null unless mask bit 32 is set, so without that bit the cancel button gets a
      // listener with no action.
      DefaultCancelAction cancelAction = null;
      String okTxt;
      // Bit 4 selects the "ok" label; without it okTxt stays null, whatever okText was passed.
      if ((mask & 4) != 0) {
         okTxt = "ok";
      } else {
         okTxt = null;
      }

      String cancelTxt;
      // Bit 8 selects the "cancel" label; otherwise cancelTxt is null and cancelText is not used.
      if ((mask & 8) != 0) {
         cancelTxt = "cancel";
      } else {
         cancelTxt = null;
      }

      // Bit 16 replaces okBlock with the no-op action; without it the caller's block is kept, even
      // if null.
      if ((mask & 16) != 0) {
         okBlock = DefaultOkAction.instance;
      }

      if ((mask & 32) != 0) {
         cancelAction = DefaultCancelAction.instance;
      }

      // Argument checks run after the defaults are applied, so a mask that sets 4, 8 and 32 gets
      // past the null checks on the labels and cancel action.
      i4.o_2.d(context, "context");
      i4.o_2.d(okTxt, "okTxt");
      i4.o_2.d(cancelTxt, "cancelTxt");
      i4.o_2.d(cancelAction, "cancelBlock");
      androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(context);
      AlertController.b_2 params = builder.a;
      params.f = title;
      // The second argument tells the shared listener class which button it serves: 0 for
      // positive, 1 for negative.
      DialogClickListener okListener = new DialogClickListener(okBlock, 0);
      params.g = okTxt;
      params.h = okListener;
      DialogClickListener cancelListener = new DialogClickListener(cancelAction, 1);
      params.i = cancelTxt;
      params.j = cancelListener;
      builder.a().show();
   }

   /**
    * Starts a new referrer client each time it is called, and the listener calls this again when
    * the referrer comes back empty.
    */
   public final void connectInstallReferrer() {
      RapApp app = RapApp.getInstance();
      w2.b_2 client = new w2.b_2(app);
      w2.c_2 listener = new ReferrerStateListener(client);
      // Already connected: report success (0) at once without binding again.
      if (client.b()) {
         h.e_2.f("InstallReferrerClient", "Service connection is valid. No need to re-initialize.");
         listener.a(0);
      } else {
         int state = client.a;
         String message;
         // State 1 means connecting and state 3 means closed; both are reported as code 3 with no
         // attempt to bind.
         if (state == 1) {
            message = "Client is already in the process of connecting to the service.";
         } else {
            if (state != 3) {
               h.e_2.f("InstallReferrerClient", "Starting install referrer service setup.");
               Intent intent = new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE");
               intent.setComponent(new ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService"));
               List<ResolveInfo> services = client.b.getPackageManager().queryIntentServices(intent, 0);
               ServiceInfo serviceInfo;
               // Only the first matching service is checked, and it has to belong to the Play
               // Store package.
               if (services != null && !services.isEmpty() && (serviceInfo = services.get(0).serviceInfo) != null) {
                  String packageName = serviceInfo.packageName;
                  String name = serviceInfo.name;
                  if ("com.android.vending".equals(packageName) && name != null) {
                     PackageManager packageManager = client.b.getPackageManager();
                     int compatible;
                     try {
                        // Flag 128 is GET_META_DATA. Versions below 80837300 count as
                        // incompatible, and so does a missing package.
                        if (packageManager.getPackageInfo("com.android.vending", 128).versionCode >= 80837300) {
                           compatible = 1;
                        } else {
                           compatible = 0;
                        }
                     } catch (PackageManager.NameNotFoundException e) {
                        compatible = 0;
                     }

                     if (compatible != 0) {
                        Intent bindIntent = new Intent(intent);
                        // The connection is stored on the client before binding so the close path
                        // can unbind it later.
                        w2.b_2.b_3 connection = (w2.b_2.b_3) (client.d = client.new b_3(listener, null));
                        boolean bound;
                        try {
                           // Flag 1 is BIND_AUTO_CREATE. When the bind succeeds, the result comes
                           // later through the connection and not from here.
                           bound = client.b.bindService(bindIntent, connection, 1);
                        } catch (SecurityException e) {
                           h.e_2.g("InstallReferrerClient", "No permission to connect to service.");
                           client.a = 0;
                           // Response codes passed to the listener: 4 for no permission, 1 for
                           // blocked, 2 for unavailable or incompatible, 3 for bad client state.
                           listener.a(4);
                           return;
                        }

                        if (bound) {
                           h.e_2.f("InstallReferrerClient", "Service was bonded successfully.");
                           return;
                        }

                        h.e_2.g("InstallReferrerClient", "Connection to service is blocked.");
                        client.a = 0;
                        listener.a(1);
                        return;
                     }
                  }

                  h.e_2.g("InstallReferrerClient", "Play Store missing or incompatible. Version 8.3.73 or later required.");
                  client.a = 0;
               } else {
                  client.a = 0;
                  h.e_2.f("InstallReferrerClient", "Install Referrer service unavailable on device.");
               }

               listener.a(2);
               return;
            }

            message = "Client was already closed and can't be reused. Please create another instance.";
         }

         h.e_2.g("InstallReferrerClient", message);
         listener.a(3);
      }
   }

   public final boolean hasNetwork() {
      // Returns false if the service is missing or the active network has no capabilities, for
      // example when there is no active network.
      ConnectivityManager connectivityManager = (ConnectivityManager) RapApp.getInstance().getSystemService("connectivity");
      boolean connected = false;
      if (connectivityManager != null) {
         Network activeNetwork = connectivityManager.getActiveNetwork();
         NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
         if (capabilities != null) {
            // Ethernet, cellular or Wi-Fi
            boolean[] transports = new boolean[]{capabilities.hasTransport(3), capabilities.hasTransport(0), capabilities.hasTransport(1)};
            byte index = 0;

            boolean found;
            while(true) {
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
      // Opens the URL in the app's own activity and not in an external browser.
      context.startActivity((new Intent(context, InsideActivity.class)).putExtra("url", url));
   }
}
