package zalroria.zalrirex.common;

import java.nio.charset.StandardCharsets;

/**
 * Standard Base64 (RFC 4648, with padding) for DigitalSignature.
 */
public class Base64 {

    public static String encodeBytes(byte[] source) {
        return java.util.Base64.getEncoder().encodeToString(source);
    }

    /** Decodes text made by encodeBytes; line breaks and spaces are ignored. */
    public static byte[] decode(String text) {
        return java.util.Base64.getMimeDecoder().decode(text.getBytes(StandardCharsets.US_ASCII));
    }
}
