/*
 * Turns outbound messages into bytes for the length prepender that comes before it in the
 * pipeline.
 */
package app.stream.socket;

import java.nio.ByteBuffer;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

public class SocketMessageEncoder extends MessageToByteEncoder<Object> {

	@Override
	public void encode(ChannelHandlerContext ctx, Object msg, ByteBuf out) throws Exception {
		// Each message must be a ByteBuffer, or the cast throws; bytes from its position to its
		// limit are copied, so the buffer must already be flipped.
		out.writeBytes((ByteBuffer) msg);
	}
}
