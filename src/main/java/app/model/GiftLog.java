/*
 * Records a gift with its user and time; two logs are equal when their users' facebookId values
 * match, and any exception gives false.
 */
package app.model;

public class GiftLog {

    public GiftItem gift;
    public User user;
    public Long addTime;

    @Override
    public boolean equals(Object o) {
        try {
            if (o instanceof GiftLog) {
                return user.facebookId.equals(((GiftLog) o).user.facebookId);
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }
}
