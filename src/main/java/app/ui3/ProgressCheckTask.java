/*
 * A no-argument function bound to a ProgressActivity. When invoked, it scans
 * ActivityStack.activities for a MainActivity and starts MainActivity only if none is found. In
 * both cases it then finishes the progress screen and returns Unit.
 */
package app.ui3;

import android.app.Activity;
import android.content.Intent;


import com.ixrono.freefast.MainActivity;
import com.ixrono.freefast.ui.ProgressActivity;

import app.vpn.ActivityStack;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.Iterator;

public final class ProgressCheckTask extends Lambda implements Function0 {

    public final ProgressActivity $activity;

    @Override
    public Object invoke() {
        Iterator<Activity> it = ActivityStack.activities.iterator();
        // Stays true only when the loop breaks on an exact MainActivity class match; subclasses do
        // not count.
        boolean hasNext = true;
        while (true) {
            if (!it.hasNext()) {
                hasNext = false;
                break;
            }
            if (it.next().getClass() == MainActivity.class) {
                break;
            }
        }
        // start the main screen only if it is not already open
        if (!hasNext) {
            this.$activity.startActivity(new Intent(this.$activity, MainActivity.class));
        }
        this.$activity.finish();
        return Unit.INSTANCE;
    }

    public ProgressCheckTask(ProgressActivity v) {
        // Arity 0 matches Function0.
        super(0);
        this.$activity = v;
    }
}
