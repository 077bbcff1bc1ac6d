/*
 * Encodes each outbound ByteBuffer by copying its remaining bytes into the outgoing ByteBuf.
 */
package co.zalrirex.netty;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

import java.nio.ByteBuffer;

public class ClientOutboundHandler extends MessageToByteEncoder {
    protected void encode(ChannelHandlerContext ctx, Object msg, ByteBuf out) throws Exception {
        ByteBuffer byteBuffer = (ByteBuffer) msg;
        out.writeBytes(byteBuffer);
    }
}
