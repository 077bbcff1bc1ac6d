/*
 * Account details: account type, whose values the VIP and NORMAL constants name, expiry date, coin
 * total, last SKU and auto-renew flag.
 */
package zalroria.zalrirex.data.session.response;

import java.util.Date;

public class GetAccountInfoResponse {
    public static final String VIP = "VIP";
    public static final String NORMAL = "NORMAL";
    public String message;
    public String accountType;
    public Date expiredDate;
    public Long totalIcoin;
    public String lastSku;
    public boolean autoRenew;
}
