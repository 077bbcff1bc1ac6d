/*
 * Sends typed events, either with an ErrorHandler for failures or without one.
 */
package app.transport;

public interface TransportSender<T> {
    void send(Event<T> event, ErrorHandler errorHandler);

    void sendAndForget(Event<T> event);
}
