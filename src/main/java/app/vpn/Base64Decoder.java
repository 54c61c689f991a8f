package app.vpn;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Opens the backend's answers, which come as Base64 of their JSON.
 */
public final class Base64Decoder {
    public static final Base64Decoder instance = new Base64Decoder();

    /** Throws IllegalArgumentException when the text is not Base64. */
    public final String decodeMessage(String message) {
        // DEFAULT accepts line breaks in the text; the decoded bytes are read as UTF-8.
        return new String(Base64.decode(message, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
