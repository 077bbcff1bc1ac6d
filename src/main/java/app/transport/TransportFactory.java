/*
 * Builds a TransportSender for a payload class from a string, an Encoding and a transformer to
 * bytes.
 */
package app.transport;

public interface TransportFactory {
    <T> TransportSender<T> createTransport(String str, Class<T> cls, Encoding encoding, Transformer<T, byte[]> transformer);
}
