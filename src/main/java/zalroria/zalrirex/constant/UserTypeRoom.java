/*
 * Fourteen string constants, each value identical to its field name. All of them live in one
 * string space, so two entries with the same value could not be told apart by string comparison.
 */
package zalroria.zalrirex.constant;

public @interface UserTypeRoom {
    String EVERYONE = "EVERYONE";
    String USER = "USER";
    String ADMIN = "ADMIN";
    String OWNER = "OWNER";
    String CANDIDATES = "CANDIDATES";
    String SHOWPKCONTESTRESULT = "SHOWPKCONTESTRESULT";
    String SWITCHUSER = "SWITCHUSER";
    String VIP = "VIP";
    String BLOCK = "BLOCK";
    /**
     * Contains CANDIDATES as a suffix, so a contains or endsWith check would match both fields.
     */
    String NOTCANDIDATES = "NOTCANDIDATES";
    String REMOVESONG = "REMOVESONG";
    String SERVERREMOVEUSER = "SERVERREMOVEUSER";
    String BLOCKCOMMENT = "BLOCKCOMMENT";
    String NOTADDCOMMENT = "NOTADDCOMMENT";
}
