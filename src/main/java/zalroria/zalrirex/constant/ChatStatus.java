/*
 * Two upper-case chat states, SENT and READ, each stored as its own name.
 */
package zalroria.zalrirex.constant;

public @interface ChatStatus {
    String SENT = "SENT";
    String READ = "READ";
}
