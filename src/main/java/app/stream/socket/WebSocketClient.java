package app.stream.socket;

import android.util.Log;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Timer;
import java.util.TimerTask;

import q.d.c.h_2;
import q.d.c.i_2;
import q.d.c.r0;
import q.d.c.t_2;

public class WebSocketClient {

	public static final String LOG_TAG = "websocket-client";

	public final r0 eventLoop = new q.d.c.g1.d_2(1);

	public SocketClientListener socketClientListener;
	public String domain;
	public int port;
	private q.d.a.c bootstrap;
	private q.d.c.d_2 channel = null;

	/**
	 * Listener that listens for connection. When connection is successful
	 * onConnectSuccess is called. When it fails onConnectFail is called.
	 */
	public interface SocketClientListener {
		void onConnectSuccess();

		void onConnectFail();

		void onCloseConnect(String msg);

		void onReceiveData(ByteBuffer data);
	}

	public WebSocketClient(SocketClientListener socketClientListener, String domain, int port) {
		this.socketClientListener = socketClientListener;
		this.domain = domain;
		this.port = port;
	}

	/**
	 * Runs doConnect on eventLoop instead of the caller's thread. The outcome arrives only through
	 * the listener.
	 */
	public void connect() {
		eventLoop.execute(new Runnable() {
			@Override
			public void run() {
				doConnect();
			}
		});
	}

	/**
	 * Runs doConnect on a new Timer thread after delayTime milliseconds, not on eventLoop. Each
	 * call creates its own Timer.
	 */
	public void scheduleConnect(long delayTime) {
		Timer t = new Timer();
		TimerTask task = new TimerTask() {
			@Override
			public void run() {
				doConnect();
			}
		};
		t.schedule(task, delayTime);
	}

	private void doConnect() {

		try {

			// Built once and reused by every later connect. Changes to domain or port after the
			// first attempt are not picked up.
			if (bootstrap == null) {

				bootstrap = new q.d.a.c().group(eventLoop)
						.channel(q.d.c.h1.j.b.class)
						.handler(new SocketChannelInitializer(WebSocketClient.this))
						.remoteAddress(domain, port);

				bootstrap.option(t_2.SO_KEEPALIVE, true);
				bootstrap.option(t_2.TCP_NODELAY, true);
			}

			bootstrap.connect().addListener_6((h_2 future) -> handleConnectResult(future));

		} catch (Throwable t) {

			// Setup errors thrown here report onConnectFail, just like a failed connect result.
			Log.e("websocket-client", "Uups. An error occurred while trying to connect.", t);
			if (socketClientListener != null) {
				socketClientListener.onConnectFail();
			}
		}

	}

	/**
	 * On failure, channel keeps its previous value. On success, the close listener is attached
	 * before onConnectSuccess runs.
	 */
	private void handleConnectResult(h_2 future) throws Exception {
		if (!future.isSuccess()) {
			Log.e(LOG_TAG, "An error occurred while trying to connect.", future.cause());
			if (socketClientListener != null) {
				socketClientListener.onConnectFail();
			}
			return;
		}
		channel = future.channel();

		Log.e("LIVESTREAM", "set channel ");
		addCloseDetectListener(channel);
		if (socketClientListener != null) {
			socketClientListener.onConnectSuccess();
		}

	}

	/**
	 * Fires onCloseConnect whenever the connected channel closes, including through disconnect(),
	 * unless removeCloseDetectListener ran first.
	 */
	public i_2 channelFutureListener = new i_2() {
		@Override
		public void operationComplete(h_2 future) {
			if (socketClientListener != null) {
				socketClientListener.onCloseConnect("operationComplete");
			}
		}
	};

	private void addCloseDetectListener(q.d.c.d_2 channel) {
		channel.closeFuture().addListener_6(channelFutureListener);
	}

	/**
	 * Call this before disconnect() to close without triggering onCloseConnect.
	 */
	public void removeCloseDetectListener() {
		if (channel != null) {
			channel.closeFuture().removeListener_6(channelFutureListener);
		}
	}

	/**
	 * A null array throws here. With no channel the bytes are dropped and onCloseConnect receives
	 * "channel null".
	 */
	public void sendData(byte[] data) {
		ByteBuffer buf = ByteBuffer.allocate(data.length);
		buf.put(data);
		((Buffer) buf).flip();

		if (channel == null) {
			if (socketClientListener != null) {
				socketClientListener.onCloseConnect("channel null");
			}
			return;
		}
		channel.writeAndFlush(buf);
		channel.flush_2();
	}

	/**
	 * Called by SocketInboundHandler with a flipped copy. The data is dropped when no listener is
	 * set.
	 */
	public void receiveData(ByteBuffer data) {
		if (socketClientListener != null) {
			socketClientListener.onReceiveData(data);
		}
	}

	/**
	 * Waits for the close. An interrupt is printed and swallowed, and channel is not reset to
	 * null.
	 */
	public void disconnect() {
		try {
			if (channel != null) {
				channel.close().sync_6();
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
