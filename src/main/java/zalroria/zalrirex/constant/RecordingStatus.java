/*
 * Six int codes, numbered 0 to 5 in declaration order with no gaps.
 */
package zalroria.zalrirex.constant;

public @interface RecordingStatus {
    int STATUS_NEW = 0;
    int STATUS_WAITING = 1;
    int STATUS_MIXED = 2;
    int STATUS_ERROR = 3;
    int STATUS_CHANGED = 4;
    int STATUS_DELETED = 5;
}
