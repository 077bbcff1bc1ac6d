/*
 * Plays a live audio stream received over a socket, and sends control requests and encoded
 * microphone audio back. setAuthorization opens the SocketClient. Each received frame first makes
 * sure a playback thread is running, then its leading type byte marks it as either a JSON control
 * reply or a timestamped AAC packet; audio packets are queued in a shared ring buffer behind a
 * 2-byte length prefix. The playback thread waits until enough data is buffered, then drains
 * packets, decodes them and writes PCM to an AudioTrack that stays muted until playing. Outgoing
 * requests are JSON wrapped in a Request and framed with type byte 0, while outgoing audio is
 * AAC-encoded and framed with type byte 1 and a timestamp. The volatile interrupted flag ends the
 * playback thread, which then closes the decoder and sets status to STOP so that the next start
 * builds a fresh decoder.
 */
package co.zalrirex.room;

import android.annotation.SuppressLint;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.CountDownTimer;
import android.util.Log;

import co.zalrirex.codec.AacDecoder;
import co.zalrirex.codec.AacEncoder;
import co.zalrirex.netty.SocketClient;
import co.zalrirex.stream.DoNothingLiveStreamRequest;
import co.zalrirex.stream.GsonUtils;
import co.zalrirex.stream.McRequest;
import co.zalrirex.stream.MoreInforDataRequest;
import co.zalrirex.stream.Request;
import co.zalrirex.stream.ThreadSafeRingBuffer;
import co.zalrirex.stream.UpdateBitrateRespone;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.Date;

import zalroria.zalrirex.common.DigitalSignature2;

public class LiveStreamPlayer implements SocketClient.SocketClientListener {

    SocketClient socketClient;
    String nameStream;
    String facebookId;
    private LiveStreamListener streamListener;
    /**
     * Holds incoming packets as a 2-byte big-endian length, an 8-byte timestamp and an AAC frame;
     * the socket callback writes them and the playback thread drains them. At 376,000 bytes it is
     * ten times the 37,600-byte start threshold.
     */
    ThreadSafeRingBuffer tempDataAudio = new ThreadSafeRingBuffer(376_000);
    /**
     * BUFFERING lasts until the start threshold is reached and PLAYING follows; STOP is set once
     * the playback thread has exited and closed the decoder.
     */
    int BUFFERING = 1, PLAYING = 2, STOP = 3;
    int status = BUFFERING;
    AudioTrack audioTrack;
    AacDecoder aacDecoder;

    AacEncoder aacEncoder;
    byte[] encodedData;

    /**
     * Action names that callers pass to the send methods, where each becomes the request's action
     * parameter.
     */
    public String SEND = "SEND";
    public String RECEIVE = "RECEIVE";
    public String STOPRECEIVE = "STOPRECEIVE";
    public String STOPSEND = "STOPSEND";
    public String MC = "MC";
    public String MOREINFOR = "MOREINFOR";

    private Send5SecondListener send5SecondListener;

    public LiveStreamPlayer(LiveStreamListener streamListener) {
        this.streamListener = streamListener;

        // 44.1 kHz stereo 16-bit output; each later 4096-byte write is 1024 frames of 4 bytes,
        // about 23 ms of sound.
        audioTrack = new AudioTrack(
                AudioManager.STREAM_MUSIC, 44100,
                AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT,
                4096, AudioTrack.MODE_STREAM);

        // start audio muted until data is buffered
        audioTrack.play();
        audioTrack.setStereoVolume(0, 0);

        aacDecoder = new AacDecoder();
        aacDecoder.init();

        aacEncoder = new AacEncoder();
        // Default outgoing bitrate of 128000; updateBitrate and resetEncoder rebuild the encoder
        // with the same sample rate and channel count.
        aacEncoder.initLiveStream(128000, 44100, 2);
        // Must be resized whenever the encoder is replaced, because sendAudioToSocket encodes each
        // frame into it.
        encodedData = new byte[aacEncoder.getBufferSize()];
    }

    @Override
    public void onConnectFail() {
        // Makes any running playback thread exit at the end of its current loop pass.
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

    @Override
    public void onReceiveData(ByteBuffer data) {
        // Starting the reader before queueing gives the first audio packet a consumer; the call
        // returns at once if the thread is already alive.
        initThreadReadData();
        handleConnectCompleted(data);
    }

    public boolean getStatus() {
        // True while buffering or playing, and false only after the playback thread has stopped.
        return status != STOP;
    }

    public void closeThreadReceive() {
        interrupted = true;
    }

    @SuppressLint("StaticFieldLeak")
    public void setAuthorization(String nameStream, String facebookId, String serverRTMP, int port) {
        // Each call makes a new SocketClient, so later sends and disconnects go to the most recent
        // connection.
        socketClient = new SocketClient(this, serverRTMP, port);

        this.nameStream = nameStream;
        this.facebookId = facebookId;
        // Cleared before connecting; if it were still set, a thread started by the next received
        // frame would skip its loop and exit at once.
        interrupted = false;
        socketClient.connect();
    }

    @Override
    public void onCloseConnect(boolean closeFromServer) {
        if (streamListener != null) {
            streamListener.onCloseConnect(closeFromServer);
        }
        // The listener hears about the close first, then playback stops and the socket is
        // disconnected.
        closeThreadReceive();
        onDisconnectStream();
    }

    public void onReconnectStream() {
        socketClient.scheduleConnect(5);
    }


    public void removeListener() {
        socketClient.removeCloseDetectListener();
    }

    public void onDisconnectStream() {
        socketClient.disconnect();
    }


    /**
     * Volatile because socket callbacks or the caller's thread write it, and the playback thread
     * reads it on every pass.
     */
    private volatile boolean interrupted = false;
    private Thread playbackReadData;

    private void initThreadReadData() {
        // Keeps one playback thread at a time, so repeated onReceiveData calls reuse it.
        if (playbackReadData != null && playbackReadData.isAlive()) {
            return;
        }
        // The previous thread closed the decoder when it exited, so a new decoder is built and
        // buffering starts over.
        if (status == STOP) {
            aacDecoder = new AacDecoder();
            aacDecoder.init();
            status = BUFFERING;
        }
        playbackReadData = new Thread(() -> {
            while (!interrupted) {
                try {
                    // Readable bytes, length prefixes included.
                    int dataSize = tempDataAudio.checkSpace(false);

                    if (status == BUFFERING) {
                        // Playback starts once 3760 * 10 = 37,600 bytes are queued. After that the
                        // loop never returns to BUFFERING, so later underruns are not buffered
                        // again.
                        if (dataSize >= 3760 * 10) {
                            status = PLAYING;
                        } else {
                            status = BUFFERING;
                        }
                    }
                    if (status == PLAYING) {
                        if (dataSize > 0) {
                            // each packet is prefixed with a 2-byte length
                            byte[] dataSizeByte = new byte[2];
                            // The prefix was written big-endian with putShort, and ByteBuffer
                            // reads big-endian by default, so the bytes 0x03 0xE8 give 1000.
                            tempDataAudio.read(dataSizeByte, 2);
                            ByteBuffer b = ByteBuffer.allocate(2);
                            b.put(dataSizeByte);
                            b.flip();
                            short packetSize = b.getShort();
                            // A length below the 8-byte timestamp, or above what is queued after
                            // the prefix, cannot be resynchronised, so the whole buffer is
                            // discarded.
                            if (packetSize < 8 || packetSize > dataSize - 2) {
                                tempDataAudio.reset();
                            } else {
                                byte[] tempData = new byte[packetSize];

                                tempDataAudio.read(tempData, packetSize);
                                ByteBuffer packetBuffer = ByteBuffer.wrap(tempData);
                                // Moves past the 8-byte timestamp so that the rest is the AAC
                                // frame; a 1000-byte packet leaves a 992-byte frame.
                                long timestamp = packetBuffer.getLong();
                                int aacFrameSize = packetBuffer.remaining();
                                byte[] aacSampleBuffer = new byte[aacFrameSize];
                                byte[] outPCM = new byte[4096];
                                packetBuffer.get(aacSampleBuffer);

                                try {
                                    // Decoding errors are logged and do not end the loop.
                                    aacDecoder.decodeFrame(aacSampleBuffer, outPCM, aacFrameSize);
                                } catch (Exception e) {
                                    e.printStackTrace();

                                }
                                // Unmutes the track, which the constructor started at zero volume.
                                audioTrack.setStereoVolume(1, 1);
                                audioTrack.write(outPCM, 0, 4096);
                            }
                        } else {
                            // Synchronizes on the same object as the socket-side write, so a
                            // packet written between the empty check and the reset is not thrown
                            // away; resetting an empty buffer puts both pointers back to 0.
                            synchronized (tempDataAudio) {
                                if (tempDataAudio.checkSpace(false) == 0) {
                                    tempDataAudio.reset();
                                }
                            }
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Status becomes STOP and the decoder is closed, which is why the next
                // initThreadReadData call builds a new decoder.
                if (interrupted) {
                    status = STOP;
                    aacDecoder.close();
                    Thread.currentThread().interrupt();
                    break;
                }
            }

        });
        playbackReadData.start();

    }


    private void handleConnectCompleted(ByteBuffer responseByte) {

        // 0x00 marks a JSON control reply and 0x01 an audio packet; any other type is only
        // printed.
        byte responseType = responseByte.get();

        byte[] bodyByte = new byte[responseByte.remaining()];
        responseByte.get(bodyByte);
        if (responseType == 0x00) {
            // 0x00 : response type
            try {
                String dataOfPacket = new String(bodyByte, "UTF-8");
                UpdateBitrateRespone streamData = GsonUtils.deserialize(dataOfPacket, UpdateBitrateRespone.class);
                if (streamData != null) {
                    // Recording the reply time lets the pending five-second check in
                    // sendDataStreamSendWithCallback see that the server answered.
                    responseTime = new Date().getTime();
                    if (streamData.bitrate != null) {
                        // A bitrate in the reply rebuilds the outgoing encoder at that rate.
                        updateBitrate(streamData.bitrate.intValue());
                    }
                }
            } catch (Exception e) {
                Log.e("SSSSSS", "e " + e.getMessage());
                e.printStackTrace();
            }
        } else if (responseType == 0x01) {
            //time stamp 8byte + audio data src_len - 9 byte
            //0x01 : audio data
            int dataSize = bodyByte.length;
            // The body needs at least 8 bytes for the timestamp and at most 32767 so that its
            // length fits the signed 2-byte prefix the reader decodes.
            if (dataSize < 8 || dataSize > Short.MAX_VALUE) {
                Log.e("LIVESTREAM", "invalid audio packet size " + dataSize);
                return;
            }
            // A packet is dropped whole when prefix plus body do not fit, so the buffer never
            // holds a prefix without its body; a 1000-byte body needs 1002 free bytes.
            if (tempDataAudio.checkSpace(true) < dataSize + 2) {
                Log.e("LIVESTREAM", "audio buffer full, packet dropped");
                return;
            }
            // For example, a 1000-byte body is queued as 0x03 0xE8 followed by the 1000 bytes.
            short packetLength = (short) dataSize;
            ByteBuffer b = ByteBuffer.allocate(dataSize + 2);
            b.putShort(packetLength);
            b.put(bodyByte);
            b.flip();
            byte[] tempData = new byte[packetLength + 2];
            b.get(tempData);
            b.clear();
            // Synchronized together with the reader's empty-buffer reset.
            synchronized (tempDataAudio) {
                tempDataAudio.write(tempData, packetLength + 2);
            }
        } else {
            System.out.println("Response type = " + responseType);
        }
    }

    public void updateBitrate(int bitrate) {
        // Replaces the encoder and its output buffer together, so later sendAudioToSocket calls
        // encode at the new bitrate.
        aacEncoder = new AacEncoder();
        aacEncoder.initLiveStream(bitrate, 44100, 2);
        encodedData = new byte[aacEncoder.getBufferSize()];
    }

    public void resetEncoder() {
        // Restores the constructor's 128000 encoder.
        aacEncoder = new AacEncoder();
        aacEncoder.initLiveStream(128000, 44100, 2);
        encodedData = new byte[aacEncoder.getBufferSize()];
    }

    public void sendDataStream(String action) {
        SendDataRequest request = new SendDataRequest();
        request.streamId = nameStream;
        request.facebookId = facebookId;
        request.timestamp = new Date().getTime();
        String requestStr = GsonUtils.serialize(request);
        sendRequestToSocket(mainRequest(action, requestStr));
    }

    /**
     * Epoch milliseconds of the last timed send and of the last control reply; 0 means not set.
     */
    long sendTime = 0, responseTime = 0;

    public void sendDataStreamSendWithCallback(String action, Send5SecondListener send5SecondListener) {
        // Both values are set before the timer starts, so only a reply that arrives after this
        // call can set responseTime.
        responseTime = 0;
        sendTime = new Date().getTime();
        // Fires once after 5000 ms, and the 1000 ms ticks do nothing. CountDownTimer posts through
        // a Handler, so it needs a thread with a Looper.
        final CountDownTimer countDownTimerForInternet = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                if (send5SecondListener != null) {
                    // A reply arrived, so the result tells whether it came more than 5000 ms after
                    // the send.
                    if (responseTime != 0 && sendTime != 0) {
                        Log.e("send5Second ", sendTime + "  " + responseTime);
                        send5SecondListener.send5Second(responseTime - sendTime > 5000);
                    }
                    // No reply within the window is reported as over five seconds.
                    if (sendTime != 0 && responseTime == 0) {
                        send5SecondListener.send5Second(true);
                        Log.e("send5Second ", sendTime + "  " + responseTime);
                    }
                }
                // Both are cleared after reporting, so a timer that finishes later without a new
                // send sees sendTime 0 and reports nothing.
                responseTime = 0;
                sendTime = 0;
            }

        };
        countDownTimerForInternet.start();
        this.send5SecondListener = send5SecondListener;
        SendDataRequest request = new SendDataRequest();
        request.streamId = nameStream;
        request.facebookId = facebookId;
        request.timestamp = new Date().getTime();
        String requestStr = GsonUtils.serialize(request);
        sendRequestToSocket(mainRequest(action, requestStr));
    }

    public void sendMC(String action) {
        McRequest request = new McRequest();
        request.streamId = nameStream;
        request.facebookId = facebookId;
        String requestStr = GsonUtils.serialize(request);
        sendRequestToSocket(mainRequest(action, requestStr));
    }

    public void moreInfo(String action, String streamName, String facebookName) {
        MoreInforDataRequest request = new MoreInforDataRequest();
        // streamId comes from the connected stream name, while the streamName argument goes into
        // the body as a separate field.
        request.streamId = nameStream;
        request.facebookId = facebookId;
        request.facebookName = facebookName;
        request.streamName = streamName;
        String requestStr = GsonUtils.serialize(request);
        sendRequestToSocket(mainRequest(action, requestStr));
    }

    public void sendDoNothing() {
        DoNothingLiveStreamRequest doNothingStreamRequest = new DoNothingLiveStreamRequest();
        doNothingStreamRequest.streamId = nameStream;
        doNothingStreamRequest.facebookId = facebookId;
        String requestStr = GsonUtils.serialize(doNothingStreamRequest);
        // Uses the fixed DONOTHING action instead of one supplied by the caller.
        sendRequestToSocket(mainRequest(DoNothingLiveStreamRequest.DONOTHING, requestStr));
    }

    /**
     * Builds the outer envelope: method POST and three single-value params, with the inner JSON
     * passed through DigitalSignature2.encryption.
     */
    private Request mainRequest(String action, String requestStr) {
        Log.e("LIVESTREAM", "action " + action);
        Log.e("LIVESTREAM", "request " + requestStr);
        Request request = new Request();
        request.method = "POST";
        request.setParam("action", action);
        request.setParam("streamName", nameStream);
        request.setParam("parameters", DigitalSignature2.encryption(requestStr));
        return request;
    }

    void sendRequestToSocket(Request body) {
        // Stays empty if UTF-8 encoding fails, which gives a one-byte frame holding only the type
        // byte.
        byte[] bodyBytes = {};
        try {
            bodyBytes = GsonUtils.serialize(body).getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Type byte 0 comes first, then the UTF-8 JSON; a 200-byte body gives a 201-byte frame.
        int dataSize = bodyBytes.length + 1; //1 for requestType
        short frameSize = (short) dataSize;
        ByteBuffer dataByteBuffer = ByteBuffer.allocate(frameSize);
        dataByteBuffer.put((byte) 0);
        dataByteBuffer.put(bodyBytes);
        dataByteBuffer.flip();
        byte[] val = new byte[frameSize];
        dataByteBuffer.get(val);
        dataByteBuffer.clear();
        socketClient.sendData(val);
    }

    public void sendAudioToSocket(byte[] dataEncod, long timestamp) {
        // size is the encoded length written into encodedData, and only that many bytes are sent.
        int size = aacEncoder.encodeFrame(dataEncod, encodedData);

        // 1 byte type + 8 bytes timestamp + encoded frame
        short frameSize = (short) (size + 9);
        // A 300-byte encoded frame becomes 1 + 8 + 300 = 309 bytes; type byte 1 matches the audio
        // type used for incoming frames.
        ByteBuffer b = ByteBuffer.allocate(frameSize);
        b.put((byte) 1);
        b.putLong(timestamp);
        b.put(encodedData, 0, size);
        b.flip();
        byte[] val = new byte[frameSize];
        b.get(val);
        b.clear();
        socketClient.sendData(val);
    }

    /**
     * Receives the connection events forwarded from the socket callbacks.
     */
    public interface LiveStreamListener {
        void onCloseConnect(boolean close);

        void onConnectSuccess();

        void onConnectFail();
    }

    /**
     * Receives the result of sendDataStreamSendWithCallback: true when no reply came, or when it
     * came after 5000 ms.
     */
    public interface Send5SecondListener {
        void send5Second(boolean over5Second);
    }
}
