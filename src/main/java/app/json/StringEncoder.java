/*
 * Encodes a String by handing it unchanged to the context's addString; JsonEncoderBuilder
 * registers the shared INSTANCE for String.
 */
package app.json;

import java.io.IOException;

import encoding.TypedValueEncoder;
import encoding.ValueEncoderContext;

public final class StringEncoder implements TypedValueEncoder<String> {

  public static final StringEncoder INSTANCE = new StringEncoder();

  @Override
  public void encode(String value, ValueEncoderContext context) throws IOException {
    context.addString(value);
  }
}
