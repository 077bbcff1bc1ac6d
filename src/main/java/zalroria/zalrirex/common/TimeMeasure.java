/*
 * Measures elapsed nanoseconds, each reading restarting the interval.
 */
package zalroria.zalrirex.common;

public class TimeMeasure {
    long lastPoint;

    public TimeMeasure() {
        lastPoint = System.nanoTime();
    }

    public void start() {
        lastPoint = System.nanoTime();
    }

    public long estimatedTime() {
        // Time since construction, start or the previous reading.
        long ret = System.nanoTime() - lastPoint;
        lastPoint = System.nanoTime();
        return ret;
    }

    /**
     * Returns the same nanosecond count as estimatedTime.
     */
    public long estimatedTimeInString() {
        long ret = System.nanoTime() - lastPoint;
        lastPoint = System.nanoTime();
        return ret;
    }
}
