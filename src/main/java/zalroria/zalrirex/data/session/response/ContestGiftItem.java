/*
 * One prize entry in contest rules: a line of text and an image address.
 */
package zalroria.zalrirex.data.session.response;

public class ContestGiftItem {
    public String text;
    public String imageUrl;
}
