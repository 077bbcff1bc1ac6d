/*
 * Three lower-case gender strings, unlike the upper-case values of FriendStatus.
 */
package zalroria.zalrirex.constant;

public @interface FriendGender {
    String MALE = "male";
    String FEMALE = "female";
    String BOTH = "both";
}
