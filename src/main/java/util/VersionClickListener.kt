package util

import android.view.View
import app.vpn.VpnHelper
import com.ixrono.freefast.R

// The drawer's update item: opens the app's store page in the app
object VersionClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        // Unlike the privacy item, this leaves the drawer open.
        VpnHelper.instance.openUrl(v.context, v.context.getString(R.string.update_url))
    }
}
