/*
 * Hands each inbound frame to SocketClient as a heap ByteBuffer. The Netty buffer is copied, the
 * copy is flipped for reading, and the original is released once the copy exists.
 */
package co.zalrirex.netty;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ClientInboundHandler extends ChannelInboundHandlerAdapter {
    public SocketClient socketClient;

    public ClientInboundHandler(SocketClient client) {
        socketClient = client;
    }

    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        super.channelActive(ctx);
    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
        // The frame decoder earlier in the pipeline guarantees that msg is a ByteBuf holding one
        // payload without its length header.
        ByteBuf result = (ByteBuf) msg;

        ByteBuffer byteBuffer = ByteBuffer.allocate(result.readableBytes());
        result.readBytes(byteBuffer);
        // 为 read 固定 flip 操作
        ((Buffer) byteBuffer).flip();
        socketClient.receiveData(byteBuffer);
        // Released here because the message is consumed and not passed on. The copied ByteBuffer
        // does not depend on it.
        result.release();
    }

}
