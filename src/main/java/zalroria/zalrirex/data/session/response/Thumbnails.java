/*
 * @SerializedName maps the JSON key default onto defaults, since default is a Java keyword.
 */
package zalroria.zalrirex.data.session.response;

import com.google.gson.annotations.SerializedName;

public class Thumbnails {
    @SerializedName("default")
    public ThumbnailsDefaults defaults;
}
