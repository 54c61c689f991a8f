package encoding;

/** A typed object encoder. */
public interface TypedObjectEncoder<T> extends ObjectEncoder<T, ObjectEncoderContext> {}
