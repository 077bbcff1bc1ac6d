package zalroria.zalrirex.data.session.response;

import java.util.ArrayList;

/**
 * Same shape as ConnectUsingFacebookResponse; relatedUsers defaults to an empty list.
 */
public class ConnectUsingZaloResponse{
    public String status;
    public User user;
    public String message;
    public ArrayList<User> relatedUsers = new ArrayList<>();
}
