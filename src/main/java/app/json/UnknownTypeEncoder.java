/*
 * The builder's default fallback encoder writes nothing and throws an EncodingException naming the
 * value's class.
 */
package app.json;

import encoding.EncodingException;
import encoding.TypedObjectEncoder;
import encoding.ObjectEncoderContext;

public final class UnknownTypeEncoder implements TypedObjectEncoder<Object> {

  public static final UnknownTypeEncoder INSTANCE = new UnknownTypeEncoder();

  @Override
  public void encode(Object value, ObjectEncoderContext context) {
    // For anonymous or local classes getCanonicalName returns null, so the message ends in null.
    StringBuilder errorMessage = new StringBuilder("Couldn't find encoder for type ")
            .append(value.getClass().getCanonicalName());
    throw new EncodingException(errorMessage.toString());
  }
}
