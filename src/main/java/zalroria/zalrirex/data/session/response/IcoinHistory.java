/*
 * Records one coin change with old, new and changed amounts, plus time, type and message.
 */
package zalroria.zalrirex.data.session.response;

import java.util.Date;

public class IcoinHistory {
	public Date addTime;
	public String type;
	public Long changedIcoin;
	public Long oldIcoin;
	public Long newIcoin;
	public String message;	
}
