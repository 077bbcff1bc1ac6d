/*
 * Two lower-case string constants, old and new, unlike the upper-case values elsewhere.
 */
package zalroria.zalrirex.constant;

public @interface TypeRecorder {
    String OLD = "old";
    String NEW = "new";
}
