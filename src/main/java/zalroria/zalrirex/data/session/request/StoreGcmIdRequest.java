/*
 * Holds a registration id for a user with app and platform details.
 */
package zalroria.zalrirex.data.session.request;

import java.io.Serializable;

public class StoreGcmIdRequest implements Serializable {
	public String userId;
	public String registrationId;
	/**
	 * Stays false unless a caller sets it.
	 */
	public boolean sandbox = false;
	public String platform;
	public String appVersion;
	public String oneSignalAppId;
	public String language; // us for lang
}
