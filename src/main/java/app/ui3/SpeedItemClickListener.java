/*
 * Click handler for one row of the speed screen's URL list. It logs a ra_testpage_click event that
 * carries the row binding's value, then opens that position's URL through VpnHelper.
 */
package app.ui3;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.ixrono.freefast.ui.SpeedActivity;

import app.binding.ItemSpeedBinding;

import app.vpn.Analytics;
import app.vpn.VpnHelper;

public final class SpeedItemClickListener implements View.OnClickListener {
    public final SpeedActivity.UrlAdapter this$0;
    public final int $position;
    public final ItemSpeedBinding $this_run;

    @Override
    public final void onClick(View v) {
        Analytics analytics = Analytics.INSTANCE;
        Bundle bundle = new Bundle();
        bundle.putString("value", this.$this_run.value);
        analytics.logEvent("ra_testpage_click", bundle);
        VpnHelper helper = VpnHelper.instance;
        Context context = v.getContext();
        // The position is captured at construction, so it must still index the adapter's urls list
        // when the row is clicked. The item is cast to String.
        Object item = this.this$0.urls.get(this.$position);
        helper.openUrl(context, (String) item);
    }

    public SpeedItemClickListener(SpeedActivity.UrlAdapter this$0, int $position, ItemSpeedBinding $this_run) {
        this.this$0 = this$0;
        this.$position = $position;
        this.$this_run = $this_run;
    }
}
