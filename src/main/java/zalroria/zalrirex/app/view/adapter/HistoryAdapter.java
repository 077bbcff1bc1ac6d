/*
 * Lists IcoinHistory entries passed in at construction; each row shows the entry's message, its
 * addTime as dd/MM/yyyy and changedIcoin with a sign and an icon both chosen by that value's sign.
 */
package zalroria.zalrirex.app.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yokara.v2.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import zalroria.zalrirex.data.session.response.IcoinHistory;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.MyViewHolder> {

    /**
     * Stored as given and never replaced, so the rows change only through the caller's own list
     * reference and the adapter's notify calls.
     */
    private ArrayList<IcoinHistory> data;
    private Context mContext;

    public HistoryAdapter(Context c, ArrayList<IcoinHistory> data) {
        mContext = c;
        this.data = data;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        IcoinHistory history = data.get(position);
        holder.title.setText(history.message);

        // A new formatter is made on every bind, using the device's default locale; format throws
        // IllegalArgumentException unless addTime is a Date or a Number read as epoch
        // milliseconds.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        holder.date.setText("" + sdf.format(history.addTime));
        // Negative values already carry their minus sign, so only the rest get a plus: -15 shows
        // "-15", 20 shows "+20", and 0 shows "+0" with the add icon.
        if (history.changedIcoin < 0) {
            holder.money.setText("" + history.changedIcoin);

            holder.avatar.setImageResource(R.drawable.history_remove_icoin);
        } else {
            holder.money.setText("+" + history.changedIcoin);
            holder.avatar.setImageResource(R.drawable.addicoin);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        public TextView title;
        @BindView(R.id.date)
        public TextView date;
        @BindView(R.id.money)
        public TextView money;

        @BindView(R.id.avatar)
        public ImageView avatar;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
