/*
 * Result of selling a gift, including a totalIcoin count.
 */
package zalroria.zalrirex.data.session.response;

public class SellGiftResponse {
	public String status;
	public String message;
	public long totalIcoin;
}
