/*
 * Holds lyric content with owner, rating, url and date fields, and its serialVersionUID pins the
 * Java serialized form. PLAINTEXT and XML are long constants 0 and 1, while type is a nullable
 * Long.
 */
package zalroria.zalrirex.data.session.response;

import java.io.Serializable;
import java.util.Date;

public class Lyric implements Serializable {
	private static final long serialVersionUID = 8604856535350871032L;
	public static final long PLAINTEXT = 0L;
	public static final long XML = 1L;
	public Long _id;
	public String key;
	public Long type;
	public String content;
	public String ownerId;
	public Long privatedId;
	public User owner;
	public String url;
	public Date date;
	public Long openningNo;
	public Integer yourRating;
	public Long totalRating;
	public Long ratingCount;
	public String performanceType;
	
	public Lyric() {
		
	}

}
