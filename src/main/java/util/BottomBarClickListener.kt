package util

import android.view.View
import app.vpn.SmartClickListener

// The home screen's server bar opens the server list, as the drawer's server item does
object BottomBarClickListener : View.OnClickListener by SmartClickListener
