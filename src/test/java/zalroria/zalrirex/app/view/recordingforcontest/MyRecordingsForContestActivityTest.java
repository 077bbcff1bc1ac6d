/*
 * Drives the contest-posting screen against the local server's store. start() makes u1 the
 * signed-in user with two recordings. open() starts the screen for a contest in JOIN status and
 * waits for its list. Each test then reads the list, a row's post button or the empty-state views.
 * row() builds a row straight from the adapter, and entered() looks for a post among the store's
 * contestRecordings.
 */
package zalroria.zalrirex.app.view.recordingforcontest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static start.Device.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.yokara.v2.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import co.zalrirex.stream.GsonUtils;
import server.Store;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.record.RecordActivityOfZalrirexTest;
import zalroria.zalrirex.data.session.response.Contest;
import zalroria.zalrirex.data.session.response.User;

/**
 * Posting my recordings to a joined contest: my recordings show, each with a post button; posting
 * enters one on the server and hands it back to the contest. With no recordings the screen says
 * when to sing.
 */
@RunWith(RobolectricTestRunner.class)
public class MyRecordingsForContestActivityTest {

    @Before
    public void start() {
        RecordActivityOfZalrirexTest.home();
        // Recordings r1 and r2 are made with owner u1, the same id as the signed-in user, which is
        // why open(2) expects two rows; the empty case switches the user to u9 instead of removing
        // them.
        MainActivity.mainUser = new User();
        MainActivity.mainUser.facebookId = "u1";
        for (String id : new String[]{"r1", "r2"}) RecordActivityOfZalrirexTest.recording(id, "SOLO", "u1", "Song " + id);
    }

    @After
    public void idle() {
        RecordActivityOfZalrirexTest.reset();
    }

    /**
     * Opens the screen for contest c1, passed as JSON in the contest extra, and returns once
     * loading is over, after checking that exactly the expected number of recordings arrived, so a
     * wrong count fails here.
     */
    private static MyRecordingsForContestActivity open(int recordings) throws InterruptedException {
        Contest contest = new Contest();
        contest.contestId = "c1";
        contest.status = "JOIN";
        contest.startDate = new java.util.Date();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyRecordingsForContestActivity.class)
                .putExtra("contest", GsonUtils.serialize(contest));
        MyRecordingsForContestActivity mine = Robolectric.buildActivity(MyRecordingsForContestActivity.class, intent).setup().get();
        // The spinner going to GONE is taken as the sign that the first answer has been put into
        // recordingList.
        waitFor("the recordings", () -> mine.progressBarLoading.getVisibility() == View.GONE);
        assertEquals(recordings, mine.recordingList.size());
        return mine;
    }

    private static Button row(MyRecordingsForContestActivity mine, int position) {
        // getView with a null convertView inflates a fresh row for that position, so its button
        // can be read and clicked without the list being measured or laid out.
        return mine.listView.getAdapter().getView(position, null, mine.listView).findViewById(R.id.submitToContest);
    }

    private static boolean entered(String recordingId) {
        // True when any contestRecordings entry names this recording; every entry is assumed to
        // have a recordingId, or getAsString on the missing value throws.
        return Store.first("contestRecordings", e -> recordingId.equals(e.get("recordingId").getAsString())) != null;
    }

    @Test
    public void postOne() throws Exception {
        MyRecordingsForContestActivity mine = open(2);
        // the server's answer holds no entry status (the app drops it): each row offers posting
        assertEquals(mine.getString(R.string.contest_post), row(mine, 1).getText().toString());
        String first = mine.recordingList.get(0).recordingId;
        Button post = row(mine, 0);
        assertEquals(mine.getString(R.string.contest_post), post.getText().toString());
        // The click posts to the server and the screen then finishes itself, so waiting on
        // isFinishing covers the round trip before the store and the result are checked.
        post.performClick();
        waitFor("the screen to close", mine::isFinishing);
        assertTrue(entered(first));
        // The result carries type ADD and the chosen recording as a string holding its id, which
        // is what the calling screen receives.
        Intent result = shadowOf(mine).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(mine).getResultCode());
        assertEquals("ADD", result.getStringExtra("type"));
        assertTrue(result.getStringExtra("selected_recording").contains(first));
    }

    /** Scrolling near the end of a full first page loads the recordings after it. */
    @Test
    public void theNextPageLoadsWhenTheListIsScrolled() throws Exception {
        // 23 more recordings give u1 25 in all: the first page holds 20, as open(20) checks,
        // leaving 5 for the next page.
        for (int i = 3; i <= 25; i++) RecordActivityOfZalrirexTest.recording("r" + i, "SOLO", "u1", "Song r" + i);
        MyRecordingsForContestActivity mine = open(20);
        // setSelection alone does nothing until the list is measured and laid out at 1080 by 1600;
        // that layout places rows from position 15 and reports the scroll, which asks for the next
        // page.
        mine.listView.setSelection(15); // the user scrolls near the end
        mine.listView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        mine.listView.layout(0, 0, 1080, 1600);
        waitFor("the next page", () -> mine.recordingList.size() == 25);
    }

    @Test
    public void withoutRecordingsItSaysWhenToSing() throws Exception {
        // u9 owns none of the recordings, so the same store gives an empty list.
        MainActivity.mainUser.facebookId = "u9";
        MyRecordingsForContestActivity mine = open(0);
        assertEquals(View.VISIBLE, mine.rlNoRecording.getVisibility());
        assertEquals(View.GONE, mine.rlRecording.getVisibility());
        assertNotNull(mine.noRecordings.getText());
        // No result is set, so the calling screen gets nothing back.
        assertNull(shadowOf(mine).getResultIntent());
    }
}
