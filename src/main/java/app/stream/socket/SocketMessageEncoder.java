package app.stream.socket;

import java.nio.ByteBuffer;

import q.d.b.j_2;
import q.d.c.l_2;
import q.d.d.a.i_2;

public class SocketMessageEncoder extends i_2 {

	@Override
	public void encode(l_2 ctx, Object msg, j_2 out) throws Exception {
		// Only ByteBuffer messages are accepted. Anything else throws ClassCastException.
		out.writeBytes((ByteBuffer) msg);
	}
}
