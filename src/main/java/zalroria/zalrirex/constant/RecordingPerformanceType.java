/*
 * Four string constants, each value identical to its field name.
 */
package zalroria.zalrirex.constant;

public @interface RecordingPerformanceType {
    String SOLO = "SOLO";
    String DUET = "DUET";
    String ASK4DUET = "ASK4DUET";
    String SING = "SING";
}
