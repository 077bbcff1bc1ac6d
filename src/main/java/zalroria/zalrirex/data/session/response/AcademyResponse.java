/*
 * Serializable record of one post: its ID, title, thumbnail address and page address.
 */
package zalroria.zalrirex.data.session.response;

import java.io.Serializable;

public class AcademyResponse implements Serializable {
    public String ID;
    public String post_title;
    public String thumbnail_url;
    public String post_url;
}
