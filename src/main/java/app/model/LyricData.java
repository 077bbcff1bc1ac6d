/*
 * Holds a lyric's id, key, owner, URL, content and rating totals in public fields for Java
 * serialization; the fixed serialVersionUID lets compatible changes to the class keep reading
 * stored forms.
 */
package app.model;

import java.io.Serializable;
import java.util.Date;

public class LyricData implements Serializable {
    public Long _id;
    public String key;
    public Long type;

    public static final long PLAINTEXT = 0L;
    public static final long XML = 1L;
    public String performanceType;
    public String ownerId;
    public Date date;
    public Long privatedId;
    public User owner;
    public String url;
    public String content;
    public Long totalRating;
    public Long ratingCount;
    public Integer yourRating;
    public Long openningNo;

    private static final long serialVersionUID = 8604856535350871032L;
}
