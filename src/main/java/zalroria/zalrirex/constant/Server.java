/*
 * Two base address strings, one for the proxy form and one for the direct form.
 */
package zalroria.zalrirex.constant;

public @interface Server {
    String URL_PROXY = "https://proxy.service.example";
    String URL_NO_PROXY = "https://www.service.example";
}
