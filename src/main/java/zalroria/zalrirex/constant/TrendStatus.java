/*
 * Three string constants, each value spelled exactly as its field name.
 */
package zalroria.zalrirex.constant;

public @interface TrendStatus {
    String DOWN = "DOWN";
    String SIZEWAYS = "SIZEWAYS";
    String UP = "UP";
}
