/*
 * Three upper-case friendship states whose values equal their field names.
 */
package zalroria.zalrirex.constant;

public @interface FriendStatus {
    String FRIEND = "FRIEND";
    String BLOCKED = "BLOCKED";
    String NOTFRIEND = "NOTFRIEND";
}
