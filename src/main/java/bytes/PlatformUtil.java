/*
 * Android helpers that build and configure ba1 backends, wait briefly for a y8_2 from an lc1 task,
 * and check arguments. createAndConfigure calls createBackend, which returns a ca1 only when
 * ha1.a() holds and the flag chosen for the suffix is true, and a pa1 otherwise; only ca1 results
 * are then configured. addSuppressed reaches Throwable.addSuppressed through reflection and drops
 * any failure.
 */
package bytes;

import android.content.Context;

import app.remote.o3_2;

import i5.ba1;
import i5.ca1;
import i5.fa1;
import i5.ha1;
import i5.lc1;
import i5.pa1;
import i5.wo;
import i5.y8_2;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class PlatformUtil {

  public static y8_2 awaitInstance(Context context, String zipPath, String cacheName) {
    lc1 task = new lc1(context, zipPath, cacheName);

    y8_2 result = null;
    try {
        // Blocks for at most five seconds; a timeout, an interrupt or a null result all lead to
        // the lc1.a() fallback below.
        result = (y8_2) task.d.poll(5000, TimeUnit.MILLISECONDS);
    } catch (InterruptedException e) {
        // ignore the exception since result is checked below
    }
    if (result == null) {
        return lc1.a();
    }
    return result;
  }

  public static ba1 createAndConfigure(Context context, int suffix,
      int surfaceId, o3_2 settings) {
    final ba1 backend = createBackend(context, suffix);
    // Backends that are not ca1 come back as created and skip e(), a() and K().
    if (!(backend instanceof ca1)) return backend;
    backend.e();
    backend.a(surfaceId);
    if (fa1.b(settings.G)) {
      backend.K(settings.G);
    }

    return backend;
  }

  /**
   * Validates that the provided value is non-negative.
   *
   * @throws IllegalArgumentException if {@code a < 0}.
   */
  public static int checkNonNegative(int a, String errorMessagePrefix) {
    if (a < 0) {
      throw new IllegalArgumentException(errorMessagePrefix + " cannot be negative but was: " + a);
    }
    return a;
  }

  public static ba1 createBackend(Context context, int suffix) {
    if (ha1.a()) {
      boolean aware = false;
      // Each group of codes is gated by its own flag
      switch (suffix - 2) {
        // Cases are offsets from 2: suffix 4 lands on case 2 and flag wo.c, suffix 7 on case 5 and
        // wo.b, and suffixes 22 and 23 on wo.e; a suffix not listed leaves aware false.
        case 2:
        case 3:
        case 6:
        case 7:
        case 8:
          aware = (Boolean) wo.c.j();
          break;
        case 4:
        case 9:
        case 10:
        case 11:
        case 12:
        case 13:
          aware = (Boolean) wo.d.j();
          break;
        case 5:
          aware = (Boolean) wo.b.j();
          break;
        case 20:
        case 21:
          aware = (Boolean) wo.e.j();
          break;
        default:
          break;
      }
      if (aware) return new ca1(context, suffix);
    }
    // Reached when ha1.a() is false or the chosen flag is off.
    return new pa1();
  }

  /**
   * Checks that the key and value are not null.
   */
  public static void checkEntryNotNull(Object key, Object value) {
    // The key is checked first, so an entry where both are null reports the null key.
    if (key == null) {
      Objects.toString(value);
      throw new NullPointerException("null key in entry: null=" + value);
    } else if (value == null) {
      throw new NullPointerException("null value in entry: " + key + "=null");
    }
  }

  public static void addSuppressed(Throwable parent, Throwable exception) {
    try {
      // Any reflective failure, or an exception thrown by addSuppressed itself, is swallowed and
      // parent is left unchanged.
      Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(parent, exception);
    } catch (Exception x) {
      // ignored when addSuppressed is unavailable
    }
  }
}
