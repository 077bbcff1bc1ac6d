/*
 * Serializable state of a card payment: a transaction status, a message, and the amount, PIN,
 * serial and card ID of the last card sent. Its constants give the status values READY, PENDING
 * and FAIL and the text labels for card amounts.
 */
package zalroria.zalrirex.data.session.response;

import java.io.Serializable;

public class CardPaymentStatusResponse implements Serializable {
    //Status transaction
    public static final String READY = "READY";
    public static final String PENDING = "PENDING";
    public static final String FAIL = "FAIL";
    public static final String NOAMOUNT = "Chọn Mệnh Giá Thẻ Cào";
    /**
     * Amount labels use a dot as thousands separator and end with a currency sign, so they are
     * display text and cannot be parsed directly as numbers.
     */
    public static final String P10VND = "10.000đ";
    public static final String P20VND = "20.000đ";
    public static final String P30VND = "30.000đ";
    public static final String P50VND = "50.000đ";
    public static final String P100VND = "100.000đ";
    public static final String P200VND = "200.000đ";
    public static final String P300VND = "300.000đ";
    public static final String P500VND = "500.000đ";
    public static final String P1000VND = "1.000.000đ";

    public long lastAmount;
    public String status;
    public String message;
    public String lastPin;
    public String lastSerial;
    public String lastCardId;
}
