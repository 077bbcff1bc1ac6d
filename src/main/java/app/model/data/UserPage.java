/*
 * One page of users, together with a cursor string returned alongside that page.
 */
package app.model.data;

import app.model.User;

import java.io.Serializable;
import java.util.ArrayList;

public class UserPage implements Serializable {
    public ArrayList<User> users;
    public String cursor;
}
