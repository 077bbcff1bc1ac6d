package app.stream.socket;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import q.d.b.j_2;
import q.d.c.l_2;
import q.d.c.p_2;

public class SocketInboundHandler extends p_2 {

	public WebSocketClient socketClient;

	public SocketInboundHandler(WebSocketClient socketClient) {
		this.socketClient = socketClient;
	}

	@Override
	public void channelActive(l_2 ctx) throws Exception {
		super.channelActive(ctx);
	}

	@Override
	public void channelRead(l_2 ctx, Object msg) throws Exception {
		j_2 buf = (j_2) msg;
		// Copies all readable bytes into a fresh buffer, flipped so the receiver reads from
		// position zero.
		ByteBuffer receivedBuf = ByteBuffer.allocate(buf.readableBytes());
		buf.readBytes(receivedBuf);
		((Buffer) receivedBuf).flip();

		socketClient.receiveData(receivedBuf);

		// The copy handed on does not depend on buf.
		buf.release();
	}
}
