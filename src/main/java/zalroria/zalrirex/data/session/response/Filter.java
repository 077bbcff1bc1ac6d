/*
 * Filter entry with lut, name, thumbnail and config strings.
 */
package zalroria.zalrirex.data.session.response;

public class Filter {
    public String lut;
    public String name;
    public String thumbnail;
    public String config;
}
