/*
 * Holds user credentials, a boxed song id and pitch shift, and a language.
 */
package zalroria.zalrirex.data.session.request;

public class GetPitchShiftedSongLinkRequest {
    public String userId;
    public String facebookId;
    public String password;
    public Long songId;
    public Long pitchShift;
    public String language;
}
