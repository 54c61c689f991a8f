package com.ixrono.freefast;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.github.shadowsocks.bg.ProxyService;
import com.github.shadowsocks.bg.TransproxyService;
import com.github.shadowsocks.bg.VpnService;
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;

import de.blinkt.openvpn.api.ExternalOpenVPNService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVpnService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Plays the Android system's part around the app under Robolectric: installs the Play Store with its
 * install referrer service before the app starts (Device, the application robolectric.properties
 * names), registers the stand-in services' binders for the app's binds, delivers the services'
 * start commands, starts the activities the app starts and finishes those it finishes, answers the
 * VPN consent as a user who agrees, draws the top screen and runs the main looper along with real
 * time, so that the app's own code does all the rest.
 */
public final class Host {
    /** What the Play Store gives as the referrer of an app that was not installed through a link. */
    public static final String ORGANIC_REFERRER = "utm_source=google-play&utm_medium=organic";
    /**
     * The Device application, as robolectric.properties names it.
     */
    public final Application app = RuntimeEnvironment.getApplication();
    /** The activities on screen, the top one last. */
    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** Every activity started, in order. */
    public final List<Activity> started = new ArrayList<>();
    /**
     * The bound services by component, so that step can deliver their start commands to the same
     * instances.
     */
    private final Map<ComponentName, Service> services = new HashMap<>();

    public Host() {
        // The three Shadowsocks services bind with the same action; the OpenVPN API service with
        // none.
        bindable(VpnService.class, "com.github.shadowsocks.SERVICE");
        bindable(ProxyService.class, "com.github.shadowsocks.SERVICE");
        bindable(TransproxyService.class, "com.github.shadowsocks.SERVICE");
        bindable(ExternalOpenVPNService.class, null);
    }

    /** RapApp as the device starts it: the Play Store is installed before the app's process starts. */
    public static final class Device extends RapApp {
        /**
         * The store must exist before super.onCreate, because the app can ask for its install
         * referrer while it starts.
         */
        @Override
        public void onCreate() {
            playStore(this);
            super.onCreate();
        }
    }

    /**
     * The Play Store at the oldest version the install referrer library accepts, with its referrer
     * service answering as for an organic install of the asking package.
     */
    private static void playStore(Application app) {
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        // Do not lower it; the Javadoc above gives why this version.
        store.versionCode = 80837300;
        shadowOf(app.getPackageManager()).installPackage(store);
        ComponentName name = new ComponentName(store.packageName, "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
        Intent intent = new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE").setComponent(name);
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(name);
        shadowOf(app.getPackageManager()).addIntentFilterForService(name, new IntentFilter(intent.getAction()));
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, name, new IGetInstallReferrerService.Stub() {
            @Override
            public Bundle c(Bundle request) {
                PackageInfo installed;
                try {
                    installed = app.getPackageManager().getPackageInfo(request.getString("package_name"), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    // An unknown package gets an empty Bundle.
                    return new Bundle();
                }
                // firstInstallTime is in milliseconds; the keys want seconds, e.g. 1700000000123
                // ms gives 1700000000 s.
                long installBegin = installed.firstInstallTime / 1000;
                Bundle details = new Bundle();
                details.putString("install_referrer", ORGANIC_REFERRER);
                // 0: an organic install has no referrer click.
                details.putLong("referrer_click_timestamp_seconds", 0L);
                details.putLong("install_begin_timestamp_seconds", installBegin);
                details.putLong("referrer_click_timestamp_server_seconds", 0L);
                details.putLong("install_begin_timestamp_server_seconds", installBegin);
                details.putString("install_version", installed.versionName);
                details.putBoolean("google_play_instant", false);
                return details;
            }
        });
    }

    private void bindable(Class<? extends Service> type, String action) {
        Intent intent = new Intent(app, type).setAction(action);
        // Created once, up front; the binder is registered for this exact intent, component and
        // action.
        Service service = Robolectric.buildService(type, intent).create().get();
        ComponentName name = new ComponentName(app, type);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, name, service.onBind(intent));
        services.put(name, service);
    }

    /** Starts the manifest's launcher activity. */
    public Activity launch() throws ClassNotFoundException {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The first launcher activity; with none, get(0) throws.
        String name = app.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo.name;
        return start(Class.forName(name).asSubclass(Activity.class), main.setClassName(app, name));
    }

    public <T extends Activity> T start(Class<T> type, Intent intent) {
        if (!stack.isEmpty()) {
            // As the system does, the old top is paused and stopped before the new one is created
            // and resumed.
            stack.get(stack.size() - 1).pause().stop();
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        stack.add(controller);
        started.add(controller.get());
        return controller.get();
    }

    /** The process ends: every activity still on screen is closed. */
    public void end() {
        // Top first; only the top one is still resumed, since start and background already stopped
        // the rest.
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = stack.remove(i);
            if (i == stack.size()) {
                controller.pause().stop();
            }
            controller.destroy();
        }
    }

    /** The user leaves the app: its screen is paused and stopped. */
    public void background() {
        stack.get(stack.size() - 1).pause().stop();
    }

    /** The user comes back to the app's screen. */
    public void foreground() {
        stack.get(stack.size() - 1).restart().resume();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** The last started activity of the type. */
    public <T extends Activity> T last(Class<T> type) {
        // Searches every started activity, so a finished or destroyed one is found too.
        for (int i = started.size() - 1; i >= 0; i--) {
            if (type.isInstance(started.get(i))) {
                return type.cast(started.get(i));
            }
        }
        return null;
    }

    /** Runs the app for the given main looper time, and at least as long in real time. */
    public void run(long millis) {
        // millis / 10 steps of 10 ms each, at least one: run(50) is 5 steps, run(5) is 1.
        for (long i = 0; i < Math.max(1, millis / 10); i++) {
            step();
        }
    }

    /** Runs the app until the condition holds; fails after 20 s. */
    public void until(BooleanSupplier condition) {
        // The limit is real time, not looper time; a condition that already holds runs no step.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the app did not get there in 20 s");
            }
            step();
        }
    }

    /** Waits, without running the main looper, until background work makes the condition hold. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the background work did not get there in 20 s");
            }
            // The main looper is not advanced, so only other threads can make the condition hold.
            Thread.sleep(5);
        }
    }

    /** Draws the top screen, as the display does each frame; animations such as the drawer's run in it. */
    public Bitmap draw() {
        if (top() == null) {
            return null;
        }
        View decor = top().getWindow().getDecorView();
        // A decor not yet laid out is 0 by 0, and createBitmap rejects a zero size.
        Bitmap frame = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(frame));
        return frame;
    }

    /** Answers the consent to the activity that asked for it, the top one that stays. */
    private void consent(Intent intent) {
        // Skips finishing activities; if every one is finishing, the consent goes unanswered.
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (!stack.get(i).get().isFinishing()) {
                shadowOf(stack.get(i).get()).receiveResult(intent, Activity.RESULT_OK, null);
                return;
            }
        }
    }

    private void step() {
        // Order per step: looper, start commands, activity starts, a frame, then finishing
        // activities leave.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            Service service = services.get(intent.getComponent());
            if (service != null) {
                // Start commands to components not registered by bindable are dropped.
                service.onStartCommand(intent, 0, 1);
            }
        }
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            if (intent.getComponent() == null) {
                // filterEquals compares action, data, type, class and categories, not extras;
                // other implicit intents are dropped.
                if (intent.filterEquals(android.net.VpnService.prepare(app))) {
                    // The system's VPN consent: the user agrees, and it is remembered.
                    ShadowVpnService.setPrepareResult(null);
                    consent(intent);
                }
                continue;
            }
            try {
                start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
            } catch (ClassNotFoundException e) {
                // An activity class that does not exist fails the test.
                throw new AssertionError(e);
            }
        }
        draw();
        // From the top down, so removals keep the lower indices valid.
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = stack.get(i);
            if (controller.get().isFinishing()) {
                boolean wasTop = i == stack.size() - 1;
                stack.remove(i);
                // Only a finishing top needs pausing and stopping and hands the screen to the one
                // below; a lower one is already stopped.
                if (wasTop) {
                    controller.pause().stop();
                    if (!stack.isEmpty()) {
                        stack.get(stack.size() - 1).restart().resume();
                    }
                }
                controller.destroy();
            }
        }
        try {
            // Real time passes with looper time, so background threads keep pace; an interrupt is
            // kept for the caller.
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
