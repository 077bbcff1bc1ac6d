package zalroria.zalrirex.data.session.response;

import java.util.ArrayList;

/**
 * Not Serializable; relatedUsers defaults to an empty list rather than null.
 */
public class ConnectUsingFacebookResponse{
    public String status;
    public User user;
    public String message;
    public ArrayList<User> relatedUsers = new ArrayList<>();
}
