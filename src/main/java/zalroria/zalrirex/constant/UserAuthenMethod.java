/*
 * Five string constants, and their explicit modifiers repeat what annotation-type fields already
 * get.
 */
package zalroria.zalrirex.constant;

public @interface UserAuthenMethod {
    public static final String GOOGLE = "GOOGLE";
    public static final String FACEBOOK = "FACEBOOK";
    /**
     * This is the only value here that differs from its field name.
     */
    public static final String FIREBASE = "FIREBASE-PHONENUMBER";
    public static final String ACCOUNTKIT = "ACCOUNTKIT";
    public static final String ZALO = "ZALO";
}
