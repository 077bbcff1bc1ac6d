/*
 * Holds a gift id, a nullable Long noItem and user and client fields.
 */
package zalroria.zalrirex.data.session.request;

public class SellGiftRequest {
	public String userId;
	public String platform;
	public String giftId;
	public Long noItem;
	public String language; // us for lang
	public String packageName;
}
