package app.model;

import java.io.Serializable;
import java.util.Date;

/**
 * type is expected to hold LIKE, SHARE or COMMENT. Serializable without a serialVersionUID.
 */
public class Suggestion implements Serializable {
    public final static String LIKE="LIKE";
    public final static String SHARE="SHARE";
    public final static String COMMENT="COMMENT";

    /**
     * người suggest
     */
    public User suggestBy;
    /**
     * loại gợi ý: thích - share
     */
    public String type;

    /**
     * thời gian suggest
     */
    public Date suggestTime;

    public String message;

}
