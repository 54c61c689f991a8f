package listener;

import android.content.Context;
import android.view.View;

import app.binding.MainActivityBinding;
import app.vpn.VpnHelper;

import com.ixrono.freefast.R;

/**
 * The drawer's privacy item: closes the drawer and opens the privacy policy in the app.
 */
public final class TitleClickListener implements View.OnClickListener {
    public final MainActivityBinding binding;

    public TitleClickListener(MainActivityBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onClick(View v) {
        // Closed first, so the drawer is not left open behind the page.
        binding.drawerLayout.closeDrawers();
        // The context comes from the clicked view, so the listener needs no activity of its own.
        Context context = v.getContext();
        VpnHelper.instance.openUrl(context, context.getString(R.string.privacy_url));
    }
}
