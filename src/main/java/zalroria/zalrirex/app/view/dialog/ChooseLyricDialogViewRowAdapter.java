/*
 * Adapts a list of Lyric records to list-view rows, one row per lyric, each showing its private
 * id, an average star rating and its rating count. The constructor keeps a reference to the given
 * list rather than a copy, so row count and contents follow that list.
 */
package zalroria.zalrirex.app.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.yokara.v2.R;

import java.util.List;

import zalroria.zalrirex.data.session.response.Lyric;

public class ChooseLyricDialogViewRowAdapter extends BaseAdapter {
    private List<Lyric> lyrics;
    private Context context;
    private LayoutInflater inflater;

    public ChooseLyricDialogViewRowAdapter(final Context context,
                                           final List<Lyric> lyrics) {
        super();
        this.lyrics = lyrics;
        this.context = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return lyrics.size();
    }

    @Override
    public Object getItem(final int position) {
        return lyrics.get(position);
    }

    @Override
    public long getItemId(final int position) {
        // Row ids come from each lyric's privatedId, so two lyrics with the same value share an
        // id.
        return lyrics.get(position).privatedId;
    }

    @Override
    public View getView(final int position, View view, final ViewGroup parent) {
        // A recycled row is reused and only its child views are refilled. A new row is inflated
        // only when none is passed in.
        if (view == null) {
            view = inflater.inflate(R.layout.choose_lyric_dialog_row, null);

        }
        TextView tvPrivateId = (TextView) view
                .findViewById(R.id.privateId);
        TextView tvReviewCount = view.findViewById(R.id.textViewRatingsCount);
        RatingBar ratingBar = view.findViewById(R.id.ratingBar1);
        final Lyric lyric = lyrics.get(position);
        // The division runs only when ratingCount is positive, which avoids dividing by zero. For
        // example, totalRating 8 and ratingCount 2 set the bar to 4, and a lyric with no ratings
        // shows 0.
        if (lyric.ratingCount>0){
            float rating = lyric.totalRating / lyric.ratingCount;
            ratingBar.setRating(rating);
        } else {
            ratingBar.setRating((float) 0);
        }

        // The count text joins the number and the localized ratings word with a space, for example
        // 3 followed by that word.
        tvReviewCount.setText(lyric.ratingCount + " " +context.getResources().getString(R.string.ratings));
        tvPrivateId.setText("MS: " + lyric.privatedId);
        return view;
    }

}
