/*
 * Result of a VIP purchase: status, account type, expiry date, coin total and message.
 */
package zalroria.zalrirex.data.session.response;

import java.util.Date;

public class BuyVipResponse {
    public String status;
    public String accountType;
    public Date expiredDate;
    public Long totalIcoin;
    public String message;
}
