/*
 * One click handler shared by several screens. The constructor overload picks a kind code and
 * stores the target. onClick casts the target back according to that code, then either goes back,
 * finishes the activity or opens the drawer.
 */
package app.ui3;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import app.binding.MainActivityBinding;

import com.ixrono.freefast.ui.InsideActivity;
import com.ixrono.freefast.ui.SmartActivity;
import com.ixrono.freefast.ui.SmartResultActivity;
import com.ixrono.freefast.ui.SpeedActivity;

public final class ClickListener implements View.OnClickListener {
    /**
     * Only the constructors set this: 0 for InsideActivity, 1 for SmartActivity, 2 for
     * SmartResultActivity, 3 for SpeedActivity and 4 for MainActivityBinding. onClick casts target
     * by this code, so each code must stay paired with its type.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                InsideActivity activity = (InsideActivity) this.target;
                // Kind 0 goes back through onBackPressed instead of finishing, so the activity's
                // own back handling applies.
                activity.onBackPressed();
                return;
            }
            case 1: {
                Activity activity = (SmartActivity) this.target;
                activity.finish();
                return;
            }
            case 2: {
                Activity activity = (SmartResultActivity) this.target;
                activity.finish();
                return;
            }
            case 3: {
                Activity activity = (SpeedActivity) this.target;
                activity.finish();
                return;
            }
            // Only kind 4 reaches here, since no constructor sets any other value. The true
            // argument animates the left drawer open.
            default: {
                MainActivityBinding binding = (MainActivityBinding) this.target;
                DrawerLayout layout = binding.drawerLayout;
                // throws IllegalArgumentException when no drawer has this gravity
                layout.openDrawer(Gravity.LEFT, true);
                return;
            }
        }
    }

    public ClickListener(InsideActivity target) {
        this.kind = 0;
        this.target = target;
    }

    public ClickListener(SmartActivity target) {
        this.kind = 1;
        this.target = target;
    }

    public ClickListener(SmartResultActivity target) {
        this.kind = 2;
        this.target = target;
    }

    public ClickListener(SpeedActivity target) {
        this.kind = 3;
        this.target = target;
    }

    public ClickListener(MainActivityBinding target) {
        this.kind = 4;
        this.target = target;
    }
}
