/*
 * Holds contest query fields: ids, an int type, a cursor, a version and client context.
 */
package zalroria.zalrirex.data.session.request;

public class GetRecordingsForContestRequest {
    public String userId;
    public String contestId;
    public String facebookId;
    public int type;
    public String cursor;
    public String version;
    public String platform;
    public String language;
    /**
     * Type codes run from 0 to 3; an unset type is 0, which equals TYPE_DAILY.
     */
    public static final int TYPE_DAILY = 0;
    public static final int TYPE_WEEKLY = 1;
    public static final int TYPE_MONTHLY = 2;
    public static final int TYPE_NEW = 3;
}
