/*
 * Launches the app from the manifest's launcher, then applies each tap from the taps property to
 * the view find returns and lets settle run the app until the top screen holds still. settle
 * prints each new screen once it has shown for a second and again at the end if its texts changed;
 * print numbers the shots through shots, writes a PNG of Host's drawn frame and lists the texts
 * collected by texts, which also reports a showing dialog and the latest toast.
 */
package com.ixrono.freefast;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * One run of the app as Start launches it: each screen that appears, and each screen after a tap,
 * is printed with its visible texts and saved as target/screens/NN-Screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartSession extends AppTestBase {
    /**
     * Counts the saved screenshots, so file names run 01, 02 and so on in order.
     */
    private int shots;

    @Test
    public void run() throws Exception {
        new File("target/screens").mkdirs();
        host.launch();
        Activity shown = settle(null);
        // An empty or missing property splits to one empty string, skipped below.
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (tap.isEmpty()) {
                continue;
            }
            View target = find(tap);
            // A tap with no matching view is reported and skipped; the run goes on with the next
            // tap.
            if (target == null) {
                System.out.println("== tap " + tap + ": no such view on " + name(host.top()));
                continue;
            }
            System.out.println("== tap " + tap);
            target.performClick();
            shown = settle(shown);
        }
    }

    /**
     * Runs the app until its screen holds still, printing every new screen on the way, and the last
     * one again when it changed since.
     */
    private Activity settle(Activity shown) throws IOException {
        // The time the top screen last changed; the loop ends once 4 s pass with no change.
        long quiet = System.currentTimeMillis();
        List<String> printed = null;
        while (System.currentTimeMillis() - quiet < 4000) {
            host.run(100);
            // Identity check: a new activity instance counts as a change even if it is of the same
            // class.
            if (host.top() != shown) {
                shown = host.top();
                quiet = System.currentTimeMillis();
                printed = null;
            } else if (printed == null && System.currentTimeMillis() - quiet >= 1000) {
                printed = print(shown);
            }
        }
        // Printed again when it was never printed, or when its texts changed since; e.g. a toast
        // that appeared late.
        if (printed == null || !printed.equals(texts(shown))) {
            print(shown);
        }
        return shown;
    }

    /** The visible texts of the screen, an open dialog's and the latest toast's. */
    private static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        texts(activity.getWindow().getDecorView(), texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            texts.add("[dialog]");
            texts(dialog.getWindow().getDecorView(), texts);
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            texts.add("[toast] " + ShadowToast.getTextOfLatestToast());
        }
        return texts;
    }

    private List<String> print(Activity activity) throws IOException {
        String name = name(activity);
        List<String> texts = texts(activity);
        // The third shot of MainActivity is saved as 03-MainActivity.png.
        File file = new File("target/screens", String.format("%02d-%s.png", ++shots, name));
        Bitmap frame = host.draw();
        try (FileOutputStream out = new FileOutputStream(file)) {
            frame.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screen " + name + " (" + file + ")");
        for (String text : texts) {
            System.out.println("   " + text);
        }
        return texts;
    }

    private static String name(Activity activity) {
        return activity == null ? "none" : activity.getClass().getSimpleName();
    }

    private static void texts(View view, List<String> texts) {
        // A view that is not VISIBLE is skipped along with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, so only views showing something are listed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The view with the id name, else the one showing the text, in an open dialog first. */
    private View find(String tap) {
        List<View> roots = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            roots.add(dialog.getWindow().getDecorView());
        }
        roots.add(host.top().getWindow().getDecorView());
        // getIdentifier returns 0 when no id has that name, and then only the text match is tried.
        int id = host.app.getResources().getIdentifier(tap, "id", host.app.getPackageName());
        for (View root : roots) {
            View found = id != 0 ? root.findViewById(id) : null;
            if (found == null) {
                found = withText(root, tap);
            }
            // A tap lands on the view, or on the nearest one around it that takes clicks.
            while (found != null && !found.hasOnClickListeners() && found.getParent() instanceof View) {
                found = (View) found.getParent();
            }
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View withText(View view, String text) {
        // Exact and case-sensitive: "Connect" does not match "Connected".
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
