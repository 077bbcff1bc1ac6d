/*
 * Two string constants, OK and FAILED, each equal to its field name.
 */
package zalroria.zalrirex.constant;

public @interface StatusRespone {
    String OK = "OK";
    String FAILED = "FAILED";
}
