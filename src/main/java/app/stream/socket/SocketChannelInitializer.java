/*
 * Builds each new channel's pipeline. Inbound bytes are cut into frames by a 2-byte big-endian
 * length prefix and passed to SocketInboundHandler. Outbound ByteBuffers are turned into ByteBufs
 * by SocketMessageEncoder and then get a length prefix.
 */
package app.stream.socket;

import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelPipeline;
import io.netty.handler.codec.LengthFieldBasedFrameDecoder;
import io.netty.handler.codec.LengthFieldPrepender;

public class SocketChannelInitializer extends ChannelInitializer<io.netty.channel.Channel> {

	public WebSocketClient socketClient;

	public SocketChannelInitializer(WebSocketClient socketClient) {
		this.socketClient = socketClient;
	}

	@Override
	public void initChannel(io.netty.channel.Channel ch) throws Exception {
		ChannelPipeline p = ch.pipeline();
		// 2-byte length prefix on inbound frames and outbound messages
		p.addLast(new LengthFieldBasedFrameDecoder(32767, 0, 2, 0, 2));
		p.addLast(new LengthFieldPrepender(2, false));
		p.addLast(new SocketInboundHandler(socketClient));
		// Outbound writes run from the tail, so this encoder turns a ByteBuffer into a ByteBuf
		// before the prepender adds, for example, 00 05 in front of a 5-byte payload.
		p.addLast(new SocketMessageEncoder());
	}

}
