/*
 * A single shared click listener that starts SmartActivity from the clicked view's context.
 */
package app.vpn

import android.content.Intent
import android.view.View
import com.ixrono.freefast.ui.SmartActivity

// Opens the server list
object SmartClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        v.context.startActivity(Intent(v.context, SmartActivity::class.java))
    }
}
