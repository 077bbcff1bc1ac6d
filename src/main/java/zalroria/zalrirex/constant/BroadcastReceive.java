/*
 * Broadcast names whose values match their field names, e.g. LOGOUT is "LOGOUT".
 */
package zalroria.zalrirex.constant;

public @interface BroadcastReceive {
    String TOTALICOINCHANGE = "TOTALICOINCHANGE";
    String PLAYSTOPCHANGE = "PLAYSTOPCHANGE";
    String LOGOUT = "LOGOUT";
}
