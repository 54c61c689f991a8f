package app.vpn

import android.content.DialogInterface
import android.view.KeyEvent

// Swallows the back key, so the dialog closes only through its button
object BackKeyListener : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        // True consumes the back key; other keys reach the dialog as usual.
        return keyCode == KeyEvent.KEYCODE_BACK
    }
}
