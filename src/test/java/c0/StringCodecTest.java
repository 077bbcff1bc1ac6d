/*
 * Round-trips a JSON request through StringCodec and expects decryption to return null for altered
 * or malformed input.
 */
package c0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import c0.a.b.crypto.StringCodec;

/** The song and lyric request codec that RecordViewModel wraps its requests with. */
public class StringCodecTest {

    @Test
    public void requestRoundTripsAndATamperedCheckIsRefused() {
        String request = "{\"songId\":42,\"language\":\"vi\"}";
        String encoded = StringCodec.encryption(request);
        assertEquals(request, StringCodec.decryption(encoded));
        // Keeps everything up to and including the first '-' and replaces the rest with "1", so
        // the check part no longer matches.
        String tampered = encoded.substring(0, encoded.indexOf('-') + 1) + "1";
        assertNull(StringCodec.decryption(tampered));
        assertNull(StringCodec.decryption("no check value"));
    }
}
