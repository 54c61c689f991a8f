/*
 * Encodes a Boolean by handing it unchanged to the context's addBoolean; JsonEncoderBuilder
 * registers the shared INSTANCE for Boolean.
 */
package app.json;

import java.io.IOException;

import encoding.TypedValueEncoder;
import encoding.ValueEncoderContext;

public final class BooleanEncoder implements TypedValueEncoder<Boolean> {

  public static final BooleanEncoder INSTANCE = new BooleanEncoder();

  @Override
  public void encode(Boolean value, ValueEncoderContext context) throws IOException {
    context.addBoolean(value);
  }
}
