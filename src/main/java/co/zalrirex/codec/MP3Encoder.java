/*
 * Wires jump3r's LAME modules to each other by hand in init, sets constant-bitrate encoding, and
 * keeps the result in static fields that every later call shares, so only one stream can be
 * encoded at a time. Calls go init, then encode as often as needed, then flush, then close; encode
 * and flush use the lame and flags that init sets. Each encode call converts 16-bit samples to the
 * 32-bit form LAME's int entry point takes.
 */
package co.zalrirex.codec;

import de.sciss.jump3r.mp3.BitStream;
import de.sciss.jump3r.mp3.GainAnalysis;
import de.sciss.jump3r.mp3.GetAudio;
import de.sciss.jump3r.mp3.ID3Tag;
import de.sciss.jump3r.mp3.Lame;
import de.sciss.jump3r.mp3.LameGlobalFlags;
import de.sciss.jump3r.mp3.MPEGMode;
import de.sciss.jump3r.mp3.Parse;
import de.sciss.jump3r.mp3.Presets;
import de.sciss.jump3r.mp3.Quantize;
import de.sciss.jump3r.mp3.QuantizePVT;
import de.sciss.jump3r.mp3.Reservoir;
import de.sciss.jump3r.mp3.Takehiro;
import de.sciss.jump3r.mp3.VBRTag;
import de.sciss.jump3r.mp3.VbrMode;
import de.sciss.jump3r.mp3.Version;
import de.sciss.jump3r.mpg.Common;
import de.sciss.jump3r.mpg.Interface;
import de.sciss.jump3r.mpg.MPGLib;

/**
 * The mixer's MP3 encoder (static, one stream per process), handed on to jump3r's pure-Java LAME
 * (de.sciss.jump3r.mp3; its lowlevel.LameEncoder front needs javax.sound, which Android lacks, so
 * the encoder's modules are joined here as that front joins them).
 */
public class MP3Encoder {
    private static Lame lame;
    private static LameGlobalFlags flags;

    public static void init(int inSampleRate, int numChannels, int outSampleRate, int bitrate) {
        lame = new Lame();
        GainAnalysis ga = new GainAnalysis();
        BitStream bs = new BitStream();
        Presets presets = new Presets();
        QuantizePVT qupvt = new QuantizePVT();
        Quantize qu = new Quantize();
        VBRTag vbr = new VBRTag();
        Version ver = new Version();
        ID3Tag id3 = new ID3Tag();
        Reservoir rv = new Reservoir();
        Takehiro tak = new Takehiro();
        Parse parse = new Parse();
        MPGLib mpg = new MPGLib();
        Interface intf = new Interface();
        Common common = new Common();
        // Each module receives the others it calls, and lame_init below runs only after all of
        // them are linked.
        lame.setModules(ga, bs, presets, qupvt, qu, vbr, ver, id3, mpg);
        bs.setModules(ga, mpg, ver, vbr);
        id3.setModules(bs, ver);
        presets.setModules(lame);
        qu.setModules(bs, rv, qupvt, tak);
        qupvt.setModules(tak, rv, lame.enc.psy);
        rv.setModules(bs);
        tak.setModules(qupvt);
        vbr.setModules(lame, bs, ver);
        new GetAudio().setModules(parse, mpg);
        parse.setModules(ver, id3, presets);
        mpg.setModules(intf, common);
        intf.setModules(vbr, common);
        flags = lame.lame_init();
        flags.num_channels = numChannels;
        flags.in_samplerate = inSampleRate;
        flags.out_samplerate = outSampleRate;
        // One channel selects mono; any other count selects joint stereo.
        flags.mode = numChannels == 1 ? MPEGMode.MONO : MPEGMode.JOINT_STEREO;
        // With VBR off, brate fixes the bitrate in kbps.
        flags.VBR = VbrMode.vbr_off;
        flags.brate = bitrate;
        flags.quality = 5;
        id3.id3tag_init(flags);
        // Automatic ID3 writing and ReplayGain analysis are turned off before lame_init_params
        // fixes the settings.
        flags.write_id3tag_automatic = false;
        flags.findReplayGain = false;
        lame.lame_init_params(flags);
    }

    /** Encodes samples frames of left (and right) into out; returns the bytes written. */
    public static int encode(short[] left, short[] right, int samples, byte[] out) {
        int[] l = new int[samples];
        int[] r = new int[samples];
        for (int i = 0; i < samples; i++) {
            // Moves each 16-bit sample to the top of a 32-bit int, e.g. 1000 becomes 65536000; a
            // null right channel repeats left.
            l[i] = left[i] << 16;
            r[i] = (right != null ? right[i] : left[i]) << 16;
        }
        // out.length bounds how many bytes LAME may write.
        return lame.lame_encode_buffer_int(flags, l, r, samples, out, 0, out.length);
    }

    public static int flush(byte[] out) {
        // Drains the encoded data still held after the last encode.
        return lame.lame_encode_flush(flags, out, 0, out.length);
    }

    public static void close() {
        // A second close, or one before init, skips lame_close.
        if (flags != null) lame.lame_close(flags);
        flags = null;
    }
}
