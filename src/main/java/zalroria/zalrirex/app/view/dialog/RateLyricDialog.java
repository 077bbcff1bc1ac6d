/*
 * Asks the user to rate a lyric. Accepting records a rating of 5, passes the lyric to the hosting
 * MainActivity's rateLyric, and then raises the lyric's local totals so the caller's object counts
 * the new vote. The other buttons and the lnButton area only dismiss.
 */
package zalroria.zalrirex.app.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.yokara.v2.R;

import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.data.session.response.Lyric;

public class RateLyricDialog extends Dialog {
    public RateLyricDialog(final Context context, final Lyric lyric) {
        super(context);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater li = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) li.inflate(R.layout.dialog_rate_lyrics, null);
        Button accept = layout.findViewById(R.id.reviewWriteAccept);
        Button cancel = layout.findViewById(R.id.reviewWriteCancel);
        LinearLayout lnButton = layout.findViewById(R.id.lnButton);
        Button noButton = layout.findViewById(R.id.noButton);
        noButton.setOnClickListener(view -> dismiss());
        lnButton.setOnClickListener(view -> dismiss());
        setContentView(layout);
        // rateLyric receives the lyric before its totals change. Null totals start from 0, and for
        // example totalRating 40 and ratingCount 10 become 45 and 11. The context must be a
        // MainActivity, or the cast throws.
        accept.setOnClickListener(view -> {
            lyric.yourRating = 5;
            ((MainActivity) context).rateLyric(lyric);
            if (lyric.totalRating == null) lyric.totalRating = 0L;
            if (lyric.ratingCount == null) lyric.ratingCount = 0L;
            lyric.totalRating = lyric.totalRating + lyric.yourRating;
            lyric.ratingCount += 1;
            dismiss();
        });
        cancel.setOnClickListener(view -> dismiss());
    }

}
