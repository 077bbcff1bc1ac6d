/*
 * Light user view: ids, timestamp, gender, level, avatar and frame links, and userName.
 */
package app.model;

public class UserSummary {
    public String userId;
    public Integer uid;
    public Long dateTime;
    public String gender;
    public Long level;
    public String profileImageLink;
    public String frameUrl;
    public String userName;
}
