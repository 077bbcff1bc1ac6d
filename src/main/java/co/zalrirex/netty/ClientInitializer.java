/*
 * Builds each channel's pipeline. Inbound bytes are split into frames by a 2-byte length prefix
 * and delivered to ClientInboundHandler. Outbound ByteBuffers are encoded by ClientOutboundHandler
 * and then given a 2-byte length prefix.
 */
package co.zalrirex.netty;

import io.netty.channel.Channel;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelPipeline;
import io.netty.handler.codec.LengthFieldBasedFrameDecoder;
import io.netty.handler.codec.LengthFieldPrepender;

public class ClientInitializer extends ChannelInitializer<Channel> {

    public SocketClient socketClient;

    public ClientInitializer(SocketClient client) {
        socketClient = client;
    }

    @Override
    protected void initChannel(Channel ch) throws Exception {
        ChannelPipeline pipeline = ch.pipeline();
        // The arguments are a maximum frame of 32767 bytes including the header, a length field at
        // offset 0 of 2 bytes, no adjustment, and 2 header bytes stripped. For example, 00 03 41
        // 42 43 yields the 3-byte payload 41 42 43.
        pipeline.addLast(new LengthFieldBasedFrameDecoder(32767, 0, 2, 0, 2));
        // With false, the prefix counts only the payload, so a 3-byte payload is sent as 00 03
        // followed by the payload.
        pipeline.addLast(new LengthFieldPrepender(2, false));

        pipeline.addLast(new ClientInboundHandler(socketClient));
        // Outbound writes travel from the tail toward the head, so this encoder runs before the
        // prepender added above it.
        pipeline.addLast(new ClientOutboundHandler());
    }

}
