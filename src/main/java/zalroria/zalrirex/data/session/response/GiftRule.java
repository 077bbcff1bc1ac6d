/*
 * Groups prizes for three places, each with two Gift slots and a boxed Long coin amount that may
 * be null.
 */
package zalroria.zalrirex.data.session.response;

public class GiftRule {
	public Gift firstPrizeGift1;
	public Long firstPrizeIcoin;
	public Gift secondPrizeGift1;
	public Long secondPrizeIcoin;
	public Gift thirdPrizeGift1;
	public Long thirdPrizeIcoin;


	public Gift firstPrizeGift2;
	public Gift secondPrizeGift2;
	public Gift thirdPrizeGift2;

	public GiftRule() {

	}
}
