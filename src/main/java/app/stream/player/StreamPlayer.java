/*
 * Streams a mixed audio track from a socket server into a preallocated local PCM file and plays it
 * back while the file fills. generatePcm sizes the file from the track duration and marks every
 * 4096-byte slot empty. handleData parses length-prefixed socket frames, passes status frames to
 * the listener and queues audio frames in tempDataAudio. decodeAudioLoop decodes each queued AAC
 * frame into its slot and stamps the slot with the current settings hash; playbackLoop reads slots
 * in order into an AudioTrack and waits whenever upcoming slots lack that hash. Changing effects
 * recomputes the hash, so slots decoded under older settings count as unfilled again.
 */
package app.stream.player;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Log;

import app.media.core.decoder.VocalDecoder;
import co.zalrirex.stream.RingBuffer;

import app.stream.model.StreamPauseRequest;
import app.stream.model.HttpRequest;
import app.stream.model.StreamStartRequest;
import app.stream.model.StreamDestroyRequest;
import app.stream.model.StreamNoopRequest;
import app.stream.model.StreamUpdateRequest;
import app.stream.dto.StreamStatus;
import stream.client.model.MixerSettings;
import app.audio.AudioSamples;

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
import java.nio.ByteBuffer;
import java.util.Date;
import java.util.UUID;
import java.util.concurrent.locks.ReentrantLock;

import co.zalrirex.codec.AacDecoder;
import co.zalrirex.stream.GsonUtils;
import co.zalrirex.codec.MP3Decoder;
import zalroria.zalrirex.common.DigitalSignature2;

public class StreamPlayer
{
	public final static String VIDEO = "VIDEO";
	public final static String AUDIO = "AUDIO";
	private byte[] buffer;
	private byte[] buffer2;
	private float[] floatBuffer;
	private float[] floatBuffer2;
	private float vocalVolume = 1;
	private float beatVolume = 1;
	/**
	 * Shared stop flag read by the playback, decode and socket-parsing loops; stopAll sets it, and
	 * initThreadPlayer and threadGenPcm clear it again.
	 */
	private volatile boolean interrupted = false;
	public String status = "PLAY";
	private MP3Decoder beatDecoder;
	public Context context;
	private VocalDecoder vocalDecoder;
	private String pcmPath;
	private boolean mutedPlayer;
	private boolean pausedPlayer;
	private String vocalPath;
	/**
	 * Three handles on the same PCM file: this one only preallocates and is closed by generatePcm,
	 * the effect handle is written and closed by decodeAudioLoop, and the player handle is read
	 * and closed by playbackLoop.
	 */
	private RandomAccessFile randomAccessFilePCM;
	private int delay = 0;
	private String type = AUDIO;
	/**
	 * Hash of the current mixer settings; server packets carry it and slots are stamped with it,
	 * so a mismatch means the data belongs to older settings.
	 */
	public long hashCode;
	/**
	 * One entry per 4096-byte slot of the PCM file: -1 while empty, otherwise the settings hash
	 * the slot was decoded under. Null until generatePcm has allocated it.
	 */
	public long[] statusFileArrayList = null;
	public MixerSettings newEffects;
	/**
	 * Holds raw socket bytes until handleData has a whole frame.
	 */
	public RingBuffer tempData = new RingBuffer(40960);
	/**
	 * Queue of audio packets, each a 2-byte length followed by the packet; handleData pauses the
	 * server above 1,000,000 and decodeAudioLoop resumes it below 500,000, so the queue stays well
	 * under its capacity.
	 */
	public RingBuffer tempDataAudio = new RingBuffer(1224000);
	private Thread playbackPlayer, decodeThread, playbackReadData;
	private RandomAccessFile randomAccessFilePlayer;
	private RandomAccessFile randomAccessFileWriteEffect;
	/**
	 * Parser state of handleData, kept across calls so a frame split over several socket reads is
	 * finished on the next call; dataLength holds the length read in the READLENGTH step.
	 */
	public String readStatus = "READLENGTH";
	public short dataLength = 0;
	public boolean isFullBuffer = false;
	/**
	 * Guards tempDataAudio and isFullBuffer between the socket callback, decodeAudioLoop, seekTo
	 * and changeStream.
	 */
	public ReentrantLock lock = new ReentrantLock();
	/**
	 * Keeps position and the player file pointer in step, so a seek cannot land between a read and
	 * its position update.
	 */
	private final Object seekLock = new Object();
	/**
	 * Byte offset of playback in the PCM file; divided by 4096 it is the current slot.
	 */
	public int position = 0;
	private String subVideoUrl;
	public boolean isFirstTimeLoadSlow;
	/**
	 * Time of the first read of a still-unfilled slot while PLAYING; after 3000 ms playbackLoop
	 * drops back to BUFFERING.
	 */
	public long timeFirstLoadSlow = 0;
	public String statusPlayer = "BUFFERING";
	private StreamListener streamListener;
	public String nameStream;
	public AsyncSocket socket;




	/**
	 * Opens the three file handles, hashes the settings and calls init, which starts the
	 * preallocation thread. On any failure the handles are closed and no thread starts, so
	 * playbackLoop later reports INIT_FAILED.
	 */
	public StreamPlayer(Context context, String pcmPath, String type, MixerSettings effects, String beatUrl, String vocalUrl, int delay, String subVideoUrl)
	{
		this.context = context;
		this.pcmPath = pcmPath;
		this.type = type;
		beatDecoder = null;
		vocalDecoder = null;
		buffer = null;
		buffer2 = null;
		floatBuffer = null;
		floatBuffer2 = null;
		vocalVolume = 1f;
		beatVolume = 1f;
		interrupted = false;
		try
		{
			this.randomAccessFilePCM = new RandomAccessFile(this.pcmPath, "rw");
			this.randomAccessFileWriteEffect = new RandomAccessFile(this.pcmPath, "rw");
			this.randomAccessFilePlayer = new RandomAccessFile(this.pcmPath, "rw");
			pausedPlayer = false;
			mutedPlayer = false;
			interrupted = false;
			hashCode = this.hash(GsonUtils.serialize(effects));
			vocalPath = vocalUrl;
			this.newEffects = effects;
			this.subVideoUrl = subVideoUrl;
			init(beatUrl, vocalUrl, delay);
		} catch (FileNotFoundException e)
		{
			e.printStackTrace();
			closeFilesQuietly();
		} catch (Exception e)
		{
			e.printStackTrace();
			closeFilesQuietly();
		}
	}

	/**
	 * Closes each handle that was opened, logging rather than propagating close errors so every
	 * handle gets its chance.
	 */
	private void closeFilesQuietly()
	{
		RandomAccessFile[] files = {randomAccessFilePCM, randomAccessFileWriteEffect, randomAccessFilePlayer};
		for (RandomAccessFile file : files)
		{
			if (file != null)
			{
				try
				{
					file.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Polynomial string hash (h = 31*h + char) over a 64-bit seed; overflow simply wraps, so equal
	 * serialized settings always give equal hashes.
	 */
	public long hash(String string)
	{
		long h = 1125899906842597L; // prime
		int len = string.length();

		for (int i = 0; i < len; i++)
		{
			h = 31 * h + string.charAt(i);
		}
		return h;
	}

	/**
	 * Checks that the beat file and, when given, the vocal file exist before opening anything,
	 * then opens the beat decoder for 44.1 kHz stereo and the optional vocal decoder. It ends by
	 * starting the preallocation thread, so the slot array appears asynchronously.
	 */
	public void init(String beatFilePath, String vocalFilePath, int delay) throws Exception
	{
		this.delay = delay;

		File file1 = new File(beatFilePath);
		if (!file1.exists())
		{
			throw new FileNotFoundException("File 1 not found");
		}
		beatDecoder = new MP3Decoder();
		if (vocalFilePath != null)
		{
			File file2 = new File(vocalFilePath);
			if (!file2.exists())
			{
				throw new FileNotFoundException("File 2 not found");
			}
		}

		
		beatDecoder.open(file1, 44100, 2);

		buffer = new byte[4096];
		floatBuffer = new float[4096 / 2];

		if (vocalFilePath != null)
		{
			buffer2 = new byte[4096];
			floatBuffer2 = new float[4096 / 2];

			vocalDecoder = new VocalDecoder();
			
			vocalDecoder.open(new File(vocalFilePath), 1024);
		}
		
		startGenPcm();
	}

	/**
	 * Only raises the flag; each loop exits at its next check and closes its own file handle.
	 */
	public void stopAll()
	{
		interrupted = true;
	}
	
	/**
	 * Playback thread body. Each pass waits for slots, applies the buffering rules, reads one
	 * 4096-byte slot (1024 stereo 16-bit frames), reports its peak level and writes it to the
	 * track.
	 */
	private void playbackLoop()
	{
		byte[] data = new byte[4096];
		float[] floats = new float[4096 / 2];
		AudioTrack audioTrack = null;
		try
		{
			audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, 44100, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT, 4096,
					AudioTrack.MODE_STREAM);

			audioTrack.play();
			// The track starts silent and is set to full volume on the first unmuted write.
			audioTrack.setStereoVolume(0f, 0f);
			position = 0;
			while (true)
			{
				if (interrupted)
				{
					break;
				}
				if (statusFileArrayList == null)
				{
					// A failed init or pre-allocation leaves no slot array: report it instead of spinning.
					if ((decodeThread == null || !decodeThread.isAlive()) && statusFileArrayList == null)
					{
						if (streamListener != null)
						{
							streamListener.onError("INIT_FAILED");
						}
						return;
					}
					continue;
				}
				// Past the last slot: rewind to the start, pause and tell the UI playback stopped;
				// the loop then idles in the pause wait.
				if (position / 4096 >= statusFileArrayList.length)
				{
					synchronized (seekLock)
					{
						position = 0;
						randomAccessFilePlayer.seek(0);
					}
					this.pausePlayer();
					if (streamListener != null)
					{
						streamListener.onStopPlayer();// callback for ui stop play                        
					}
					continue;
				}
				else
				{
					if (statusPlayer.compareTo("BUFFERING") == 0)
					{
						// Leaves BUFFERING only when the slot 215 ahead is filled under the
						// current hash: 215 × 1024 frames / 44100 ≈ 4.99 s of audio ahead. Within
						// 215 slots of the end the check is skipped and playback resumes.
						if (position / 4096 + 215 < statusFileArrayList.length && statusFileArrayList[position / 4096 + 215] != hashCode)
						{
							if (streamListener != null)
							{
								streamListener.onShowUIWhenLoadSlow();
							}
							continue;
						}
						else
						{
							statusPlayer = "PLAYING";
						}
					}
					if (statusPlayer.compareTo("PLAYING") == 0)
					{
						if (streamListener != null)
						{
							streamListener.onHideUIWhenLoadSlow();
						}
						// An unfilled current slot starts a timer; if it is still unfilled after
						// 3000 ms, the player returns to BUFFERING and tells the listener. Reading
						// a filled slot resets the timer.
						if (position / 4096 < statusFileArrayList.length && statusFileArrayList[position / 4096] != hashCode)
						{
							if (!isFirstTimeLoadSlow)
							{
								isFirstTimeLoadSlow = true;
								timeFirstLoadSlow = new Date().getTime();
							}
							if (new Date().getTime() - timeFirstLoadSlow > 3000)
							{
								statusPlayer = "BUFFERING";
								if (streamListener != null)
								{
									streamListener.onUpdateEffectWhenLoadSlow();
								}
							}
						}
						else
						{
							isFirstTimeLoadSlow = false;
						}
					}
				}
				try
				{
					synchronized (seekLock)
					{
						try
						{
							randomAccessFilePlayer.readFully(data, 0, 4096);
						}
						finally
						{
							// Advanced in finally, so a failed read still moves past the slot
							// instead of retrying it forever.
							position += 4096;
						}
					}
					// Converts only to measure the peak for the level meter; the track is fed the
					// raw bytes, so vocalVolume does not change what is heard here.
					convertBytesToFloats(data, floats, vocalVolume);
					float max = 0;
					for (int i = 0; i < 4096 / 2 - 1; i++)
					{
						float val = Math.abs(floats[i]);
						if (max < val)
						{
							max = val;
						}
					}
					if (streamListener != null)
					{
						streamListener.onRealVolume(max);// calback for show volume on ui
					}
				}
				catch (Exception ex)
				{
					if (streamListener != null)
					{
						streamListener.onError(ex.getMessage());// callback error
					}
				}
				if(!mutedPlayer)
				{
					audioTrack.setStereoVolume(1f, 1f);
					// While muted the slot is skipped rather than written silent, so playback runs
					// ahead without blocking on the track.
					audioTrack.write(data, 0, 4096);
				}

				// Polls every 500 ms so stopAll still ends a paused player.
				while (pausedPlayer)
				{
					Thread.sleep(500);
					if (interrupted)
					{
						break;
					}
				}
			}
			if (randomAccessFilePlayer != null)
			{
				randomAccessFilePlayer.close();
			}
			audioTrack.flush();
			audioTrack.stop();
			if (interrupted)
			{
				// Restores the thread's interrupt status when the loop ended through stopAll.
				Thread.currentThread().interrupt();
			}
		}
		catch (InterruptedException | IOException e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (audioTrack != null)
			{
				audioTrack.release();
			}
		}
	}
	
	/**
	 * Turns little-endian 16-bit samples into floats in [-1, 1) scaled by volume^1.6666. Example:
	 * volume 0.5 gives a factor ≈ 0.315, so sample 16384 becomes 0.5 × 0.315 ≈ 0.157. localBuffer
	 * must hold at least twice localFloat.length bytes; a null buffer leaves the floats untouched.
	 */
	public static void convertBytesToFloats(byte[] localBuffer, float[] localFloat, float volume)
	{
		if (localBuffer != null)
		{
			for (int i = 0; i < localFloat.length; i++)
			{
				short sample = AudioSamples.byteToShortLE(localBuffer[i * 2], localBuffer[i * 2 + 1]);
				float fSample = (float) sample * (float) Math.pow(volume, 1.6666) / 32768.0f;
				localFloat[i] = fSample;
			}
		}
	}

	private void initThreadPlayer()
	{
		// Clearing the flag lets playPlayer restart playback after stopAll.
		interrupted = false;
		playbackPlayer = new Thread(() -> {
			playbackLoop();
		});
	}

	/**
	 * Refuses to start a second decode thread; the AAC decoder is created and initialised on the
	 * calling thread before the loop uses it.
	 */
	private void initThreadReadData()
	{
		if (playbackReadData != null && playbackReadData.isAlive())
		{
			System.err.println("it plays yet, before you start again, stop it.");
			return;
		}

		AacDecoder aacDecoder = new AacDecoder();
		aacDecoder.init();

		playbackReadData = new Thread(() -> {
			decodeAudioLoop(aacDecoder);
		});

		playbackReadData.start();
	}

	/**
	 * Takes one queued packet at a time. Its payload is an 8-byte sample-frame index, an 8-byte
	 * settings hash and an AAC frame; the decoded 4096 bytes go to byte offset index × 4 in slot
	 * index / 1024. Example: index 2048 writes at byte 8192 into slot 2.
	 */
	private void decodeAudioLoop(AacDecoder aacDecoder)
	{
		while (true)
		{
			if (interrupted)
			{
				aacDecoder.close();
				break;
			}
			byte[] data = null;
			lock.lock();
			try
			{
				if (tempDataAudio.checkSpace(false) > 0)
				{
					byte[] lengthArr = new byte[2];
					tempDataAudio.read(lengthArr, 2);

					ByteBuffer bb = ByteBuffer.allocate(2);
					bb.put(lengthArr);
					bb.flip();
					short length = bb.getShort();
					data = new byte[length];
					tempDataAudio.read(data, length);

					// Once the server was paused for a full queue and the queue has drained below
					// 500,000, changeStream re-sends the current settings to let it continue.
					if (tempDataAudio.checkSpace(false) < 500_000 && isFullBuffer)
					{
						isFullBuffer = false;
						changeStream(-1, false, newEffects);
					}
				}
			}
			catch (Exception e)
			{
				// A broken read leaves the queue framing unknown, so everything queued is
				// discarded.
				tempDataAudio.reset();
				e.printStackTrace();
			}
			finally
			{
				lock.unlock();
			}

			if (data != null)
			{
				ByteBuffer buff = ByteBuffer.wrap(data);
				long index = buff.getLong();
				long hashCode = buff.getLong();
				// Packets made under settings that have since changed are dropped unwritten.
				if (hashCode != this.hashCode)
				{
					continue;
				}
				long[] statusFiles = statusFileArrayList;
				// Ignores indexes outside the preallocated file, including everything that arrives
				// before the slot array exists.
				if (index < 0 || statusFiles == null || index / 1024 >= statusFiles.length)
				{
					continue;
				}
				byte[] encoded = new byte[buff.remaining()];
				byte[] pcm = new byte[4096];

				buff.get(encoded);

				try
				{
					aacDecoder.decodeFrame(encoded, pcm, encoded.length);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}

				try
				{
					randomAccessFileWriteEffect.seek(index * 4L);
					randomAccessFileWriteEffect.write(pcm);
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}

				if (streamListener != null)
				{
					streamListener.onUpdateBufferSeekbar(index / 1024);//callback for update buffer seekbar
				}

				if (statusFileArrayList != null && index / 1024 < statusFileArrayList.length)
				{
					// The slot is stamped only after its bytes are written, so playbackLoop never
					// reads a slot marked ready before its data is on disk.
					statusFileArrayList[(int) (index / 1024)] = hashCode;
				}
			}

			if (interrupted)
			{
				aacDecoder.close();
				Thread.currentThread().interrupt();
				break;
			}
		}
		try
		{
			randomAccessFileWriteEffect.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	public boolean isStopping()
	{
		return interrupted;
	}

	/**
	 * Refuses to start while a playback thread is alive; otherwise a fresh thread is created,
	 * since a finished Thread cannot be restarted.
	 */
	public void playPlayer()
	{
		if (playbackPlayer != null && playbackPlayer.isAlive())
		{
			System.err.println("it plays yet, before you start again, stop it.");
			return;
		}
		initThreadPlayer();
		playbackPlayer.start();
	}

	public void pausePlayer()
	{
		pausedPlayer = true;
	}

	public void resumePlayer()
	{
		pausedPlayer = false;
	}

	/**
	 * Reflects only the pause flag, not whether a playback thread is running.
	 */
	public boolean isPlaying()
	{
		return !pausedPlayer;
	}

	public boolean toggleMute()
	{
		mutedPlayer = !mutedPlayer;
		return isMutedPlayer();
	}

	public boolean isMutedPlayer()
	{
		return mutedPlayer;
	}
	
	public String getPcmPath()
	{
		return pcmPath;
	}

	
	/**
	 * Runs on decodeThread. Sizes the file from the duration in ms at 4 bytes per 44.1 kHz frame:
	 * 10,000 ms gives 1,764,000 bytes, so 430 slots of 4096 bytes are written as zeros and marked
	 * -1. The slot array is published at allocation, before the zeros are written.
	 */
	private void generatePcm()
	{
		try
		{
			if (type.compareTo(AUDIO) == 0)
			{
				long durationM4a = 0;
				if (subVideoUrl != null)
				{
					// With a sub-video the vocal decoder's duration decides the length, otherwise
					// the beat's.
					durationM4a = vocalDecoder.getDuration();
				}
				else
				{
					durationM4a = beatDecoder.length();
				}
				long len = durationM4a * 44100L * 4L / 1000L;
				statusFileArrayList = new long[(int) (len / 4096)];
				byte[] block = new byte[4096];
				for (int i = 0; i < len; i += 4096)
				{
					if (i / 4096 >= statusFileArrayList.length)
					{
						break;
					}
					randomAccessFilePCM.write(block, 0, 4096);
					statusFileArrayList[i / 4096] = -1;
				}
			}
			else
			{
				// Non-audio types read the duration from the media metadata of the vocal URI
				// instead of a decoder.
				Uri uri = Uri.parse(vocalPath);
				MediaMetadataRetriever retriever = new MediaMetadataRetriever();
				String time;
				try
				{
					retriever.setDataSource(context, uri);
					time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
				}
				finally
				{
					retriever.release();
				}
				long duration = Integer.parseInt(time);
				long len = duration * 44100L * 4L / 1000L;
				statusFileArrayList = new long[(int) (len / 4096)];
				byte[] block = new byte[4096];
				for (int i = 0; i < len; i += 4096)
				{
					if (i / 4096 >= statusFileArrayList.length)
					{
						break;
					}
					randomAccessFilePCM.write(block, 0, 4096);
					statusFileArrayList[i / 4096] = -1;
				}
			}
			randomAccessFilePCM.seek(0);
			randomAccessFilePCM.close();
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Clears the stop flag before creating the preallocation thread.
	 */
	private void threadGenPcm()
	{
		interrupted = false;
		decodeThread = new Thread(() -> {
			generatePcm();
		});
	}

	public void startGenPcm()
	{
		if (decodeThread != null && decodeThread.isAlive())
		{
			System.err.println("it plays yet, before you start again, stop it.");
			return;
		}
		threadGenPcm();
		decodeThread.start();
	}

	public int getDuration()
	{
		if (subVideoUrl != null && vocalDecoder != null)
		{
			return vocalDecoder.getDuration();
		}
		if (beatDecoder == null)
		{
			return 0;
		}
		return beatDecoder.length();
	}

	/**
	 * Converts the duration to whole seconds, then to 1024-frame blocks at 44.1 kHz: 180,000 ms
	 * gives 180 × 44100 / 1024 = 7751.
	 */
	public int getDurationFrame()
	{
		int durationM4a = 0;
		if (subVideoUrl != null && vocalDecoder != null)
		{
			durationM4a = vocalDecoder.getDuration();
		}
		else
		{
			if (beatDecoder == null)
			{
				return 0;
			}
			durationM4a = beatDecoder.length();
		}
		int duration = durationM4a / 1000;
		int frameMp3Rate = 1024;
		return 44100 * duration / frameMp3Rate;
	}

	/**
	 * Clears the buffered audio, seeks playback to the given frame and asks the stream to continue from there.
	 * */
	public void seekTo(int position)
	{
		new Thread()
		{
			public void run()
			{
				try
				{
					lock.lock();
					try
					{
						tempDataAudio.reset();
					}
					finally
					{
						lock.unlock();
					}
					
					synchronized (seekLock)
					{
						StreamPlayer.this.position = position * 4096;
						randomAccessFilePlayer.seek(StreamPlayer.this.position);
					}
					updateStream(position * 1024, newEffects);
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		}.start();
	}
	
	public int getPositionFrame()
	{
		return position / 4096;
	}
	
	public int getPosition()
	{
		// Integer steps truncate to whole seconds before scaling: slot 100 gives 102,400 / 44100 =
		// 2, so 2000 ms.
		return position / 4096 * 1024 / 44100 * 1000;
	}
	
	public long[] getStatusFileArrayList()
	{
		return statusFileArrayList;
	}

	public long getHashCode()
	{
		return hashCode;
	}
	
	private void onConnectError(Exception exception)
	{
		if (exception != null)
		{
			if (streamListener != null)
			{
				streamListener.onConnectFail();
			}
		}
	}

	/**
	 * Frames the JSON request as a 2-byte big-endian length plus UTF-8 bytes, matching the framing
	 * handleData reads. The short prefix limits the body to 32,767 bytes; with no socket nothing
	 * is sent, and write errors reach the listener as onConnectFail.
	 */
	public void sendRequestToSocket(HttpRequest request)
	{
		byte[] body = new byte[0];
		try {
			body = GsonUtils.serialize(request).getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		short length = (short) body.length;
		ByteBuffer bb = ByteBuffer.allocate(2 + length);

		bb.putShort(length);
		bb.put(body);
		bb.flip();

		byte[] data = new byte[2 + length];
		bb.get(data);
		bb.clear();

		if (socket != null) {
			Util.writeAll(socket, data, (exception) -> {
				onConnectError(exception);
			});
		}
	}

	/**
	 * The settings hash is computed with effects.hashCode zeroed, so an earlier hash value does
	 * not change it; the result is stored both in the settings sent to the server and locally, so
	 * the packets that come back match.
	 */
	public void creatStream(String beatId, String type, String beatUrl, String vocalUrl, String key, Long bpm, MixerSettings effects)
	{
		this.newEffects = effects;
		StreamStartRequest createRequest = new StreamStartRequest();
		createRequest.streamName = nameStream;
		createRequest.beatId = beatId;
		createRequest.beatUrl = beatUrl;
		// Only the "DUET" type maps to "RECORDING"; any other type, including null, sends the
		// other beat type.
		createRequest.beatType = type != null && type.compareTo("DUET") == 0 ? "RECORDING" : "YOUTUBE";
		createRequest.vocalUrl = vocalUrl;
		createRequest.key = key;
		createRequest.bpm = bpm;
		effects.hashCode = 0;
		effects.hashCode = hash(GsonUtils.serialize(effects));
		hashCode = effects.hashCode;
		createRequest.effects = effects;
		createRequest.recordingType = this.type;
		sendRequestToSocket(mainRequest("CREATE", GsonUtils.serialize(createRequest)));
	}

	public void updateStream(long position, MixerSettings effects)
	{
		Log.e("ssssss", "updateStream");
		newEffects = effects;
		StreamUpdateRequest updateRequest = new StreamUpdateRequest();
		updateRequest.streamName = nameStream;
		updateRequest.effects = effects;
		updateRequest.position = position;
		sendRequestToSocket(mainRequest("UPDATE", GsonUtils.serialize(updateRequest)));
	}

	public void destroyStream()
	{
		StreamDestroyRequest destroyRequest = new StreamDestroyRequest();
		destroyRequest.streamName = nameStream;
		sendRequestToSocket(mainRequest("DESTROY", GsonUtils.serialize(destroyRequest)));
	}

	public void doNothing()
	{
		StreamNoopRequest destroyRequest = new StreamNoopRequest();
		destroyRequest.streamName = nameStream;
		sendRequestToSocket(mainRequest("DONOTHING", GsonUtils.serialize(destroyRequest)));
	}

	public void pauseStream()
	{
		StreamPauseRequest destroyRequest = new StreamPauseRequest();
		destroyRequest.streamName = nameStream;
		sendRequestToSocket(mainRequest("PAUSE", GsonUtils.serialize(destroyRequest)));
	}

	/**
	 * Every request is a POST that carries action and stream name as plain parameters and the JSON
	 * body passed through DigitalSignature2.encryption.
	 */
	private HttpRequest mainRequest(String action, String requestBody)
	{
		HttpRequest request = new HttpRequest();
		request.method = "POST";
		request.setParam("action", action);
		request.setParam("streamName", nameStream);
		String encrypted = DigitalSignature2.encryption(requestBody);
		request.setParam("parameters", encrypted);
		return request;
	}

	/**
	 * Runs on a new thread and changes the passed settings object itself. The new hash makes all
	 * slots stamped with the old one count as unfilled and drops in-flight packets with the old
	 * hash. position is in 1024-frame blocks; -1 is what decodeAudioLoop passes.
	 */
	public void changeStream(long position, boolean isResetBuffer, MixerSettings newMixerSetting)
	{
		this.newEffects = newMixerSetting;
		new Thread()
		{
			public void run()
			{
				if (isResetBuffer)
				{
					lock.lock();
					try
					{
						tempDataAudio.reset();
					}
					finally
					{
						lock.unlock();
					}
				}
				MixerSettings effects = newMixerSetting;
				effects.hashCode = 0;
				hashCode = hash(GsonUtils.serialize(effects));
				effects.hashCode = hashCode;
				updateStream(position * 1024, effects);
			}
		}.start();
	}

	private void onSocketClosed(Exception exception)
	{
		if (streamListener != null)
		{
			streamListener.onError("SOCKET_CLOSED");//callback error
		}
	}

	private void onSocketEnd(Exception exception)
	{
		if (streamListener != null)
		{
			streamListener.onError("SOCKET_END");//callback error
		}
	}

	/**
	 * Stops the process-wide default AsyncServer, which also affects any other connection using
	 * it.
	 */
	public void stopReceivePcm()
	{
		AsyncServer.getDefault().stop();
	}

	public void setStreamListener(StreamListener streamListener)
	{
		this.streamListener = streamListener;
	}

	/**
	 * Connects on a background thread under a fresh random stream name, so each call starts a new
	 * stream identity. The system property karaoke.stream is split at its last colon into host and
	 * port.
	 */
	public void setStreamListener(StreamListener streamListener, String HOST)
	{
		String HOST1 = HOST;
		nameStream = UUID.randomUUID().toString();
		this.streamListener = streamListener;
		new Thread(new Runnable()
		{

			@Override
			public void run()
			{
				// The setting karaoke.stream ("host:port", the local stand-in) takes the place of HOST:9090.
				String stream = System.getProperty("karaoke.stream");
				InetSocketAddress address = stream == null ? new InetSocketAddress(HOST1, 9090)
						: new InetSocketAddress(stream.substring(0, stream.lastIndexOf(':')), Integer.parseInt(stream.substring(stream.lastIndexOf(':') + 1)));
				AsyncServer.getDefault().connectSocket(address, (exception, socket) -> {
					this.onConnected(streamListener, exception, socket);
				});
			}

			// The socket is stored even when connecting failed. On success the data callbacks are
			// installed before the decode thread starts, and the listener hears of success last.
			private void onConnected(StreamListener streamListener, Exception exception, AsyncSocket socket)
			{
				StreamPlayer.this.socket = socket;
				
				if (exception != null)
				{
					StreamPlayer.this.onConnectError(exception);
					return;
				}
				StreamPlayer.this.handleConnectCompleted(exception, socket);
				
				StreamPlayer.this.initThreadReadData();
				
				if (streamListener != null)
				{
					streamListener.onConnectSuccess();
				}
			}

		}).start();
	}

	private void handleConnectCompleted(Exception exception, AsyncSocket socket) {
		if (exception != null) {
			return;
		}

		socket.setDataCallback((s, packet) -> {
			handleData(s, packet);
		});
		socket.setClosedCallback((e) -> {
			onSocketClosed(e);
		});
		socket.setEndCallback((e) -> {
			onSocketEnd(e);
		});
	}

	/**
	 * Appends the received bytes, then takes as many whole frames as tempData holds. A frame is a
	 * 2-byte big-endian length covering a 1-byte type plus payload: 0x0105 means a type byte and
	 * 260 payload bytes. Types 0 and 1 carry JSON status; type 2 is audio.
	 */
	private void handleData(DataEmitter channel, ByteBufferList packet) {
		byte[] dataReceived = packet.getAllByteArray();
		packet.recycle();
		tempData.write(dataReceived, dataReceived.length);

		while (true)
		{
			if (interrupted)
			{
				break;
			}
			if (readStatus.equals("READLENGTH"))
			{
				if (tempData.checkSpace(false) < 2)
				{
					return;
				}
				byte[] lengthArr = new byte[2];
				tempData.read(lengthArr, 2);
				ByteBuffer bb = ByteBuffer.allocate(2);
				bb.put(lengthArr);
				bb.flip();
				dataLength = bb.getShort();
				readStatus = "READDATA";
			}
			else
			{
				if (readStatus.equals("READDATA"))
				{
					if (tempData.checkSpace(false) < dataLength)
					{
						return;
					}
					
					byte[] responseType = new byte[1];
					tempData.read(responseType, 1);
					byte type = responseType[0];
					byte[] data = new byte[dataLength - 1];
					tempData.read(data, dataLength - 1);

					readStatus = "READLENGTH";
					if (type == 1)
					{
						try
						{
							StreamStatus streamStatus = GsonUtils.deserialize(new String(data, "UTF-8"), StreamStatus.class);
							if (streamListener != null)
							{
								streamListener.onStatus(streamStatus);
							}
						}
						catch (UnsupportedEncodingException e)
						{
							e.printStackTrace();
						}
					}
					else if (type == 0)
					{
						try
						{
							StreamStatus streamStatus = GsonUtils.deserialize(new String(data, "UTF-8"), StreamStatus.class);
							if (streamListener != null)
							{
								streamListener.onStatus(streamStatus);
							}
						}
						catch (UnsupportedEncodingException e)
						{
							e.printStackTrace();
						}
					}
					else if (type == 2)
					{
						// Re-prefixes the audio payload with its own 2-byte length so
						// decodeAudioLoop can read packets back one by one.
						short length1 = (short) data.length;
						ByteBuffer bb = ByteBuffer.allocate(2 + length1);
						bb.putShort(length1);
						bb.put(data);
						bb.flip();
						byte[] data2 = new byte[2 + length1];
						bb.get(data2);
						bb.clear();
						
						lock.lock();
						try
						{
							// Pauses the server once when the queue passes 1,000,000 bytes; the
							// packet is still queued.
							if (tempDataAudio.checkSpace(false) > 1_000_000 && !isFullBuffer)
							{
								isFullBuffer = true;
								pauseStream();
							}
							tempDataAudio.write(data2, 2 + length1);
						}
						finally
						{
							lock.unlock();
						}
					}
					else
					{
						System.out.println("Response type = " + type);
					}
				}
			}
			if (interrupted)
			{
				break;
			}
		}
	}

	/**
	 * Callbacks arrive on worker threads: playback events from the playback thread,
	 * onUpdateBufferSeekbar from the decode thread, status and socket errors from the socket
	 * callbacks.
	 */
	public interface StreamListener
	{
		void onStatus(StreamStatus status);

		void onConnectSuccess();

		void onConnectFail();

		void onRealVolume(float data);

		void onError(String message);

		void onUpdateBufferSeekbar(long positionBuffer);

		void onStopPlayer();

		void onShowUIWhenLoadSlow();

		void onHideUIWhenLoadSlow();

		void onUpdateEffectWhenLoadSlow();
	}


}
