/*
 * A single shared click listener that starts SpeedActivity from the clicked view's context.
 */
package app.vpn

import android.content.Intent
import android.view.View
import com.ixrono.freefast.ui.SpeedActivity

// Opens the speed test list
object SpeedClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        v.context.startActivity(Intent(v.context, SpeedActivity::class.java))
    }
}
