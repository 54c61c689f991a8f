package com.ixrono.freefast;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command: runs the app in its host, Robolectric, from the manifest's launcher (see
 * StartSession). The system property taps lists taps, in order and comma-separated: each a view's
 * id name, else its text.
 */
public final class Start {
    public static void main(String[] args) {
        // Set before JUnit starts, since Robolectric reads it when it loads its Android jars.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = new JUnitCore().run(StartSession.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("The run stopped: " + failure.getTrace());
        }
        // A failed run exits with 1, so a calling script can tell.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
