package encoding;

/** Represents an exception that occurred during data encoding. */
public final class EncodingException extends RuntimeException {

  public EncodingException(String message) {
    super(message);
  }

  /**
   * Keeps the underlying exception as the cause of this unchecked error.
   */
  public EncodingException(String message, Exception e) {
    super(message, e);
  }
}
