/*
 * Streams effect-processed audio from a socket server into a pre-sized PCM file and plays that
 * file through an AudioTrack. setStreamListener(listener, host) connects and must run before the
 * request methods, since it creates the stream name that every request carries. The constructor
 * calls init, which starts a thread that zero-fills the file and builds statusFileArrayList with
 * one slot per 4096 bytes. Socket frames are parsed in the data callback and audio packets are
 * queued in tempDataAudio; a reader thread decodes each packet into its slot and stamps the slot
 * with the effects hash. The player thread reads the file slot by slot and buffers while the slots
 * ahead carry a different hash, and stopAll sets the flag that ends the reader, player and parser
 * loops.
 */
package co.zalrirex.stream;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;

import co.zalrirex.codec.AacDecoder;
import co.zalrirex.codec.AacFileDecoder;
import co.zalrirex.codec.MP3Decoder;
import co.zalrirex.codec.SoxEffects;

import com.koushikdutta.async.AsyncServer;
import com.koushikdutta.async.AsyncSocket;
import com.koushikdutta.async.ByteBufferList;
import com.koushikdutta.async.DataEmitter;
import com.koushikdutta.async.Util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Date;
import java.util.UUID;
import java.util.concurrent.locks.ReentrantLock;

import zalroria.zalrirex.common.DigitalSignature2;
import zalroria.zalrirex.data.session.response.NewEffects;

public class StreamPlayer {
  /**
   * Set when the player first finds its current slot not ready; together with timeFirstLoadSlow it
   * measures how long the stall has lasted.
   */
  boolean isFirstTimeLoadSlow;
  String nameStream;
  AsyncSocket socket;
  private Thread playbackReadData;
  private Thread decodeThread;
  private Thread playbackPlayer;
  private StreamListener streamListener;
  private MP3Decoder beatDecoder = null;
  private AacFileDecoder vocalDecoder = null;
  private byte[] buffer;
  private byte[] vocalBuffer;
  private float[] floatBuffer;
  private float[] vocalFloatBuffer;
  private float vocalVolume = 1.0f;
  private float beatVolume = 1.0f;
  /**
   * Stop flag read by the reader thread, the player thread and the socket parser; threadGenPcm and
   * initThreadPlayer clear it again.
   */
  private volatile boolean interrupted = false;

  public String status = "PLAY";
  private int delay = 0;

  private String type = "AUDIO";

    /**
     * One entry per 4096-byte slot of the PCM file (1024 stereo 16-bit frames). Each is -1 after
     * pre-allocation, then the effects hash of the packet last written there. It stays null until
     * the pre-allocation thread sizes it.
     */
    long[] statusFileArrayList = null;

    public long[] getStatusFileArrayList() {
        return statusFileArrayList;
    }

  /**
   * Raw socket bytes waiting to be framed, with room for 40960 bytes.
   */
  RingBuffer tempData;

    /**
     * Queue of audio packets, each stored behind its own 2-byte length prefix; guarded by lock.
     */
    RingBuffer tempDataAudio;

  /**
   * Parser state kept across data callbacks: READLENGTH expects a 2-byte prefix, and READDATA
   * waits for dataLength bytes of frame body.
   */
  String readStatus = "READLENGTH";
  short dataLength = 0;
  /**
   * True after a PAUSE was sent because tempDataAudio passed 1,000,000 bytes, and cleared when it
   * drains below 500,000, so each threshold sends only one request.
   */
  boolean isFullBuffer;
  ReentrantLock lock;
  private String pcmPath;
  /**
   * Three handles on the same file give the pre-allocation, the decode writer and the player
   * independent file pointers.
   */
  private RandomAccessFile randomAccessFilePCM;
  private RandomAccessFile randomAccessFileWriteEffect;
  private RandomAccessFile randomAccessFilePlayer;

    private volatile boolean pausedPlayer;

    private boolean mutedPlayer;

  /**
   * Byte offset of the next read in the PCM file. It only moves in 4096-byte steps, so position /
   * 4096 is the slot index.
   */
  int position = 0;
  long timeFirstLoadSlow = 0;

  /**
   * Either BUFFERING or PLAYING; switched by the player loop.
   */
  String statusPlayer = "BUFFERING";

  public Context context;

  /**
   * Hash of the current effect settings. Packets tagged with any other value are dropped, and only
   * slots stamped with this value count as ready.
   */
  long hashCode;
  private String vocalPath;
  NewEffects newEffects;

    /**
     * Opens the three file handles, hashes the effects and calls init, which starts
     * pre-allocation. Any failure is only printed, which leaves the object partly set up; the ring
     * buffers and lock are created afterwards, so they exist even then.
     */
    public StreamPlayer(Context c, String pcmPath, String type, NewEffects newEffects, String sourcePath, String vocalPath, int delay) {
        context = c;
        this.pcmPath = pcmPath;
        this.type = type;

        try {

            randomAccessFilePCM = new RandomAccessFile(pcmPath, "rw");
            randomAccessFileWriteEffect = new RandomAccessFile(pcmPath, "rw");
            randomAccessFilePlayer = new RandomAccessFile(pcmPath, "rw");
            pausedPlayer = false;
            mutedPlayer = false;
            interrupted = false;
            hashCode = hash(GsonUtils.serialize(newEffects));

            this.vocalPath = vocalPath;
            this.newEffects = newEffects;

            init(sourcePath, vocalPath, delay);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        tempData = new RingBuffer(4096 * 10);
        tempDataAudio = new RingBuffer(1224000);

        lock = new ReentrantLock();
        isFullBuffer = false;
    }

  public void setStreamListener(StreamListener streamListener) {
    this.streamListener = streamListener;
  }

  /**
   * Runs on its own thread: drops queued audio, moves the player to slot packageIndex and asks the
   * server to stream from frame packageIndex * 1024 (slot 10 gives byte 40960 and frame 10240).
   * The hash is unchanged, so slots already filled with the current effects stay playable.
   */
  public void seekTo(int packageIndex) {
    Thread t = new Thread() {
      public void run() {
        try {

          lock.lock();
          try {
            tempDataAudio.reset();
          } finally {
            lock.unlock();
          }
          // Shares the monitor with the player loop, so position and the file pointer change
          // between two 4096-byte reads, never in the middle of one.
          synchronized (StreamPlayer.this) {
            position = packageIndex * 4096;
            randomAccessFilePlayer.seek(position);
          }

          updateStream(packageIndex * 1024, newEffects);

        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    };
    t.start();
  }

  public String getPcmPath() {
    return pcmPath;
  }

  /**
   * Initializes the MP3 Player.
   *
   * @param beat        path of beat mp3 file.
   * @param vocal       path of vocal aac file.
   */
  public void init(String beat, final String vocal, int delay) throws Exception {

    this.delay = delay;

      if (!new File(beat).exists()) {
          throw new FileNotFoundException("File 1 not found");
      }
        beatDecoder = new MP3Decoder();
      if (vocal != null) {
          if (!new File(vocal).exists()) {
              throw new FileNotFoundException("File 2 not found");
          }
      }
      beatDecoder.open(new File(beat), 44100, 2);

      buffer = new byte[4096];
      floatBuffer = new float[2048];

      if (vocal != null) {
          vocalBuffer = new byte[4096];
          vocalFloatBuffer = new float[2048];

          vocalDecoder = new AacFileDecoder();
          vocalDecoder.open(new File(vocal), 1024);
      }
      startGenPcm();
  }

  /**
   * Only sets the flag; each loop notices it on its next pass and closes its own resources.
   */
  public void stopAll() {
    interrupted = true;
  }

  private void closeWriteEffect() {
    try {
      if (randomAccessFileWriteEffect != null) {
        randomAccessFileWriteEffect.close();
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * Builds, but does not start, the thread that writes zero slots over the whole PCM file and sets
   * every statusFileArrayList entry to -1. In AUDIO mode the size comes from the beat length taken
   * as milliseconds: 60000 ms × 44100 × 2 channels × 2 bytes / 1000 = 10,584,000 bytes, which is
   * 2583 whole slots because the partial tail is dropped. Other types use the vocal file's
   * metadata duration with the same 4 bytes per frame.
   */
  private void threadGenPcm() {
    interrupted = false;
    decodeThread = new Thread(() -> {

        try {
            if (type.compareTo("AUDIO") == 0) {// AUDIO RECORDING

                final int bitsPerSample = 16;
                final int nChannels = 2;
                final int sampleRate = 44100;

                final long mediaDuration = beatDecoder.length();

                long fileSize = mediaDuration * sampleRate * nChannels * bitsPerSample / 8 / 1000;

                statusFileArrayList = new long[(int) (fileSize / 4096)];

                byte[] zeroPackage = new byte[4096];
                // The array length also bounds the loop, so the file gets exactly one zeroed slot
                // per entry.
                for (int i = 0; i < fileSize && i / 4096 < statusFileArrayList.length; i += 4096) {

                    randomAccessFilePCM.write(zeroPackage, 0, 4096);
                    statusFileArrayList[i / 4096] = -1;
                }

            }
            else {// DUET RECORDING
                Uri vocalUri = Uri.parse(vocalPath);
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                retriever.setDataSource(context, vocalUri);
                final String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                retriever.release();
                long fileSize = Integer.parseInt(time) * 44100L * 4L / 1000L;

                statusFileArrayList = new long[(int) (fileSize / 4096)];

                byte[] zeroPackage = new byte[4096];
                for (int i = 0; i < fileSize && i / 4096 < statusFileArrayList.length; i += 4096) {
                    randomAccessFilePCM.write(zeroPackage, 0, 4096);

                    statusFileArrayList[i / 4096] = -1;
                }
            }

            // Only this handle is closed; the writer and player handles stay open on the now-sized
            // file.
            randomAccessFilePCM.seek(0);
            randomAccessFilePCM.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    });
  }

  /**
   * Starts the decode writer. Under the lock it pulls one length-prefixed packet from
   * tempDataAudio; outside the lock it reads an 8-byte frame position and an 8-byte effects hash,
   * decodes the remaining AAC bytes into 4096 PCM bytes and writes them at byte 4 × position, so
   * position 2048 lands at byte 8192, slot 2. When the queue is empty the loop spins without
   * sleeping.
   */
  private void initThreadReadData() {
    if (playbackReadData != null && playbackReadData.isAlive()) {
      System.err.println("it plays yet, before you start again, stop it.");
      return;
    }
    AacDecoder lr = new AacDecoder();
    lr.init();

    playbackReadData = new Thread(() -> {
      while (!interrupted) {
        byte[] data = null;

        lock.lock();
        try {
          int lengthInTempBuffer = tempDataAudio.checkSpace(false);

          if (lengthInTempBuffer > 0) {

            byte[] dataPacketLength = new byte[2];
            tempDataAudio.read(dataPacketLength, 2);

            ByteBuffer bb = ByteBuffer.allocate(2);
            bb.put(dataPacketLength);
            bb.flip();
            short dataPacketVoiceCodeSize = bb.getShort();

            byte[] dataPacketAACCode = new byte[dataPacketVoiceCodeSize];
            tempDataAudio.read(dataPacketAACCode, dataPacketVoiceCodeSize);

            data = dataPacketAACCode;

            // buffer drained below the low threshold: ask the server to resume sending
            if (tempDataAudio.checkSpace(false) < 500000 && isFullBuffer) {
              isFullBuffer = false;
              // Passes -1, which changeStream turns into a position of -1024 in the UPDATE
              // request.
              changeStream(-1, false, newEffects);
            }
          }
        } catch (Exception e) {
          // A failed read leaves the queue out of step with its length prefixes, so every queued
          // packet is discarded.
          tempDataAudio.reset();
          e.printStackTrace();
        } finally {
          lock.unlock();
        }

        if (data != null && data.length >= 2 * Long.BYTES) {
          ByteBuffer byteBuffer = ByteBuffer.wrap(data);
          long positionPackage = byteBuffer.getLong();
          long hashCode = byteBuffer.getLong();

          // skip packets produced for other effect settings
          if (hashCode != this.hashCode) {
            continue;
          }
          // skip packets whose position lies outside the PCM file
          long[] statusFiles = statusFileArrayList;
          // The Long.MAX_VALUE / 4 bound keeps 4 × positionPackage from overflowing in the seek
          // below. The field is copied into statusFiles once, so this check and the later stamp
          // use the same array.
          if (positionPackage < 0 || positionPackage > Long.MAX_VALUE / 4
              || (statusFiles != null && positionPackage / 1024 >= statusFiles.length)) {
            continue;
          }
          byte[] outBuffer = new byte[byteBuffer.remaining()];
          byte[] dataPCM = new byte[4096];
          byteBuffer.get(outBuffer);

          try {
            // If decoding throws, dataPCM stays zero, so silence is written and the slot is still
            // stamped.
            lr.decodeFrame(outBuffer, dataPCM, outBuffer.length);
          } catch (Exception e) {
            e.printStackTrace();
          }

          try {
            randomAccessFileWriteEffect.seek(4 * positionPackage);
            randomAccessFileWriteEffect.write(dataPCM);
          } catch (IOException e) {
            e.printStackTrace();
          }
          if (streamListener != null) {
            streamListener.onUpdateBufferSeekbar(positionPackage / 1024);
          }

          // Stamping after the write keeps a slot from being marked ready before its bytes are
          // written.
          if (statusFiles != null && positionPackage / 1024 < statusFiles.length)
            statusFiles[(int) (positionPackage / 1024)] = hashCode;
        }

        if (interrupted) {
          lr.close();
          closeWriteEffect();
          Thread.currentThread().interrupt();
          return;
        }
      }
      // Reached when the flag is seen at the loop head instead of after a packet.
      lr.close();
      closeWriteEffect();
    });
    playbackReadData.start();
  }

  /**
   * Sends CREATE with the source, key, bpm and effects. DUET maps to beatType RECORDING, and
   * anything else, including null, maps to the other value.
   */
  public void creatStream(String beatId, String type, String beat, String vocal, String beatKey, Long bpm, NewEffects newEffects) {
      this.newEffects = newEffects;
    CreateStreamRequest createStreamRequest = new CreateStreamRequest();
    createStreamRequest.streamName = nameStream;
    createStreamRequest.beatId = beatId;
    createStreamRequest.beatUrl = beat;
    if (type != null && type.compareTo("DUET") == 0) {
      createStreamRequest.beatType = "RECORDING";
    } else {
      createStreamRequest.beatType = "YOUTUBE";
    }
    createStreamRequest.vocalUrl = vocal;
    createStreamRequest.key = beatKey;
    createStreamRequest.bpm = bpm;
      // Zeroed before hashing so that a hash stored from earlier settings is not part of the
      // serialized input. The result goes both on the effects sent and into hashCode, which the
      // reader matches packets against.
      newEffects.hashCode = 0;
      newEffects.hashCode = hash(GsonUtils.serialize(newEffects));
      hashCode = newEffects.hashCode;
    createStreamRequest.effects = newEffects;
    createStreamRequest.recordingType = this.type;
    sendRequestToSocket(mainRequest("CREATE", GsonUtils.serialize(createStreamRequest)));
  }

  /**
   * Switches effects on a new thread. With bInitPcm it first drops queued audio. It then rehashes,
   * so packets and slots from the old settings are no longer accepted or treated as ready, and
   * only after that requests the stream from slot position, converted to frames by × 1024.
   */
  public void changeStream(long position, boolean bInitPcm, final NewEffects newEffects) {
      this.newEffects = newEffects;

    Thread t = new Thread() {
      public void run() {
        if (bInitPcm) {
          lock.lock();
          try {
            tempDataAudio.reset();
          } finally {
            lock.unlock();
          }
        }
          newEffects.hashCode = 0;
          hashCode = hash(GsonUtils.serialize(newEffects));
          newEffects.hashCode = hashCode;

        updateStream(position * 1024, newEffects);
      }
    };
    t.start();
  }

  /**
   * position is counted in frames, not in bytes or slots.
   */
  public void updateStream(long position, NewEffects newEffects) {
      this.newEffects = newEffects;

    UpdateStreamRequest updateStreamRequest = new UpdateStreamRequest();
    updateStreamRequest.streamName = nameStream;
    updateStreamRequest.effects = newEffects;
    updateStreamRequest.position = position;
    sendRequestToSocket(mainRequest("UPDATE", GsonUtils.serialize(updateStreamRequest)));
  }

  public void pauseStream() {
    PauseStreamRequest pauseStreamRequest = new PauseStreamRequest();
    pauseStreamRequest.streamName = nameStream;
    sendRequestToSocket(mainRequest("PAUSE", GsonUtils.serialize(pauseStreamRequest)));
  }

  public void destroyStream() {
    DestroyStreamRequest destroyStreamRequest = new DestroyStreamRequest();
    destroyStreamRequest.streamName = nameStream;
    sendRequestToSocket(mainRequest("DESTROY", GsonUtils.serialize(destroyStreamRequest)));
  }

  public void doNothing() {
    DoNothingStreamRequest doNothingStreamRequest = new DoNothingStreamRequest();
    doNothingStreamRequest.streamName = nameStream;
    sendRequestToSocket(mainRequest("DONOTHING", GsonUtils.serialize(doNothingStreamRequest)));
  }

  /**
   * Each request carries the action and stream name as plain params, with the JSON parameters
   * passed through DigitalSignature2.encryption. nameStream stays null until
   * setStreamListener(listener, host) runs.
   */
  private Request mainRequest(String action, String parameters) {
    Request request = new Request();
    request.method = "POST";
    request.setParam("action", action);
    request.setParam("streamName", nameStream);
    request.setParam("parameters", DigitalSignature2.encryption(parameters));
    return request;
  }

  /**
   * Frames the serialized request as a 2-byte big-endian length followed by the UTF-8 bytes, so a
   * 120-byte request writes 122 bytes. Without a socket nothing is sent and no callback fires; a
   * failed write reports onConnectFail.
   */
  public void sendRequestToSocket(Request request) {
    byte[] bytes = new byte[0];
    try {
      bytes = GsonUtils.serialize(request).getBytes("UTF-8");
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }

    byte[] dataPacketLength = new byte[2];

    // packet: 2-byte length prefix followed by the JSON payload
    short dataLength = (short) bytes.length;
    ByteBuffer bb = ByteBuffer.allocate(dataLength + dataPacketLength.length);
    bb.putShort(dataLength);
    bb.put(bytes);
    bb.flip();
    byte[] payloadSendRecord = new byte[bb.remaining()];
    bb.get(payloadSendRecord);
    bb.clear();

    if (socket != null) {
      Util.writeAll(socket, payloadSendRecord, e -> {
        if (e != null) {
          if (streamListener != null) {
            streamListener.onConnectFail();
          }
        }
      });
    }
  }


  /**
   * Starts the thread that pre-allocates the PCM file.
   *
   */
  public void startGenPcm() {
    if (decodeThread != null && decodeThread.isAlive()) {
      System.err.println("it plays yet, before you start again, stop it.");
      return;
    }
    threadGenPcm();
    decodeThread.start();
  }

  @SuppressLint("StaticFieldLeak")
  public void setStreamListener(StreamListener streamListener, String hostName) {
    nameStream = UUID.randomUUID().toString();
    this.streamListener = streamListener;

    new AsyncTask<Void, Void, Void>() {
      @Override
      protected Void doInBackground(Void... nothing) {
        // The setting karaoke.stream ("host:port", the local stand-in) takes the place of hostName:9090.
        String stream = System.getProperty("karaoke.stream");
        InetSocketAddress address = stream == null ? new InetSocketAddress(hostName, 9090)
            : new InetSocketAddress(stream.substring(0, stream.lastIndexOf(':')), Integer.parseInt(stream.substring(stream.lastIndexOf(':') + 1)));
        AsyncServer.getDefault().connectSocket(address, (ex, socket) -> {
          // Stored before the error check, so a failed connect also overwrites the field.
          StreamPlayer.this.socket = socket;
          if (ex != null) {
            if (streamListener != null) {
              streamListener.onConnectFail();
            }
            return;
          }
          // The data callback is installed before the reader thread starts and before listeners
          // hear of success, so requests sent from onConnectSuccess find parsing ready.
          handleConnectCompleted(ex, socket);
          initThreadReadData();
          if (streamListener != null) {
            streamListener.onConnectSuccess();
          }
        });
        return null;
      }
    }.execute();

  }

  /**
   * Stops the default async server used to receive stream data.
   */
  public void stopReceivePcm() {
    // Stops the process-wide default AsyncServer returned by getDefault.
    AsyncServer.getDefault().stop();
  }

  /**
   * Builds the playback thread. Each pass reads one 4096-byte slot, about 23 ms at 44100 Hz stereo
   * 16-bit, and writes it to a streaming AudioTrack whose write paces the loop.
   */
  private void initThreadPlayer() {
    interrupted = false;


    playbackPlayer = new Thread(() -> {
        int bufSize = 4096;

      byte[] buffer = new byte[bufSize];
      float[] floatBuffer = new float[bufSize / 2];

      AudioTrack track = null;
      try {
        track = new AudioTrack(AudioManager.STREAM_MUSIC, 44100,
            AudioFormat.CHANNEL_OUT_STEREO,
                AudioFormat.ENCODING_PCM_16BIT, bufSize,
                AudioTrack.MODE_STREAM);
        track.play();
          // Starts silent; volume is raised only when a slot is actually written unmuted.
          track.setStereoVolume(0.0f,0.0f);

        position = 0;

        while (true) {
            if (interrupted) {
              break;
            }

            // Spins until pre-allocation has created the slot array, and stops if it ended without one.
            if (statusFileArrayList == null) {
              if ((decodeThread == null || !decodeThread.isAlive()) && statusFileArrayList == null) {
                if (streamListener != null) {
                  streamListener.onError();
                }
                return;
              }
              continue;
            }

            // Past the last slot the player rewinds to 0, pauses and reports onStopPlayer;
            // resumePlayer then plays from the start.
            if (position / 4096 >= statusFileArrayList.length) {
              position = 0;

              randomAccessFilePlayer.seek(position);
              pausePlayer();
              if (streamListener != null) {
                streamListener.onStopPlayer();
              }
              continue;
            }

            // while buffering, wait until 215 packages ahead are ready
            if (statusPlayer.compareTo("BUFFERING") == 0 &&
                ((position / 4096) + 215 < statusFileArrayList.length) &&
                    statusFileArrayList[(position / 4096) + 215] != hashCode) {
              // 215 slots × 1024 frames / 44100 Hz is about 5 s of audio. Near the end, where slot
              // + 215 does not exist, playback starts at once. This branch spins without sleeping.
              if (streamListener != null) {
                streamListener.onShowUIWhenLoadSlow();
              }
              continue;
            } else {
              statusPlayer = "PLAYING";
            }

            if (statusPlayer.compareTo("PLAYING") == 0) {
              if (streamListener != null) {
                streamListener.onHideUIWhenLoadSlow();
              }
              // A stall is timed from the first unready slot. After more than 3000 ms the player
              // drops back to BUFFERING and reports onUpdateEffectWhenLoadSlow, but the unready
              // slot is still played with whatever bytes the file holds.
              if (((position / 4096) < statusFileArrayList.length) &&
                      statusFileArrayList[(position / 4096)] != hashCode) {
                if (!isFirstTimeLoadSlow) {
                  isFirstTimeLoadSlow = true;
                  timeFirstLoadSlow = new Date().getTime();
                }
                if (new Date().getTime() - timeFirstLoadSlow > 3000) {//3s
                  statusPlayer = "BUFFERING";
                  if (streamListener != null) {
                    streamListener.onUpdateEffectWhenLoadSlow();
                  }
                }
              } else {
                isFirstTimeLoadSlow = false;
              }
            }


            synchronized (StreamPlayer.this) {
            try {
              // readFully throws at end of file; the failure is reported through onError, and
              // position still advances below.
              randomAccessFilePlayer.readFully(buffer, 0, buffer.length);


              // The float copy only feeds the peak meter; the raw bytes go to the track unchanged.
              convertBytesToFloats(buffer, floatBuffer, vocalVolume);

                  float fRealVolume = 0;
                  for (int i = 0; i < floatBuffer.length - 1; i++) {
                      fRealVolume = Math.max(fRealVolume,Math.abs(floatBuffer[i]));
                  }
                  if (streamListener != null) {
                      streamListener.onRealVolume(fRealVolume);
                  }

            }
            catch (Exception e) {
              if (streamListener != null) {
                streamListener.onError();
              }
            }
              // When muted nothing is written, so the track does not pace this pass.
              if (!mutedPlayer) {
                  track.setStereoVolume(1.0f,1.0f);
                  track.write(buffer, 0, buffer.length);
              }

              position += 4096;
            }

              // A pause polls every 500 ms and ends when stopAll sets the flag.
              while (pausedPlayer) {
                if (interrupted) {
                  break;
                }
                Thread.sleep(500);
              }

          }

          // Reached only through the interrupted break; the finally releases the track on every
          // exit.
          randomAccessFilePlayer.close();
          track.flush();
          track.stop();
          if (interrupted) {
            Thread.currentThread().interrupt();
            return;
          }
        } catch (InterruptedException e) {
          e.printStackTrace();
        } catch (IOException e) {
          e.printStackTrace();
          return;
        } finally {
          if (track != null) {
            track.release();
          }
        }
      });
  }

    /**
     * Combines each byte pair through SoxEffects.byteToShortLE, scales by vocalVolume^1.6666 and
     * divides by 32768, reading 2 × out.length bytes. At volume 1 a sample of 16384 becomes 0.5. A
     * null input leaves out untouched.
     */
    public static void convertBytesToFloats(byte[] in, float[] out, float vocalVolume) {
        if (in == null) return;
        //fast conversion from byte[] (-1 .. 1)
        //and apply vocalVolume
        for (int i = 0; i < out.length; i++) {
            out[i] = ((float) SoxEffects.byteToShortLE(in[2 * i], in[(2 * i) + 1])) * (float)Math.pow(vocalVolume, 1.6666) / ((float) (1 << 15));
        }
    }

  /**
   * Starts playback of current song.
   *
   */
  public void playPlayer() {
    // Ignored while a player thread is alive; otherwise it builds a new thread, which clears
    // interrupted.
    if (playbackPlayer != null && playbackPlayer.isAlive()) {
      System.err.println("it plays yet, before you start again, stop it.");
      return;
    }
    initThreadPlayer();
    playbackPlayer.start();
  }

    public void pausePlayer() {
        pausedPlayer = true;
    }

    public void resumePlayer() {
        pausedPlayer = false;
    }

    public boolean toggleMute() {
        mutedPlayer = !mutedPlayer;
        return isMutedPlayer();
    }

    /**
     * Reflects only the pause flag, so it is true before playPlayer and after stopAll.
     */
    public boolean isPlaying() {
        return !pausedPlayer;
    }

    public boolean isStopping() {
        return interrupted;
    }

    /**
     * Each unit is one 1024-frame slot.
     */
    public int getPositionFrame() {
        return position / 4096;
    }

    public long getHashCode() {
      return hashCode;
    }

    /**
     * Counts 1024-frame slots. Seconds are truncated first, so 60000 ms gives 60 × 44100 / 1024 =
     * 2583.
     */
    public int getDurationFrame() {
        if (beatDecoder != null) {
            return beatDecoder.length() / 1000 * 44100 / 1024;
        }
        return 0;
    }

    public int getDuration() {
        if (beatDecoder != null) {
            return beatDecoder.length();
        }
        return 0;
    }
    public int getPosition() {
        // Milliseconds, rounded down to whole seconds by integer division: slot 100 gives 102400 /
        // 44100 = 2, which becomes 2000.
        return (position / 4096) * 1024 / 44100 * 1000;
    }

    public boolean isMutedPlayer() {
        return mutedPlayer;
    }

    /**
     * Polynomial string hash over 64 bits that wraps on overflow: "a" gives 31 × 1125899906842597
     * + 97 = 34902897112120604. Equal strings give equal values, which the packet and slot tags
     * rely on.
     */
    public long hash(String s) {
    long h = 1125899906842597L; // prime
    int len = s.length();

    for (int i = 0; i < len; i++) {
      h = 31*h + s.charAt(i);
    }
    return h;
  }

  /**
   * Installs the frame parser. A frame is a 2-byte big-endian length that counts a type byte plus
   * the body. Callbacks may split or join frames, so bytes gather in tempData and readStatus keeps
   * the parsing state between calls. Types 0 and 1 carry JSON status for onStatus, type 2 carries
   * an audio packet, and other types are logged and dropped.
   */
  private void handleConnectCompleted(Exception e, final AsyncSocket server) {
    if (e != null) {
      return;
    }
    server.setDataCallback((emitter, bb) -> {
      byte[] callData = bb.getAllByteArray();
      bb.recycle();
      tempData.write(callData, callData.length);

      while (true) {

        if (interrupted) {
          break;
        }

        if (readStatus.equals("READLENGTH"))
        {
          int lengthInTempBuffer = tempData.checkSpace(false);

          if (lengthInTempBuffer < 2) {
            return;
          }

          byte[] dataPacketLength = new byte[2];
          tempData.read(dataPacketLength, 2);

          ByteBuffer lengthBuffer = ByteBuffer.allocate(2);
          lengthBuffer.put(dataPacketLength);
          lengthBuffer.flip();
          // getShort is signed, so prefixes of 0x8000 and above read as negative and are rejected
          // by the check below.
          dataLength = lengthBuffer.getShort();

          if (dataLength < 1) {
            // malformed length prefix: drop buffered data
            tempData.reset();
            return;
          }

          readStatus = "READDATA";
        } else if (readStatus.equals("READDATA"))
        {
          int lengthTempBuffer = tempData.checkSpace(false);

          // Waits for the whole frame; readStatus stays READDATA for the next callback.
          if (lengthTempBuffer < dataLength) {
            break;
          }

          byte[] typeByte = new byte[1];
          tempData.read(typeByte, 1);

          short typeData = typeByte[0];

          // The length includes the type byte, hence dataLength - 1.
          byte[] dataBuffer = new byte[dataLength - 1];
          tempData.read(dataBuffer, dataBuffer.length);

          readStatus = "READLENGTH";

          String jsonMessage = "";

          if (typeData == 0) {

            try {
              jsonMessage = new String(dataBuffer, "UTF-8");

              StreamResponse streamResponse = GsonUtils.deserialize(jsonMessage, StreamResponse.class);
              if (streamListener != null) {
                streamListener.onStatus(streamResponse);
              }
            } catch (UnsupportedEncodingException e1) {
              e1.printStackTrace();
            }

          } else if (typeData == 1) {

            try {
              jsonMessage = new String(dataBuffer, "UTF-8");

              StreamResponse streamResponse = GsonUtils.deserialize(jsonMessage, StreamResponse.class);
              if (streamListener != null) {
                streamListener.onStatus(streamResponse);
              }
            } catch (UnsupportedEncodingException e1) {
              e1.printStackTrace();
            }

          } else if (typeData == 2) {

            // Re-prefixes the packet with its body length so the reader can pull it whole from
            // tempDataAudio.
            ByteBuffer packetBuffer = ByteBuffer.allocate(dataBuffer.length + 2);
            packetBuffer.putShort((short) dataBuffer.length);
            packetBuffer.put(dataBuffer);
            packetBuffer.flip();
            byte[] payloadSendRecord = new byte[packetBuffer.remaining()];
            packetBuffer.get(payloadSendRecord);
            packetBuffer.clear();

            lock.lock();
            try {
                // buffer full: ask the server to pause sending
                if (tempDataAudio.checkSpace(false) > 1000000 && !isFullBuffer) {
                    isFullBuffer = true;
                    pauseStream();
                }
                // The packet is queued even past the threshold; PAUSE goes out only once until the
                // reader clears isFullBuffer.
                tempDataAudio.write(payloadSendRecord, payloadSendRecord.length);
            } finally {
              lock.unlock();
            }

          } else {
            System.out.println("Response type = " + typeData);
          }
        }

        if (interrupted) {
          return;
        }
      }

    });

    // A closed or ended connection is reported as onError.
    server.setClosedCallback(ex -> {
      if (streamListener != null) {
        streamListener.onError();
      }
    });

        server.setEndCallback(ex -> {
            if (streamListener != null) {
                streamListener.onError();
            }
        });

  }

  /**
   * Callbacks run on whichever thread raises them: the socket callback, the reader, the player or
   * a sender's write completion.
   */
  public interface StreamListener {
    void onConnectFail();

    void onConnectSuccess();

    void onStatus(StreamResponse mainResponse);

    /**
     * Receives a slot index.
     */
    void onUpdateBufferSeekbar(long position);

    void onError();

    void onStopPlayer();

    void onShowUIWhenLoadSlow();

    void onHideUIWhenLoadSlow();

    void onUpdateEffectWhenLoadSlow();

    void onRealVolume(float fRealVolume);
  }
}
