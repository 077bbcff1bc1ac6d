package c0.a.b.crypto;

import java.io.IOException;
import java.util.Base64;

/** Base64 of the request codec (standard alphabet, no line breaks). */
public class ByteEncoding {

    public static String encodeBytes(byte[] source) {
        return Base64.getEncoder().encodeToString(source);
    }

    public static byte[] decode(String s) throws IOException {
        try {
            return Base64.getDecoder().decode(s);
        } catch (IllegalArgumentException e) {
            throw new IOException(e);
        }
    }
}
