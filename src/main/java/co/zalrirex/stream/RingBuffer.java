package co.zalrirex.stream;

/**
 * The byte ring buffer of StreamPlayer and the live room: ThreadSafeRingBuffer under the name those
 * callers use.
 */
public class RingBuffer extends ThreadSafeRingBuffer {
    public RingBuffer(int size) {
        super(size);
    }
}
