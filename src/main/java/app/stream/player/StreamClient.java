/*
 * Runs a two-way audio stream over a WebSocket: each incoming frame starts with a type byte, so
 * AAC audio can be queued in a ring buffer and decoded on a background thread into a stereo 44.1
 * kHz AudioTrack, while JSON replies can change the encoder bitrate. Outgoing PCM is AAC-encoded
 * and sent as type-1 frames with a timestamp. Control requests go out as type-0 JSON frames built
 * by mainRequest. setAuthorization must run first, because it creates the socket and stores the
 * ids that every request carries. The socket callback writes to the ring buffer and the playback
 * thread reads it; writes and the empty-buffer reset both lock on the buffer.
 */
package app.stream.player;

import android.annotation.SuppressLint;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.CountDownTimer;
import android.util.Log;

import co.zalrirex.stream.ThreadSafeRingBuffer;
import app.stream.dto.StreamBitrateInfo;
import app.stream.model.FacebookStreamConfig;
import app.stream.model.FacebookStreamInfo;
import app.stream.model.FacebookStreamRequest;
import app.stream.model.HttpRequest;
import app.stream.model.StreamHeartbeat;
import app.stream.socket.WebSocketClient;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.Date;

import co.zalrirex.codec.AacDecoder;
import co.zalrirex.codec.AacEncoder;
import co.zalrirex.stream.GsonUtils;
import zalroria.zalrirex.common.DigitalSignature2;

public class StreamClient implements WebSocketClient.SocketClientListener {

    /**
     * Holds received audio as frames, each a 2-byte big-endian length followed by that many
     * payload bytes. Its capacity is ten times the 37600-byte playback threshold.
     */
    public ThreadSafeRingBuffer tempDataAudio = new ThreadSafeRingBuffer(376000);
    public int BUFFERING = 1;
    public int PLAYING = 2;
    public int STOP = 3;
    /**
     * Changed only by the playback loop and by initThreadReadData. STOP is set once the loop
     * exits.
     */
    public int status = BUFFERING;
    public String nameStream;
    public String facebookId;
    public String SEND = "SEND";
    public String RECEIVE = "RECEIVE";
    public String STOPRECEIVE = "STOPRECEIVE";
    public String STOPSEND = "STOPSEND";
    public String MC = "MC";
    public String MOREINFOR = "MOREINFOR";
    public String operationComplete = "operationComplete";
    public WebSocketClient socketClient;
    public AudioTrack audioTrack;
    public AacDecoder aacDecoder;
    /**
     * Scratch buffers that only the playback loop uses, reused for every frame.
     */
    public byte[] dataAudio = new byte[4096];
    public byte[] outData = new byte[4096];
    public byte[] audioData = new byte[4096];
    public byte[] lengthInBytes = new byte[2];
    public AacEncoder aacEncoder;
    /**
     * Sized from the current encoder and replaced together with it, so an encode never writes past
     * its end.
     */
    public byte[] encodedData;
    /**
     * Millisecond timestamps for the 5-second reply check. responseTime is set when a type-0 reply
     * parses.
     */
    public long sendTime = 0, responseTime = 0;
    private Thread playbackReadData;
    /**
     * Volatile because socket callbacks set it while the playback thread reads it once per loop
     * pass.
     */
    private volatile boolean interrupted = false;
    private StreamListener streamListener;

    public StreamClient(StreamListener streamListener) {
        this.streamListener = streamListener;
        // Stereo 16-bit output at 44100 Hz in streaming mode, started at once so writes from the
        // loop play straight away.
        audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, 44100, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT, 4096, AudioTrack.MODE_STREAM);
        audioTrack.play();
        aacDecoder = new AacDecoder();
        aacDecoder.init();
        aacEncoder = new AacEncoder();
        aacEncoder.initLiveStream(128000, 44100, 2);
        encodedData = new byte[aacEncoder.getBufferSize()];
    }


    /**
     * Runs on the playback thread until interrupted is set. It waits in BUFFERING until 37600
     * bytes are queued, for example a hundred 374-byte payloads with their prefixes, and drops
     * back to BUFFERING below 1128 bytes. This gap keeps playback from switching state on every
     * frame.
     */
    private void playAudioLoop() {
        while (!interrupted) {
            try {
                int lengthTempBytes = tempDataAudio.checkSpace(false);
                if (status == BUFFERING) {
                    if (lengthTempBytes >= 37600) {
                        status = PLAYING;
                    } else {
                        status = BUFFERING;
                    }
                }
                if (status == PLAYING) {
                    // The state switches here, but the rest of this pass still plays one frame if
                    // any bytes remain.
                    if (lengthTempBytes < 1128) {
                        status = BUFFERING;
                    }
                    if (lengthTempBytes > 0) {
                        tempDataAudio.read(lengthInBytes, 2);
                        ByteBuffer dataExtractor = ByteBuffer.allocate(2);
                        dataExtractor = dataExtractor.put(lengthInBytes);
                        dataExtractor.flip();
                        // The length comes from the 2-byte big-endian prefix written in
                        // handleConnectCompleted.
                        short lengthSizeRead = dataExtractor.getShort();
                        // A length above the 380-byte cap that the receiver enforces means the
                        // reader has lost frame alignment, so all buffered data is dropped and
                        // buffering starts again.
                        if (lengthSizeRead > 380) {
                            status = BUFFERING;
                            tempDataAudio.reset();
                        } else {
                            tempDataAudio.read(dataAudio, lengthSizeRead);
                            ByteBuffer.wrap(dataAudio).get(audioData, 0, lengthSizeRead);
                            int decodeSize = aacDecoder.decodeFrame(audioData, outData, lengthSizeRead);
                            if (decodeSize > 0) {
                                audioTrack.write(outData, 0, outData.length);
                            } else {
                                Log.e("ssssss", "decodeSize small" + decodeSize);
                            }
                        }
                    } else {
                        // The check is repeated under the writer's lock, so a frame written
                        // between the two checks is not erased by the reset.
                        synchronized (tempDataAudio) {
                            if (tempDataAudio.checkSpace(false) == 0) {
                                tempDataAudio.reset();
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // On any failure, queued audio is discarded and the loop goes back to buffering
                // instead of exiting.
                status = BUFFERING;
                tempDataAudio.reset();
                e.printStackTrace();
            }
            if (interrupted) {
                Log.e("ssssss", "interrupted");
                status = STOP;
                // The decoder is closed here, which is why initThreadReadData builds a new one
                // before it restarts the thread.
                aacDecoder.close();
                Thread.currentThread().interrupt();
                break;
            }
        }
    }

    /**
     * Only sets the flag. The loop notices it at the end of its current pass.
     */
    public void closeThreadReceive() {
        interrupted = true;
    }

    public boolean getStatus() {
        return status != STOP;
    }

    /**
     * Sends a config request with the stored stream and account ids plus the given names and
     * server value.
     */
    public void moreInfo(String method, String streamName, String facebookName, String fromServer) {
        FacebookStreamConfig facebookStreamConfig = new FacebookStreamConfig();
        facebookStreamConfig.streamId = nameStream;
        facebookStreamConfig.facebookId = facebookId;
        facebookStreamConfig.facebookName = facebookName;
        facebookStreamConfig.streamName = streamName;
        facebookStreamConfig.fromServer = fromServer;
        String parameters = GsonUtils.serialize(facebookStreamConfig);
        HttpRequest mainRequest = mainRequest(method, parameters);
        sendRequestToSocket(mainRequest);
    }

    /**
     * Notifies the listener first, then stops playback and disconnects. This needs
     * setAuthorization to have created the socket.
     */
    @Override
    public void onCloseConnect(String reson) {
        if (streamListener != null) {
            streamListener.onCloseConnect(reson);
        }
        closeThreadReceive();
        onDisconnectStream();
    }

    @Override
    public void onConnectFail() {
        interrupted = true;
        if (streamListener != null) {
            streamListener.onConnectFail();
        }
    }

    @Override
    public void onConnectSuccess() {
        if (streamListener != null) {
            streamListener.onConnectSuccess();
        }
    }

    public void onDisconnectStream() {
        socketClient.disconnect();
    }

    /**
     * Each received frame makes sure the playback thread is running before the frame is queued.
     */
    @Override
    public void onReceiveData(ByteBuffer buffer) {
        initThreadReadData();
        handleConnectCompleted(buffer);
    }

    public void onReconnectStream() {
        socketClient.scheduleConnect(5L);
    }

    /**
     * After this call, socket events still stop playback but no longer reach the caller.
     */
    public void removeListener() {
        streamListener = null;
        if (socketClient != null) {
            socketClient.removeCloseDetectListener();
        }
    }

    public void resetEncoder() {
        aacEncoder = new AacEncoder();
        aacEncoder.initLiveStream(128000, 44100, 2);
        encodedData = new byte[aacEncoder.getBufferSize()];
    }

    /**
     * Builds a frame of type byte 1, an 8-byte big-endian timestamp and the AAC bytes. For
     * example, 300 encoded bytes give a 309-byte frame. Without a socket, the frame is dropped and
     * the listener gets socketNull.
     */
    public void sendAudioToSocket(byte[] data, long currentTime) {
        int encodedLen = aacEncoder.encodeFrame(data, encodedData);
        short sizeArrayData = (short) (encodedLen + 9);
        ByteBuffer dataBuffer = ByteBuffer.allocate(sizeArrayData);
        dataBuffer.put((byte) 1);
        dataBuffer.putLong(currentTime);
        dataBuffer.put(encodedData, 0, encodedLen);
        dataBuffer.flip();
        byte[] bytes = new byte[sizeArrayData];
        dataBuffer.get(bytes);
        dataBuffer.clear();
        if (socketClient != null) {
            socketClient.sendData(bytes);
        } else {
            if (streamListener != null) {
                streamListener.socketNull();
            }
        }
    }

    public void sendDataStream(String method) {
        StreamHeartbeat heartbeat = new StreamHeartbeat();
        heartbeat.streamId = nameStream;
        heartbeat.facebookId = facebookId;
        heartbeat.timestamp = new Date().getTime();
        String parameters = GsonUtils.serialize(heartbeat);
        HttpRequest httpRequest = mainRequest(method, parameters);
        sendRequestToSocket(httpRequest);
    }


    /**
     * Starts a 5-second CountDownTimer, which needs a thread with a Looper such as the main
     * thread, and then sends a heartbeat. At the end, the listener gets true if no reply arrived,
     * or if one arrived more than 5000 ms after sending, and false otherwise. Both timestamps are
     * then cleared.
     */
    public void sendDataStreamSendWithCallback(String method, Send5SecondListener send5SecondListener) {
        responseTime = 0;
        sendTime = new Date().getTime();
        new CountDownTimer(5000, 1000) {

            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                if (send5SecondListener != null) {
                    if (responseTime != 0 && sendTime != 0) {
                        boolean send5Second = (responseTime - sendTime) > 5 * 1000;
                        send5SecondListener.send5Second(send5Second);
                    }
                    if (sendTime != 0 && responseTime == 0) {
                        send5SecondListener.send5Second(true);
                    }
                }
                responseTime = 0;
                sendTime = 0;
            }
        }.start();
        StreamHeartbeat heartbeat = new StreamHeartbeat();
        heartbeat.streamId = nameStream;
        heartbeat.facebookId = facebookId;
        heartbeat.timestamp = new Date().getTime();
        String parameters = GsonUtils.serialize(heartbeat);
        HttpRequest httpRequest = mainRequest(method, parameters);
        sendRequestToSocket(httpRequest);
    }

    public void sendDoNothing() {
        FacebookStreamRequest streamRequest = new FacebookStreamRequest();
        streamRequest.streamId = nameStream;
        streamRequest.facebookId = facebookId;
        String parameters = GsonUtils.serialize(streamRequest);
        HttpRequest httpRequest = mainRequest("DONOTHING", parameters);
        sendRequestToSocket(httpRequest);
    }

    public void sendMC(String method) {
        FacebookStreamInfo streamInfo = new FacebookStreamInfo();
        streamInfo.streamId = nameStream;
        streamInfo.facebookId = facebookId;
        String parameters = GsonUtils.serialize(streamInfo);
        HttpRequest httpRequest = mainRequest(method, parameters);
        sendRequestToSocket(httpRequest);
    }

    /**
     * Wraps the serialized request as type byte 0 followed by its UTF-8 JSON, the same framing the
     * receiver uses for replies. If the encoding fails the body stays empty and only the type byte
     * is sent. Without a socket, nothing is sent.
     */
    public void sendRequestToSocket(HttpRequest httpRequest) {
        String parameters = GsonUtils.serialize(httpRequest);
        byte[] bodyData = new byte[0];
        try {
            bodyData = parameters.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        short sizeArrayData = (short) (1 + bodyData.length);
        ByteBuffer dataBuffer = ByteBuffer.allocate(sizeArrayData);
        //type
        dataBuffer.put((byte) 0);
        dataBuffer.put(bodyData);
        dataBuffer.flip();
        byte[] bytes = new byte[sizeArrayData];
        dataBuffer.get(bytes);
        dataBuffer.clear();
        if (socketClient != null) {
            socketClient.sendData(bytes);
        }
    }

    @SuppressLint("StaticFieldLeak")
    public void setAuthorization(String nameStream, String facebookId, String ip, int port) {
        socketClient = new WebSocketClient(this, ip, port);
        this.nameStream = nameStream;
        this.facebookId = facebookId;
        interrupted = false;
        socketClient.connect();
    }

    /**
     * Rebuilds the encoder at the new bitrate. The next sendAudioToSocket call uses it, and
     * encodedData is resized to match.
     */
    public void updateBitrate(int bitrate) {
        aacEncoder = new AacEncoder();
        aacEncoder.initLiveStream(bitrate, 44100, 2);
        encodedData = new byte[aacEncoder.getBufferSize()];
    }

    private void handleConnectCompleted(ByteBuffer buffer) {
        byte type = buffer.get();
        int lengthTempBytes = buffer.remaining();
        // Frames over 380 bytes are skipped. The playback loop uses the same cap to detect
        // misalignment.
        if (Math.abs(lengthTempBytes) > 380) {
            Log.e("LIVESTREAM", "lengthTempBytes " + lengthTempBytes);
            return;
        }
        byte[] bytes = new byte[lengthTempBytes];
        buffer.get(bytes);
        if (type == 1) {
            short sizeArrayData = (short) (lengthTempBytes + 2);
            ByteBuffer dataBuffer = ByteBuffer.allocate(sizeArrayData);
            // length prefix holds the payload size only
            dataBuffer.putShort((short) lengthTempBytes);
            dataBuffer.put(bytes);
            dataBuffer.flip();
            byte[] dataAudio = new byte[sizeArrayData];
            dataBuffer.get(dataAudio);
            dataBuffer.clear();
            synchronized (tempDataAudio) {
                tempDataAudio.write(dataAudio, sizeArrayData);
            }
        } else if (type == 0) {
            try {
                String info = new String(bytes, "UTF-8");
                StreamBitrateInfo bitrateInfo = GsonUtils.deserialize(info, StreamBitrateInfo.class);
                if (bitrateInfo != null) {
                    // Any reply that parses marks the response time used by the 5-second check,
                    // whether or not it carries a bitrate.
                    responseTime = new Date().getTime();
                    if (bitrateInfo.bitrate != null) {
                        Log.e("LIVESTREAM", "e " + bitrateInfo.bitrate);
                        updateBitrate(bitrateInfo.bitrate.intValue());
                        return;
                    }
                }
            } catch (Exception e) {
                Log.e("LIVESTREAM", "e " + e.getMessage());
                e.printStackTrace();
            }
        } else {
            Log.e("LIVESTREAM", "type " + type);
        }
    }

    /**
     * Every request is a POST carrying the action, the stream name, and the parameters JSON after
     * it passes through DigitalSignature2.encryption.
     */
    private HttpRequest mainRequest(String method, String parameters) {
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.method = "POST";
        httpRequest.setParam("action", method);
        httpRequest.setParam("streamName", nameStream);
        String encodedParameters = DigitalSignature2.encryption(parameters);
        httpRequest.setParam("parameters", encodedParameters);
        return httpRequest;
    }

    /**
     * Leaves a live thread alone. If an earlier thread has ended, its decoder was closed, so a new
     * decoder is built and buffering restarts before a new thread starts.
     */
    private void initThreadReadData() {
        if (playbackReadData != null && playbackReadData.isAlive()) {
            return;
        }
        if (playbackReadData != null) {
            aacDecoder = new AacDecoder();
            aacDecoder.init();
            status = BUFFERING;
        }
        playbackReadData = new Thread(() -> playAudioLoop());
        playbackReadData.start();
    }

    /**
     * Receives true when a heartbeat reply was missing or took more than five seconds.
     */
    public interface Send5SecondListener {
        void send5Second(boolean over5Second);
    }


    /**
     * Socket events are forwarded through this interface. socketNull reports audio that was sent
     * before any socket existed.
     */
    public interface StreamListener {
        void onCloseConnect(String description);

        void onConnectFail();

        void onConnectSuccess();

        void socketNull();
    }
}
