package app.stream.socket;

import q.d.c.r_2;
import q.d.c.y_2;
import q.d.d.a.g_2;
import q.d.d.a.h_2;

public class SocketChannelInitializer extends r_2<q.d.c.d_2> {

	public WebSocketClient socketClient;

	public SocketChannelInitializer(WebSocketClient socketClient) {
		this.socketClient = socketClient;
	}

	@Override
	public void initChannel(q.d.c.d_2 ch) throws Exception {
		// Each new channel gets fresh handlers, all feeding the same WebSocketClient.
		y_2 p = ch.pipeline();
		// 2-byte length prefix on inbound frames and outbound messages
		p.addLast(new g_2(32767, 0, 2, 0, 2));
		p.addLast(new h_2(2, false));
		p.addLast(new SocketInboundHandler(socketClient));
		// Outbound ByteBuffers written by sendData are turned into bytes here.
		p.addLast(new SocketMessageEncoder());
	}

}
