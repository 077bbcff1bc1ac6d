/*
 * Lower-case deep-link type strings. Six share the "buyicoin" stem, and LIVEROOM differs from
 * LIVEROOMS only by a trailing "s", so types must be compared whole: a prefix test for "liveroom"
 * would match both.
 */
package zalroria.zalrirex.constant;

public @interface DeepLink {
    String TYPE_PRIVATECHAT = "privatechat";
    String TYPE_RECORDING = "recording";
    String TYPE_TOPRECORDINGS = "toprecordings";
    String TYPE_SINGRECORDING = "singrecording";
    String TYPE_LIVEROOMS = "liverooms";
    String TYPE_BUYICOIN = "buyicoin";
    String TYPE_BUYICOIN_MC = "buyicoinmobilecard";
    String TYPE_BUYICOIN_IAP = "buyicoiniap";
    String TYPE_BUYICOIN_VNPAY = "buyicoinvnpay";
    String TYPE_BUYICOIN_MOMO = "buyicoinmomo";
    String TYPE_BUYICOIN_VCB = "buyicoinvietcombank";
    String TYPE_GETVIP = "getvip";
    String TYPE_LIVEROOM = "liveroom";
    String TYPE_CONTEST = "contest";
    String TYPE_SINGSONG = "singsong";
    String TYPE_USER = "user";
}
