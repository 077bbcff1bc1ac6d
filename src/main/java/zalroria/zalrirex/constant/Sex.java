/*
 * Three one-letter lower-case codes: m, f and b.
 */
package zalroria.zalrirex.constant;

public @interface Sex {
    String M = "m";
    String F = "f";
    String B = "b";
}
