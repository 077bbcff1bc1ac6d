/*
 * Checks Utils helpers on plain inputs. These cover lyric timing and line splitting (built from
 * XmlLine objects by the line helper) and VIP status read from the static MainActivity.mainUser.
 * They also cover the blocked users and duet search list kept in SharedPreferencesUtils, short
 * number and time text, and 16-bit PCM conversion and mixing. The VIP test sets mainUser back to
 * null at its end, so it leaves no user behind.
 */
package zalroria.zalrirex.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import co.zalrirex.stream.GsonUtils;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.data.session.response.Line;
import zalroria.zalrirex.data.session.response.Lyrics;
import zalroria.zalrirex.data.session.response.User;
import zalroria.zalrirex.data.session.response.XmlLine;
import zalroria.zalrirex.data.session.response.XmlWord;
import zalroria.zalrirex.utils.SharedPreferencesUtils;

/**
 * The rules that the recording, lyric and account jobs rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    /**
     * timedWords alternates a time and a word text, time first, so ("00:10.0", "Hello ") makes one
     * word; each time is stored as text through String.valueOf.
     */
    private static XmlLine line(String sex, Object... timedWords) {
        XmlLine line = new XmlLine();
        line.sex = sex;
        line.words = new ArrayList<>();
        for (int i = 0; i < timedWords.length; i += 2) {
            XmlWord word = new XmlWord();
            word.text = (String) timedWords[i + 1];
            word.stringTime = String.valueOf(timedWords[i]);
            line.words.add(word);
        }
        return line;
    }

    @Test
    public void lyricLinesEndAtTheNextLineOrTwoSecondsAfterTheirLastWord() {
        Lyrics lyrics = new Lyrics();
        lyrics.lines = new ArrayList<>(Arrays.asList(
                line("f", "00:10.0", "Hello ", "00:11.0", "world"),
                line(null, "00:12.5", "Again"),
                line("m", "00:20.0", "Far ", "00:21.0", "away")));
        List<Line> timed = Utils.convertLyricsInObjectToRKL(lyrics);
        assertEquals(3, timed.size());
        assertEquals("female", timed.get(0).sex);
        assertEquals(10f, timed.get(0).start, 0.001);
        // The first line's last word starts at 11.0 and the next line at 12.5, which is inside
        // 11.0 + 2, so the line ends at 12.5.
        assertEquals("next line within 2 s", 12.5f, timed.get(0).end, 0.001);
        assertEquals("a word lasts until the next one", 11f, timed.get(0).line.get(0).end, 0.001);
        assertEquals("both", timed.get(1).sex);
        // Here the last word starts at 12.5 and the next line at 20.0, beyond 12.5 + 2, so the end
        // is 14.5.
        assertEquals("next line too far: 2 s after the last word", 14.5f, timed.get(1).end, 0.001);
        // The last line has no next line: its last word at 21.0 plus 2 gives 23.
        assertEquals("the last line gets 2 s", 23f, timed.get(2).end, 0.001);
        assertNull(Utils.convertLyricsInObjectToRKL(null));
    }

    @Test
    public void longLinesAreSplitBetweenWordsOnly() {
        Lyrics lyrics = new Lyrics();
        lyrics.lines = new ArrayList<>(Arrays.asList(
                line("b", "1", "aaaaa ", "2", "bbbbb ", "3", "ccccc ", "4", "ddddd ", "5", "eeeee"),
                line("b", "6", "short"),
                line("b", "7", "nospacesatallinthislongline", "8", "stillnospace")));
        Lyrics split = Utils.splitTooLongLine(lyrics, 20);
        // 29 characters over 20 make two groups of about 15: the break comes at a space.
        assertEquals(4, split.lines.size());
        // The first group keeps "aaaaa " to "ccccc " (18 characters), and "ddddd eeeee" (11
        // characters) becomes a new line.
        assertEquals(3, split.lines.get(0).words.size());
        assertEquals(2, split.lines.get(1).words.size());
        assertEquals("b", split.lines.get(1).sex);
        assertEquals("short", split.lines.get(2).words.get(0).text);
        // Neither word of this line ends in a space, so its 39 characters stay on one line despite
        // the limit of 20.
        assertEquals("no space, no split", 2, split.lines.get(3).words.size());
        // "00:12.5" is 0 minutes and 12.5 seconds; text that is not a time gives null.
        assertEquals(12.5f, Utils.convertTimeFromTextToNumber("00:12.5"), 0.001);
        assertNull(Utils.convertTimeFromTextToNumber("soon"));
    }

    @Test
    public void onlyAStoredVipAccountIsVip() {
        MainActivity.mainUser = null;
        assertFalse(Utils.isVipUser());
        MainActivity.mainUser = new User();
        MainActivity.mainUser.accountType = "NORMAL";
        assertFalse(Utils.isVipUser());
        MainActivity.mainUser.accountType = "VIP";
        assertTrue(Utils.isVipUser());
        MainActivity.mainUser = null;
    }

    @Test
    public void blockedUsersAndTheDuetSearchListFollowWhatIsStored() {
        User blocked = new User();
        blocked.userId = "bad";
        SharedPreferencesUtils.getSharedPreferencesUtils().setBlockedUsers(GsonUtils.serialize(Arrays.asList(blocked)));
        assertTrue(Utils.checkUserIdInBlockUserArray("bad"));
        assertFalse(Utils.checkUserIdInBlockUserArray("good"));

        User friend = new User();
        friend.name = "Đức Anh";
        friend.facebookId = "fb-1";
        friend.uid = 7;
        Utils.addUserForSearchDuet(friend);
        // The stored simplified name is the friend's name lower-cased with its diacritics removed.
        assertEquals(Arrays.asList("duc anh"), SharedPreferencesUtils.getSharedPreferencesUtils().getSimplifiedAllFollowingUsersName());
        Utils.removeUserForSearchDuet(friend);
        assertTrue(SharedPreferencesUtils.getSharedPreferencesUtils().getAllFollowingUsers().isEmpty());
    }

    @Test
    public void numbersAndTimesAreShownShort() {
        assertEquals("999", Utils.prettyCount(999));
        // From a thousand up, counts keep three significant digits: 1234 is 1.23K, 12345 is 12.3K
        // and 123456 is 123K.
        assertEquals("1.23K", Utils.prettyCount(1234));
        assertEquals("12.3K", Utils.prettyCount(12345));
        assertEquals("123K", Utils.prettyCount(123456));
        assertEquals("1.2M", Utils.pretty(1234567));
        // 3725000 ms is 1 h 2 min 5 s; the text shows only minutes within the hour and seconds, so
        // it reads 02:05.
        assertEquals("02:05", Utils.convertMilisecond2String(3725000));
        assertEquals("00:00", Utils.convertMilisecond2StringWithDuration(System.currentTimeMillis() - 5000));
        assertEquals("1 KB", Utils.readableFileSize(1024));
    }

    @Test
    public void pcmConversionsRoundTripAndMixingClips() {
        byte[] pcm = {0x00, 0x40, 0x00, (byte) 0xC0}; // 16384, -16384
        float[] floats = new float[2];
        // Samples are little-endian: bytes 0x00, 0x40 make 0x4000 = 16384, which over 32768 gives
        // 0.5, and 0x00, 0xC0 make -16384, giving -0.5.
        Utils.convertBytesToFloats(pcm, floats, 1f);
        assertArrayEquals(new float[]{0.5f, -0.5f}, floats, 0.0001f);
        byte[] back = new byte[4];
        Utils.convertFloatsToBytes(floats, back);
        // A tolerance of 1 lets 0.5 come back as 16383 or 16384.
        assertEquals(16383, Utils.byteToShortLE(back[0], back[1]), 1);
        // Sums are clipped: 0.75 + 0.75 gives 1 and -0.5 + 0.25 gives -0.25; the first buffer's
        // third sample has no partner and stays 0.5, so the result keeps the longer buffer's
        // length.
        assertArrayEquals(new float[]{1f, -0.25f, 0.5f},
                Utils.mixFloatBuffers(new float[]{0.75f, -0.5f, 0.5f}, new float[]{0.75f, 0.25f}), 0.0001f);
    }
}
