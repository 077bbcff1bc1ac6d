/*
 * Owns one TCP connection that Netty runs on a single-thread event loop, and reports events to a
 * SocketClientListener. connect queues doConnect on the loop. doConnect builds the Bootstrap once,
 * and on success stores the channel and attaches a close listener. sendData requires a stored
 * channel, and frames coming back from the pipeline arrive through receiveData.
 */
package co.zalrirex.netty;

import android.util.Log;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioSocketChannel;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Timer;
import java.util.TimerTask;

public class SocketClient {
    public static final String LOG_TAG = "websocket-client";
    /**
     * A single thread, so connection callbacks and channel I/O for this client run on the same
     * thread.
     */
    public final EventLoopGroup eventLoop = new NioEventLoopGroup(1);

    /**
     * Set only after a successful connect and never cleared here, so after a close it still refers
     * to the closed channel.
     */
    private Channel channel = null;
    private Bootstrap bootstrap;
    String domain;
    int port;

    SocketClientListener socketClientListener;

    public SocketClient(SocketClientListener listener, String domain,int port) {
        socketClientListener = listener;
        this.domain = domain;
        this.port = port;
    }

    /**
     * Returns at once; the outcome is reported through onConnectFail or onConnectSuccess.
     */
    public void connect() {
        eventLoop.execute(new Runnable() {
            @Override
            public void run() {
                doConnect();
            }
        });
    }

    public void disconnect() {
        try {
            if (channel != null) {
                // sync blocks until the close completes, which also fires the close listener if it
                // is still attached.
                channel.close().sync();
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            e.printStackTrace();
        }
    }

    private void doConnect() {
        try {
            // Built once and reused for every reconnect, with the same remote address, handler and
            // options.
            if (bootstrap == null) {
                bootstrap = new Bootstrap();
                bootstrap.group(eventLoop).channel(NioSocketChannel.class)
                        .handler(new ClientInitializer(this))
                        .remoteAddress(domain, port);
                bootstrap.option(ChannelOption.SO_KEEPALIVE, true);
                bootstrap.option(ChannelOption.TCP_NODELAY, true);
            }
            ChannelFuture future = bootstrap.connect();
            future.addListener((ChannelFuture f) -> {
                // A failure while connecting is reported here. A failure thrown synchronously is
                // reported in the catch below, so both paths end in onConnectFail.
                if (!f.isSuccess()) {
                    Log.e(LOG_TAG, "An error occurred while trying to connect.", f.cause());
                    if (socketClientListener != null) {
                        socketClientListener.onConnectFail();
                    }
                } else {
                    channel = f.channel();
                    addCloseDetectListener(channel);
                    if (socketClientListener != null) {
                        socketClientListener.onConnectSuccess();
                    }
                }
            });
        } catch (Throwable t) {
            Log.e(LOG_TAG, "Uups. An error occurred while trying to connect.", t);
            if (socketClientListener != null) {
                socketClientListener.onConnectFail();
            }
        }
    }

    private void addCloseDetectListener(Channel channel) {
        // The close future completes once per channel, whichever side closes it.
        channel.closeFuture().addListener(channelFutureListener);
    }

    public void scheduleConnect(long millisecond) {
        // Each call creates a Timer with its own thread, so doConnect runs on that thread. The
        // timer is cancelled after the single run so the thread ends.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                doConnect();
                timer.cancel();
            }
        }, millisecond);
    }
    /**
     * Requires a connected channel. It lets the caller close the channel without receiving
     * onCloseConnect.
     */
    public void removeCloseDetectListener() {
        channel.closeFuture().removeListener(channelFutureListener);
    }

    ChannelFutureListener channelFutureListener = new ChannelFutureListener() {
        @Override
        public void operationComplete(ChannelFuture future) throws Exception {
            if (socketClientListener != null) {
                // The value true is passed on every close, including closes started locally.
                socketClientListener.onCloseConnect(true);
            }
        }
    };

    public void sendData(byte[] data) {
        ByteBuffer byteBuffer = ByteBuffer.allocate(data.length);
        byteBuffer.put(data);
        // 进行转换读取操作
        ((Buffer) byteBuffer).flip();
        // Without a channel the data is dropped and the listener is told the connection is closed.
        if (channel == null) {
            if (socketClientListener != null) {
                socketClientListener.onCloseConnect(true);
            }
            return;
        }
        // The write goes through ClientOutboundHandler and then the 2-byte prepender, which cannot
        // represent payloads over 65535 bytes.
        channel.writeAndFlush(byteBuffer);
    }

    /**
     * Called by ClientInboundHandler on the event loop thread, with a buffer positioned at the
     * start of one frame's payload.
     */
    public void receiveData(ByteBuffer data) {
        if (socketClientListener != null) {
            socketClientListener.onReceiveData(data);
        }
    }

    public interface SocketClientListener {
        void onConnectFail();
        void onConnectSuccess();
        /**
         * Every call in this class passes true as remote.
         */
        void onCloseConnect(boolean remote);
        void onReceiveData(ByteBuffer data);
    }
}
