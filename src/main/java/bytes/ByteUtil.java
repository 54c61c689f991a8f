/*
 * Static helpers for byte arrays and buffers, UTF-8 decoding, one-time atomic assignment, failure
 * values and calls on interpreted objects. The three UTF-8 decoders share isNotTrailByte for
 * trailing-byte checks, throw the result of qu1.c() on malformed input, and write chars into a
 * caller-supplied array at resultPos. xor checks lengths and then delegates to xorRange.
 * concatenate and throwOnFailure pass checked throwables through sneakyThrow, so callers receive
 * them without a throws clause.
 */
package bytes;

import i4.o_2;

import i5.m_2;
import i5.qu1;
import i5.t42;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import n5.j4_2;
import n5.j_2;
import n5.l5_2;
import n5.l_2;
import n5.m5_2;
import n5.n5_2;
import n5.p_2;
import n5.s_2;

import u3.k_2;

public class ByteUtil {
  /** Joins all chunks into one array, failing when the total size exceeds the int range. */
  public static byte[] concatenate(byte[]... chunks) {
    // The whole body sits in a try so that the checked GeneralSecurityException can escape a
    // method that declares none.
    try {
      long sizeMayOverflow = 0;
      for (byte[] chunk : chunks) {
        // The test is written as sum > MAX - length so that it cannot overflow itself; with
        // 2,147,483,640 bytes already counted, a 10-byte chunk gives 2,147,483,640 > 2,147,483,637
        // and throws.
        if (sizeMayOverflow > Integer.MAX_VALUE - chunk.length) {
          throw new GeneralSecurityException("exceeded size limit");
        }
        sizeMayOverflow += chunk.length;
      }

      // The cast is exact because the loop above kept the total within int range.
      byte[] output = new byte[(int) sizeMayOverflow];
      int outputPos = 0;
      for (byte[] chunk : chunks) {
        int chunkLen = chunk.length;
        System.arraycopy(chunk, 0, output, outputPos, chunkLen);
        outputPos += chunkLen;
      }
      return output;
    } catch (Throwable t) {
      // Rethrows the caught throwable unchanged and unwrapped, whether it is checked or not.
      throw sneakyThrow(t);
    }
  }

  /**
   * Produces two chars, a surrogate pair, so resultArr needs two free slots starting at resultPos;
   * only the low three bits of byte1 and the low six bits of each trailing byte reach the code
   * point.
   */
  public static void decodeFourByteUtf8(byte byte1, byte byte2, byte byte3, byte byte4,
      char[] resultArr, int resultPos) throws qu1 {
    // Trailing bytes must be valid and the first two bytes must give a code point in range
    if (isNotTrailByte(byte2) || (byte2 + 0x70 + (byte1 << 28)) >> 30 != 0
        || isNotTrailByte(byte3) || isNotTrailByte(byte4)) {
      throw qu1.c();
    }
    // For example, F0 9F 98 80 gives (0x1F << 12) | (0x18 << 6) = 0x1F600, which the next two
    // lines split into 0xD83D and then 0xDE00.
    int codepoint = ((byte1 & 0x07) << 18) | ((byte2 & 0x3F) << 12)
        | ((byte3 & 0x3F) << 6) | (byte4 & 0x3F);
    resultArr[resultPos] = Character.highSurrogate(codepoint);
    resultArr[resultPos + 1] = Character.lowSurrogate(codepoint);
  }

  /** Restore thread interruption, if {@code t} is {@link InterruptedException}. */
  public static void restoreInterrupt(Throwable t) {
    // Other throwables are ignored; setting the flag again lets code further up see the interrupt
    // that was cleared when the exception was thrown.
    if (t instanceof InterruptedException) {
      Thread.currentThread().interrupt();
    }
  }

  public static final void xorBuffers(ByteBuffer destination, ByteBuffer xor1, ByteBuffer xor2, int length) {
    // All the checks run before any byte is written, so a failing call leaves every buffer
    // position unchanged; on success each buffer advances by length, and a length of 0 writes
    // nothing.
    if (length < 0 || xor1.remaining() < length || xor2.remaining() < length
          || destination.remaining() < length) {
      throw new IllegalArgumentException(
          "That combination of buffers, offsets and length to xor "
              + "result in out-of-bond accesses.");
    }
    for (int i = 0; i < length; i++) {
      destination.put((byte) (xor1.get() ^ xor2.get()));
    }
  }

  public static boolean equalsNullable(Object a, Object b) {
    // Reference equality covers two nulls and the same instance; a null first argument with a
    // non-null second gives false, and otherwise a.equals(b) decides, so b may be null.
    if (a == b) {
      return true;
    }
    if (a == null) {
      return false;
    }
    return a.equals(b);
  }

  public static boolean trySetOnce(AtomicReference atomic, Object newValue) {
    // compareAndSet can fail and get() can still see null if another thread set and then cleared
    // the value, so the loop retries; it never replaces a non-null value and returns false as soon
    // as it sees one.
    while (true) {
      if (atomic.compareAndSet(null, newValue)) {
        return true;
      } else if (atomic.get() != null) {
        return false;
      }
    }
  }

  /**
   * Same compare-and-set loop as trySetOnce, giving identical results for every input.
   */
  public static boolean trySetOnceIfNull(AtomicReference atomic, Object newValue) {
    while (true) {
      if (atomic.compareAndSet(null, newValue)) {
        return true;
      } else if (atomic.get() != null) {
        return false;
      }
    }
  }

  /**
   * Produces a single char at resultPos, so resultArr needs one free slot.
   */
  public static void decodeThreeByteUtf8(byte byte1, byte byte2, byte byte3,
      char[] resultArr, int resultPos) throws qu1 {
    // Second and third bytes must be valid UTF-8 trailing bytes
    if (isNotTrailByte(byte2)
        // overlong? 5 most significant bits must not all be zero
        || (byte1 == (byte) 0xE0 && byte2 < (byte) 0xA0)
        // check for illegal surrogate codepoints
        || (byte1 == (byte) 0xED && byte2 >= (byte) 0xA0)
        || isNotTrailByte(byte3)) {
      throw qu1.c();
    }
    // For example, E2 82 AC gives (0x2 << 12) | (0x02 << 6) | 0x2C = 0x20AC.
    resultArr[resultPos] = (char)
        (((byte1 & 0x0F) << 12) | ((byte2 & 0x3F) << 6) | (byte3 & 0x3F));
  }

  /**
   * Returns whether the given byte is ASCII.
   */
  public static boolean isAscii(byte byte0) {
    // Bytes are signed, so 0x00 to 0x7F are the only non-negative values; any byte with the high
    // bit set is negative and fails.
    return byte0 >= (byte) 0x00;
  }

  /*
   * Capacity for a map expected to hold {@code size} entries under the default load factor (0.75).
   */
  public static int expectedCapacity(int size) {
    // Sizes below 3 give size + 1, so 0 gives 1; from 3 up to 2^30 - 1 the result is size / 0.75 +
    // 1 truncated, so 6 gives 9 and 12 gives 17; larger sizes give Integer.MAX_VALUE.
    if (size < 3) {
      return size + 1;
    } else {
      if (size < (1 << 30)) {
        return (int) (size / 0.75f + 1.0f);
      } else {
        // any large value
        return Integer.MAX_VALUE;
      }
    }
  }

  public static final byte[] xor(byte[] x, byte[] y) {
    // Neither input is modified; the result is a new array of the same length, combined from
    // offset 0.
    final int length = x.length;
    if (length != y.length) {
        throw new IllegalArgumentException("The lengths of x and y should match.");
    }

    return xorRange(x, 0, y, 0, length);
  }

  public static final byte[] xorRange(byte[] x, int xOff, byte[] y, int yOff, int len) {
    // Subtracting len instead of adding offsets keeps the comparison free of overflow; for an x of
    // length 8 with xOff 4, len may be at most 4.
    if (x.length - len < xOff || y.length - len < yOff) {
       throw new IllegalArgumentException("That combination of buffers, offsets and length to xor "
             + "result in out-of-bond accesses.");
    }

    byte[] output = new byte[len];
    for (int i = 0; i < len; i++) {
      output[i] = (byte) (x[i + xOff] ^ y[i + yOff]);
    }

    return output;
  }

  /**
   * Returns whether the given byte is not a UTF-8 trailing byte.
   */
  public static boolean isNotTrailByte(byte b) {
    // Trailing bytes 0x80 to 0xBF are the signed values -128 to -65, so every byte above -65
    // returns true: ASCII 0x00 to 0x7F and lead bytes 0xC0 to 0xFF.
    return b > (byte) 0xBF;
  }

  public static boolean containsInt(final int[] array, final int value) {
    // Linear scan that returns at the first match; an empty array gives false.
    for (int element : array) {
      if (element == value) {
        return true;
      }
    }
    return false;
  }

  public static <T> boolean containsElement(final T[] array, final T value) {
    // A null array counts as empty and gives false; each element is passed with value to a5.i_2.a,
    // and the first true result ends the scan.
    int length = array != null ? array.length : 0;
    for (int i = 0; i < length; i++) {
      if (a5.i_2.a(array[i], value)) {
          return true;
      }
    }
    return false;
  }

  /** Wraps the exception as a failed result value. */
  public static final Object wrapFailure(Throwable exception) {
    // The exception and its parameter name go to o_2.d before the exception is wrapped in
    // c9.f_2.a_2, the type that throwOnFailure tests for.
    o_2.d(exception, "exception");

    return new c9.f_2.a_2(exception);
  }

  /** Rethrows the exception held by a failed result value. */
  public static final void throwOnFailure(Object results) {
    try {
      // Any value that is not a c9.f_2.a_2, null included, returns normally; for a failure value,
      // the throwable in its field r is rethrown through sneakyThrow, even when it is checked.
      if (results instanceof c9.f_2.a_2) {
          throw ((c9.f_2.a_2) results).r;
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public static final boolean constantTimeEquals(byte[] x, byte[] y) {
    // Two null arrays also compare as unequal, and a length mismatch returns at once, so only
    // contents of equal length reach the loop.
    if (x == null || y == null) {
        return false;
    } else if (x.length != y.length) {
        return false;
    } else {
        int sum = 0;

        for(int i = 0; i < x.length; ++i) {
            // A differing byte sets bits in sum, and a set bit is never cleared; the loop visits
            // every index, so the iteration count does not depend on where the first difference
            // lies.
            sum |= x[i] ^ y[i];
        }

        return sum == 0;
    }
  }

  public static l5_2 wrapSerializable(l5_2 obj) {
    // Values already of type n5_2 or m5_2 come back as they are, so wrapping twice does not nest;
    // otherwise Serializable values go into m5_2 and the rest into n5_2.
    if ((obj instanceof n5_2) || (obj instanceof m5_2)) {
      return obj;
    }
    if (obj instanceof Serializable) {
      return new m5_2(obj);
    } else {
      return new n5_2(obj);
    }
  }

  public static void decodeTwoByteUtf8(byte byte1, byte byte2, char[] resultArr, int resultPos)
          throws qu1 {
        // Simultaneously checks for illegal trailing-byte in leading position (<= '11000000') and
        // overlong 2-byte, '11000001'.
        if (byte1 < (byte) 0xC2 || isNotTrailByte(byte2)) {
          throw qu1.c();
        }
        // For example, C3 A9 gives (0x03 << 6) | 0x29 = 0xE9.
        resultArr[resultPos] = (char) (((byte1 & 0x1F) << 6) | (byte2 & 0x3F));
      }

  public static int readWith(m_2 reader, t42 src, int byteLen,
      boolean allowEvil) {
      // Passes its arguments to reader.d with a trailing 0 and returns that result unchanged.
      return reader.d(src, byteLen, allowEvil, 0);

  }

  public static p_2 callObjectMethod(l_2 interpreter, p_2 value, k_2 context, List arguments) {
    // value must be an s_2, or the cast throws ClassCastException; its field r is used as the
    // member name.
    final s_2 referenceValue = (s_2) value;
    final String memberName = referenceValue.r;
    // A name that interpreter.i accepts is fetched with f0 and must be a j_2, which is then called
    // with context and arguments; any other fetched type throws "not a function".
    if (interpreter.i(memberName)) {
      final p_2 result = interpreter.f0(memberName);
      if (result instanceof j_2) {
        return ((j_2) result).a(context, arguments);
      }

      throw new IllegalArgumentException(
          String.format("%s is not a function", memberName));
    }

    // The literal hasOwnProperty is handled only when interpreter.i rejects the name: the first
    // argument goes through context.b and g(), interpreter.i tests the result, and the method
    // returns p_2.l or p_2.m.
    if ("hasOwnProperty".equals(memberName)) {
      j4_2.h("hasOwnProperty", 1, arguments);
      if (interpreter.i(context.b((p_2) arguments.get(0)).g())) {
        return p_2.l;
      } else {
        return p_2.m;
      }
    }

    // Every other rejected name ends here.
    throw new IllegalArgumentException(
        String.format("Object has no function %s", memberName));
  }

  /** Throws a checked exception without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // T is inferred as RuntimeException at each call site, so no throws clause is needed; the
    // method never returns, and its RuntimeException return type only lets callers write throw
    // sneakyThrow(t).
    throw (T) thrown;
  }
}
