/*
 * Keeps one TCP connection to domain:port on a single-thread Netty event loop and reports
 * connection results, incoming frames and closes to a SocketClientListener. connect or
 * scheduleConnect runs doConnect, which builds the bootstrap once and starts the connect.
 * handleConnectResult then stores the channel and attaches the close listener. sendData writes
 * through that stored channel, and disconnect closes it.
 */
package app.stream.socket;

import android.util.Log;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Timer;
import java.util.TimerTask;

import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.ChannelOption;

public class WebSocketClient {

	public static final String LOG_TAG = "websocket-client";

	/**
	 * A single thread means Netty I/O, connect results, close notices and received data all reach
	 * the listener on this one thread.
	 */
	public final EventLoopGroup eventLoop = new io.netty.channel.nio.NioEventLoopGroup(1);

	public SocketClientListener socketClientListener;
	public String domain;
	public int port;
	private io.netty.bootstrap.Bootstrap bootstrap;
	private io.netty.channel.Channel channel = null;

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

	public void connect() {
		eventLoop.execute(new Runnable() {
			@Override
			public void run() {
				doConnect();
			}
		});
	}

	/**
	 * delayTime is in milliseconds; the connect runs on a new Timer thread, which the task cancels
	 * after one run so the thread can end.
	 */
	public void scheduleConnect(long delayTime) {
		Timer t = new Timer();
		TimerTask task = new TimerTask() {
			@Override
			public void run() {
				doConnect();
				t.cancel();
			}
		};
		t.schedule(task, delayTime);
	}

	private void doConnect() {

		try {

			// The bootstrap is built on the first call and reused after that, so changes to domain
			// or port after the first connect are not picked up.
			if (bootstrap == null) {

				bootstrap = new io.netty.bootstrap.Bootstrap().group(eventLoop)
						.channel(io.netty.channel.socket.nio.NioSocketChannel.class)
						.handler(new SocketChannelInitializer(WebSocketClient.this))
						.remoteAddress(domain, port);

				bootstrap.option(ChannelOption.SO_KEEPALIVE, true);
				bootstrap.option(ChannelOption.TCP_NODELAY, true);
			}

			// The connect is asynchronous; its outcome arrives later in handleConnectResult on the
			// event-loop thread.
			bootstrap.connect().addListener((ChannelFuture future) -> handleConnectResult(future));

		} catch (Throwable t) {

			// Only errors thrown while setting up or starting the connect reach here; failed
			// connection attempts are reported through handleConnectResult.
			Log.e("websocket-client", "Uups. An error occurred while trying to connect.", t);
			if (socketClientListener != null) {
				socketClientListener.onConnectFail();
			}
		}

	}

	private void handleConnectResult(ChannelFuture future) throws Exception {
		if (!future.isSuccess()) {
			Log.e(LOG_TAG, "An error occurred while trying to connect.", future.cause());
			if (socketClientListener != null) {
				socketClientListener.onConnectFail();
			}
			return;
		}
		// Once this channel is stored, sendData and disconnect work on it; before that, sendData
		// reports "channel null".
		channel = future.channel();

		Log.e("LIVESTREAM", "set channel ");
		addCloseDetectListener(channel);
		if (socketClientListener != null) {
			socketClientListener.onConnectSuccess();
		}

	}

	/**
	 * One shared instance is used so removeCloseDetectListener can detach the same listener that
	 * was attached; it fires when the channel closes for any reason, including disconnect.
	 */
	public ChannelFutureListener channelFutureListener = new ChannelFutureListener() {
		@Override
		public void operationComplete(ChannelFuture future) {
			if (socketClientListener != null) {
				socketClientListener.onCloseConnect("operationComplete");
			}
		}
	};

	private void addCloseDetectListener(io.netty.channel.Channel channel) {
		channel.closeFuture().addListener(channelFutureListener);
	}

	/**
	 * Calling this before disconnect stops onCloseConnect from firing for that close.
	 */
	public void removeCloseDetectListener() {
		if (channel != null) {
			channel.closeFuture().removeListener(channelFutureListener);
		}
	}

	/**
	 * The bytes are copied and flipped so the encoder sends the whole array, for example 5 bytes
	 * with position 0 and limit 5.
	 */
	public void sendData(byte[] data) {
		ByteBuffer buf = ByteBuffer.allocate(data.length);
		buf.put(data);
		((Buffer) buf).flip();

		// With no channel, the data is dropped and the listener gets onCloseConnect instead of an
		// error.
		if (channel == null) {
			if (socketClientListener != null) {
				socketClientListener.onCloseConnect("channel null");
			}
			return;
		}
		channel.writeAndFlush(buf);
		channel.flush();
	}

	public void receiveData(ByteBuffer data) {
		if (socketClientListener != null) {
			socketClientListener.onReceiveData(data);
		}
	}

	public void disconnect() {
		try {
			if (channel != null) {
				// sync blocks the caller until the close finishes, and an interrupt only prints
				// its stack trace.
				channel.close().sync();
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
