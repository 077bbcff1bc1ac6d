/*
 * Callback that takes an Exception; TransportSender.send accepts one alongside each event.
 */
package app.transport;

public interface ErrorHandler {
    void onError(Exception exc);
}
