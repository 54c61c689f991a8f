/*
 * Holds process-wide server state in static fields: the full list, a recent list and the selected
 * profile, plus the states a connect button can show. Callers read the lists through getters and
 * reassign currentServer directly.
 */
package app.vpn;

import com.ixrono.freefast.R;
import model.ProfileConfig;

import java.util.ArrayList;
import java.util.List;

public final class ServerList {
   /**
    * Left null; every member is static, so callers use the class itself.
    */
   public static final ServerList instance = null;
   public static final List<ProfileConfig> servers = new ArrayList<>();
   public static final List<ProfileConfig> recentServers = new ArrayList<>();
   /**
    * Placeholder profile used until a real server is selected.
    */
   public static ProfileConfig currentServer = new ProfileConfig(null, null, null, null, null, 0, null, null, null, false, 1023);

   public static final List<ProfileConfig> getServers() {
      // Callers get a new list holding the same profiles, so adding to or removing from it leaves
      // servers unchanged.
      List<ProfileConfig> list = new ArrayList<>();
      list.addAll(servers);
      return list;
   }

   public static final List<ProfileConfig> getRecentServers() {
      // Unlike getServers, this hands out the live list, so changes by a caller are shared.
      return recentServers;
   }

   public static final ProfileConfig getCurrentServer() {
      return currentServer;
   }

   public enum ConnectState {
      STOP("Connect", R.drawable.r_m_rocket, false, 4),
      STOP_ING("Disconnecting...", R.drawable.rocket_ing, true),
      START("Connected", R.drawable.connected, false, 4),
      START_ING("Connecting...", R.drawable.rocket_ing, true);

      public final String label;
      public final boolean spinning;
      public final int iconRes;

      ConnectState(String label, int iconRes, boolean spinning, int mask) {
         // Bit 4 of mask forces spinning off; STOP and START pass 4, so both stay still.
         if ((mask & 4) != 0) {
            spinning = false;
         }

         this.label = label;
         this.iconRes = iconRes;
         this.spinning = spinning;
      }

      ConnectState(String label, int iconRes, boolean spinning) {
         this.label = label;
         this.iconRes = iconRes;
         this.spinning = spinning;
      }
   }
}
