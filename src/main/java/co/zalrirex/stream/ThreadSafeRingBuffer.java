/*
 * Fixed-size byte ring buffer guarded by a ReentrantLock, with read and write pointers that wrap
 * at the end of the array. One slot is always left free, so equal pointers mean empty and at most
 * size - 1 bytes are held. read and write copy as many bytes as are available or free and return
 * that count.
 */
package co.zalrirex.stream;

import android.util.Log;

import java.util.concurrent.locks.ReentrantLock;

public class ThreadSafeRingBuffer {
    private byte[] buffer;
    private int size;
    /**
     * rp is the next byte to read and wp the next slot to write; both stay within [0, size).
     */
    private int rp, wp;
    ReentrantLock lock = new ReentrantLock();


    /**
     * Discards all content by moving both pointers to 0.
     */
    public void reset() {
        lock.lock();
        try {
            rp = 0;
            wp = 0;
        } finally {
            lock.unlock();
        }
    }

    public ThreadSafeRingBuffer(int size) {
        this.size = size;
        buffer = new byte[size];
        rp = 0;
        wp = 0;
    }

    public int getSize() {
        return size;
    }

    /**
     * checkWrite true gives the free space and false the readable bytes. With size 10, rp 2 and wp
     * 7, 5 bytes are readable and 10 - 7 + 2 - 1 = 4 are free.
     */
    public int checkSpace(boolean checkWrite) {
        lock.lock();
        int space = 0;
        try {
            if (checkWrite) {
                if (wp > rp) {
                    space = size - wp + rp - 1;
                } else if (wp < rp) {
                    space = rp - wp - 1;
                } else {
                    space = size - 1;
                }
            } else {
                if (wp > rp) {
                    space = wp - rp;
                } else if (wp < rp) {
                    space = size + (wp - rp);
                } else {
                    space = 0;
                }
            }
        } finally {
            lock.unlock();
        }
        return space;
    }

    public int read(byte[] data, int size) {
        lock.lock();
        try {
            // checkSpace takes the same lock again, which ReentrantLock allows for the thread
            // already holding it.
            int space = checkSpace(false);
            if (space == 0) {
                return 0;
            } else {
                // Reads can be partial: asking for 100 bytes with 40 queued copies 40 and returns
                // 40.
                int wsize = size;
                if (size > space) {
                    wsize = space;
                }
                for (int i = 0; i < wsize; i++) {
                    data[i] = buffer[rp++];
                    // The parameter size shadows the field, hence this.size for the wrap check.
                    if (rp == this.size) {
                        rp = 0;
                    }
                }
                return wsize;
            }
        } finally {
            lock.unlock();
        }
    }

    public int write(byte[] data, int size) {
        lock.lock();
        try {
            int space = checkSpace(true);
            if (space == 0) {
                Log.e(ThreadSafeRingBuffer.class.getSimpleName(), "Buffer overrun. Data will not be written");
                return 0;
            } else {
                int wsize = size;
                // A write that does not fit is cut to the free space, so callers that need whole
                // records check the space first, as LiveStreamPlayer does.
                if (size > space) {
                    wsize = space;
                }
                for (int i = 0; i < wsize; i++) {
                    buffer[wp++] = data[i];
                    if (wp == this.size) {
                        wp = 0;
                    }
                }
                return wsize;
            }
        } finally {
            lock.unlock();
        }
    }
}
