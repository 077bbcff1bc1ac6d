/*
 * Carries one string, firebaseId, as the only request data.
 */
package zalroria.zalrirex.data.session.request;

public class RemoveImageFromAlbumUserRequest {
    public String firebaseId;
}
