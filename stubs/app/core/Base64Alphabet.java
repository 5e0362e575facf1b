package app.core;

import java.nio.charset.StandardCharsets;

/** Stands for okio's BASE64 alphabet (internal to okio). */
public final class Base64Alphabet {
    public static final byte[] standard = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".getBytes(StandardCharsets.US_ASCII);
}
