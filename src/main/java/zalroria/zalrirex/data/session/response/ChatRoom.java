package zalroria.zalrirex.data.session.response;

import java.io.Serializable;

public class ChatRoom implements Serializable {
    public String name;
    public String naturalName;
    public String description;
    /**
     * totalUsers is a String, not a number; parse it before any arithmetic.
     */
    public String totalUsers;
    public String thumbnail;
}
