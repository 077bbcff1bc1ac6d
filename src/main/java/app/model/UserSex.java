/*
 * Wraps a single sex string in its own object.
 */
package app.model;

public class UserSex {

    public String sex;
}
