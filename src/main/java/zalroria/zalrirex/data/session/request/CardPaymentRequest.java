/*
 * Serializable card top-up details: card id, serial, pin, amount and client context, plus a set of
 * named int codes.
 */
package zalroria.zalrirex.data.session.request;

import java.io.Serializable;

public class CardPaymentRequest implements Serializable {
    /**
     * The codes are numbered 0 to 6 in declaration order; cardId is a String, so this class never
     * stores one of them directly.
     */
    public static final int MOBIPHONE = 0;
    public static final int VINAPHONE = 1;
    public static final int VIETTEL = 2;
    public static final int FPT = 3;
    public static final int VNPT = 4;
    public static final int VTC = 5;
    public static final int APOTA = 6;

    public String cardId;
    public String serial;
    public String pin;
    public String packageName;
    public long amount;
    public String userId;
    public String platform;
    public String language;
}
