/*
 * Describes a gift with name, urls, tag, type, prices, score and item count, and treats two gifts
 * as equal when their ids match.
 */
package zalroria.zalrirex.data.session.response;

import java.io.Serializable;

public class Gift implements Serializable {
	public static final String NORMAL = "NORMAL";
	public static final String COMBO = "COMBO";
	public static final String EVENT = "EVENT";
	public static final String NEW = "NEW";
	public static final String ANIMATED = "ANIMATED";
	public static final String STATIC = "STATIC";

	public String id;
	public String name;
	public String url;
	public String animatedUrl;
	public String tag;
	public String type;
	public Long sellPrice;
	public Long buyPrice;
	/**
	 * score is a primitive long defaulting to 0, while both prices and noItem are boxed and may be
	 * null.
	 */
	public long score;
	public Long noItem;

	public Gift() {

	}

	public boolean equals(Object obj) {
		// A null id on this gift throws inside the try and the catch turns it into false; a null
		// id on the other gift just makes equals return false.
		try {
			if (obj instanceof Gift) {
				Gift g = (Gift) obj;
				return this.id.equals(g.id);
			} else
				return false;
		} catch (Exception e) {
			return false;
		}
	}

}
