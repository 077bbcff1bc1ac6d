/*
 * Carries a single rendering option, the sex string.
 */
package zalroria.zalrirex.app.view.lyrics;

public class RenderOptions {
    public String sex;
}
