// Stand-in for the Flutter engine's io.flutter.plugin.common.BinaryMessenger (no registry serves
// the Flutter embedding). The host hands method calls straight to the handler a channel registers,
// with no codec in between; plug-ins' own calls to the host arrive at send.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    /** Registers (or, with null, removes) the handler of a channel. */
    void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler);

    /** A method call from a plug-in to the host side of a channel. */
    void send(String channel, MethodCall call);
}
