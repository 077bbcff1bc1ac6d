/*
 * Four string constants, each value equal to its field name.
 */
package zalroria.zalrirex.constant;

public @interface StatusContestRoom {
    String NEW = "NEW";
    String PREPARE = "PREPARE";
    String START = "START";
    String END = "END";
}
