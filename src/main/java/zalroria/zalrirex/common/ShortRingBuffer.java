/*
 * Stores 16-bit samples in an array used circularly, with read index rp and write index wp shared
 * by read and write under one lock. One slot stays empty, so equal indices mean empty and capacity
 * is size - 1. A write that does not fit doubles the array and moves unread samples to its start
 * first.
 */
package zalroria.zalrirex.common;

import android.util.Log;

import java.util.concurrent.locks.ReentrantLock;

public class ShortRingBuffer {
    private short[] buffer;
    private int size;

    private int wp;
    private int rp;

    private ReentrantLock lock = new ReentrantLock();

    public void reset() {
        this.rp = 0;
        this.wp = 0;
    }

    public ShortRingBuffer(int size) {
        this.size = size;
        buffer = new short[this.size];
        rp = 0;
        wp = 0;
    }

    public int getSize() {
        return size;
    }

    // Free space for writing when isWrite is true, otherwise the number of samples available to read
    public int checkSpace(boolean isWrite) {
        if (isWrite) {
            // Example: size 8, rp 2, wp 6 gives 8 - 6 + 2 - 1 = 3 free slots; the minus one stops
            // wp from reaching rp.
            if (wp > rp) return size - wp + rp - 1;
            if (wp < rp) return rp - wp - 1;
            return size - 1;
        } else {
            if (wp > rp) return wp - rp;
            // Wrapped case: size 8, rp 6, wp 2 gives 2 - 6 + 8 = 4 readable samples.
            if (wp < rp) return wp - rp + size;
            return 0;
        }
    }

    public int read(short[] b, int l) {
        lock.lock();
        try {
            int avail = checkSpace(false);
            if (avail == 0) return 0;

            if (l > avail) l = avail;

            for (int i = 0; i < l; i++) {
                b[i] = buffer[rp++]; // Read next from rp
                if (rp == size) rp = 0;
            }
            return l;
        } finally {
            lock.unlock();
        }
    }

    public int write(short[] b, int l) {
        lock.lock();
        try {
            int avail = checkSpace(true);
            if (avail < l) {
                Log.e(ShortRingBuffer.class.getSimpleName(), "Buffer overrun. Should init bigger Ring.");
                short[] oldBuf = buffer;
                buffer = new short[2 * oldBuf.length];
                // Counted while rp and wp still index the old array; the copy loop also wraps at
                // the old size, so size must change only afterwards.
                int readBuf = checkSpace(false);
                for (int i = 0; i < readBuf; i++) {
                    buffer[i] = oldBuf[rp++]; // Read next from rp
                    if (rp == size) rp = 0;
                }
                this.rp = 0;
                this.wp = readBuf;
                this.size = 2 * oldBuf.length;
                avail = checkSpace(true);
            }
            // One doubling can still leave too little room, so the write is clipped and may return
            // less than l.
            if (l > avail) l = avail;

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
