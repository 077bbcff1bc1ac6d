/*
 * Serializable pair of a frame's image address and its name, the element type of the avatar frame
 * list.
 */
package zalroria.zalrirex.data.session.response;

import java.io.Serializable;

public class AvatarFrame implements Serializable {
    public String url;
    public String name;
}
