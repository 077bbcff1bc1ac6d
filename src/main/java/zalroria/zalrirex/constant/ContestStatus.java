/*
 * Four upper-case contest states whose string values equal their field names.
 */
package zalroria.zalrirex.constant;

public @interface ContestStatus {
    String JOIN = "JOIN";
    String WAITFORSTART = "WAITFORSTART";
    String JUDGE = "JUDGE";
    String END = "END";
}
