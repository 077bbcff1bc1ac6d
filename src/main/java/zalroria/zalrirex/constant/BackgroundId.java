/*
 * Four background ids; each value is spelled exactly like its field name.
 */
package zalroria.zalrirex.constant;

public @interface BackgroundId {
    String BACKGROUND1 = "BACKGROUND1";
    String BACKGROUND2 = "BACKGROUND2";
    String BACKGROUND3 = "BACKGROUND3";
    String BACKGROUND4 = "BACKGROUND4";
}
