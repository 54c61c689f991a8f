package encoding;

import java.io.IOException;

/** The context used by ObjectEncoder for encoding into a single value. */
public interface ValueEncoderContext {
  /** Passes Boolean value. */
  public ValueEncoderContext addBoolean(boolean value) throws IOException;

  /** Passes String value. */
  public ValueEncoderContext addString(String value) throws IOException;
}
