package c0.a.b.effects;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The effect chain as MixPlayer and the mix services drive it: 16-bit PCM in blocks of 2048 samples.
 * Run in the Robolectric sandbox that the other tests share: the JNI library of the effects loads in
 * one class loader only, and in a full run the sandbox's loads it first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EffectProcessorTest {

    @Test
    public void outputIsSilentUntilAWholeBlockIsBufferedThenFollowsTheInput() {
        EffectProcessor effects = new EffectProcessor(0, 0, 0);
        byte[] in = new byte[2048];
        for (int i = 0; i < in.length; i += 2) {
            in[i] = (byte) (i / 2);
            in[i + 1] = 1;
        }
        byte[] first = new byte[2048];
        effects.process(in, first);
        assertArrayEquals(new byte[2048], first);
        byte[] second = new byte[2048];
        effects.process(in, second);
        // effects off: the first 1024 samples come back (within the float round trip)
        for (int i = 0; i < in.length; i += 2) {
            int expected = (in[i] & 0xff) | (in[i + 1] << 8);
            int actual = (second[i] & 0xff) | (second[i + 1] << 8);
            assertEquals(expected, actual, 1);
        }
        effects.destroy();
    }
}
