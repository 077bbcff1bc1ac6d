/*
 * Serializable holder of a message and description, with link, caption and picture fields preset
 * to fixed values that callers may overwrite.
 */
package zalroria.zalrirex.data.session.request;

import java.io.Serializable;

public class PendingRequest implements Serializable {
	private static final long serialVersionUID = 1L;

	public String message;

	public String link = "https://play.google.com/store/apps/details?id=com.example.karaoke";

	public String linkName = null;

	public String description;

	public String caption = "www.karaoke-app.example";

	public String picture = "http://www.karaoke-app.example/logo_128.png";
}
