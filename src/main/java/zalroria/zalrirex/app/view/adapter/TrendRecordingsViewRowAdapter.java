/*
 * Feeds a list of Recording objects into a RecyclerView, using TopRecordingHolder for every row.
 * Per-row display is delegated to the holder's setProperties, which gets both the position and the
 * recording.
 */
package zalroria.zalrirex.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yokara.v2.R;

import java.util.ArrayList;

import zalroria.zalrirex.app.view.holder.TopRecordingHolder;
import zalroria.zalrirex.data.session.response.Recording;

public class TrendRecordingsViewRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<Recording> data = new ArrayList<>();
    private Context mContext;

    public TrendRecordingsViewRowAdapter(Context context, ArrayList<Recording> recordings) {
        this.mContext = context;
        // The caller's list is held by reference; changes to it appear only after the adapter is
        // notified.
        this.data = recordings;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflating against parent with attachToRoot false gives the row the RecyclerView's layout
        // params without adding it to the parent twice.
        View view = LayoutInflater.from(mContext).inflate(R.layout.toprecordings_row, parent, false);

        return new TopRecordingHolder(mContext, view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        Recording recording = data.get(position);
        // The cast holds because onCreateViewHolder only ever creates TopRecordingHolder.
        TopRecordingHolder itemHolder = (TopRecordingHolder) holder;
        itemHolder.setProperties(position, recording);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the RecyclerView stays empty instead of throwing.
        if (data != null)
            return data.size();
        return 0;
    }
}
