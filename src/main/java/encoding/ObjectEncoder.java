package encoding;

import java.io.IOException;

/**
 * ObjectEncoder is responsible for encoding Java objects.
 */
public interface ObjectEncoder<TValue, TContext> {
  /**
   * Encodes a Java object.
   *
   * @param value An object to encode.
   * @param ctx A context to encode the object into.
   */
  void encode(TValue value, TContext ctx) throws IOException;
}
