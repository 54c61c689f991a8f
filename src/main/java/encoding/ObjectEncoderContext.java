package encoding;

import java.io.IOException;

/** The context used by ObjectEncoder for encoding. */
public interface ObjectEncoderContext {

  /** Passes Long value as encoded value. */
  public ObjectEncoderContext addLong(FieldDescriptor fieldDescriptor, long intValue)
      throws IOException;

  /** Passes Int value as encoded value. */
  public ObjectEncoderContext addInt(FieldDescriptor fieldDescriptor, int intValue)
      throws IOException;

  /** Passes Boolean value as encoded value. */
  public ObjectEncoderContext addBoolean(FieldDescriptor fieldDescriptor, boolean value)
      throws IOException;

  /** Passes Object value as encoded value. */
  public ObjectEncoderContext addObject(FieldDescriptor fieldDescriptor, Object value)
      throws IOException;
}
