/*
 * Holds a referral code with the user id, language and platform.
 */
package zalroria.zalrirex.data.session.request;

public class SetReferralCodeRequest {
	public String referralCode;
	public String userId;
	public String language; // us for lang
	public String platform;
}
