/*
 * Holds one image URL string, which stays null until assigned.
 */
package zalroria.zalrirex.data.session.request;

public class AddImageToAlbumUserRequest {
    public String imageUrl;
}
