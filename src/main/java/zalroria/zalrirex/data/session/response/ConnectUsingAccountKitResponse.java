package zalroria.zalrirex.data.session.response;

import java.io.Serializable;
import java.util.ArrayList;

public class ConnectUsingAccountKitResponse implements Serializable {
    public String status;
    public User user;
    public String message;
    /**
     * relatedUsers starts empty, so it is non-null unless explicitly set to null.
     */
    public ArrayList<User> relatedUsers = new ArrayList<>();
}
