package encoding;

/** A typed value encoder. */
public interface TypedValueEncoder<T> extends ObjectEncoder<T, ValueEncoderContext> {}
