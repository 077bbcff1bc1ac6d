package c0.a.b.effects;

import java.util.concurrent.locks.ReentrantLock;

/**
 * Ring of int samples (the int twin of zalroria.zalrirex.common.ShortRingBuffer). One slot always
 * stays empty, so wp == rp means empty and only size - 1 samples fit.
 */
public class IntRingBuffer {
    private int[] buffer;
    private int size;
    private int wp;
    private int rp;
    private final ReentrantLock lock = new ReentrantLock();

    public IntRingBuffer(int size) {
        this.size = size;
        buffer = new int[size];
    }

    /** Free space for writing when isWrite is true, otherwise the number of samples to read. */
    public int checkSpace(boolean isWrite) {
        if (isWrite) {
            if (wp > rp) return size - wp + rp - 1;
            if (wp < rp) return rp - wp - 1;
            return size - 1;
        }
        if (wp > rp) return wp - rp;
        if (wp < rp) return wp - rp + size;
        return 0;
    }

    /** Reads at most what is stored; returns the count read. */
    public int read(int[] b, int l) {
        lock.lock();
        try {
            l = Math.min(l, checkSpace(false));
            for (int i = 0; i < l; i++) {
                b[i] = buffer[rp++];
                if (rp == size) rp = 0;
            }
            return l;
        } finally {
            lock.unlock();
        }
    }

    /** Grows the ring (doubling) when l samples do not fit; returns the count stored. */
    public int write(int[] b, int l) {
        lock.lock();
        try {
            while (checkSpace(true) < l) {
                int[] old = buffer;
                int stored = checkSpace(false);
                buffer = new int[2 * old.length];
                for (int i = 0; i < stored; i++) {
                    buffer[i] = old[rp++];
                    if (rp == size) rp = 0;
                }
                rp = 0;
                wp = stored;
                size = buffer.length;
            }
            for (int i = 0; i < l; i++) {
                buffer[wp++] = b[i];
                if (wp == size) wp = 0;
            }
            return l;
        } finally {
            lock.unlock();
        }
    }
}
