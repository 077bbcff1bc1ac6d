/*
 * Receives each de-framed payload and copies it into a heap ByteBuffer, which it passes to
 * WebSocketClient.receiveData on the event-loop thread.
 */
package app.stream.socket;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;

public class SocketInboundHandler extends ChannelInboundHandlerAdapter {

	public WebSocketClient socketClient;

	public SocketInboundHandler(WebSocketClient socketClient) {
		this.socketClient = socketClient;
	}

	@Override
	public void channelActive(ChannelHandlerContext ctx) throws Exception {
		super.channelActive(ctx);
	}

	@Override
	public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
		ByteBuf buf = (ByteBuf) msg;
		// The copy is sized to exactly the frame's readable bytes, so the client gets a buffer
		// whose limit equals the payload length.
		ByteBuffer receivedBuf = ByteBuffer.allocate(buf.readableBytes());
		buf.readBytes(receivedBuf);
		((Buffer) receivedBuf).flip();

		socketClient.receiveData(receivedBuf);

		// The ByteBuf is reference counted and the data has already been copied, so it is released
		// here to give its memory back to Netty.
		buf.release();
	}
}
