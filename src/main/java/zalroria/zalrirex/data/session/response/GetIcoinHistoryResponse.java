/*
 * Coin balance, account type, expiry date and a history list that starts empty.
 */
package zalroria.zalrirex.data.session.response;

import java.util.ArrayList;
import java.util.Date;

public class GetIcoinHistoryResponse {
    public Long totalIcoin;
    public String accountType;
    public Date expiredDate;
    public ArrayList<IcoinHistory> history = new ArrayList<>();
}
