package contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.VpnService;

import androidx.activity.result.contract.ActivityResultContract;

/**
 * Asks for the VPN permission; the result is true when it is granted, at once when it was before.
 */
public final class VpnPermissionContract extends ActivityResultContract<Void, Boolean> {
    @Override
    public Intent createIntent(Context context, Void input) {
        // prepare gives null when the permission is already held; getSynchronousResult has
        // answered by then, so only a real intent is launched.
        return VpnService.prepare(context);
    }

    @Override
    public SynchronousResult<Boolean> getSynchronousResult(Context context, Void input) {
        // Returning null lets the launcher go on to createIntent and the system dialog.
        return VpnService.prepare(context) == null ? new SynchronousResult<>(true) : null;
    }

    @Override
    public Boolean parseResult(int resultCode, Intent intent) {
        // Any other code, cancelling included, counts as refused.
        return resultCode == Activity.RESULT_OK;
    }
}
