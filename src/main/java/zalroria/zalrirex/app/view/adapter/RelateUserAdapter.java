/*
 * Fills a relateuser_row for each User in the list given at construction, with the name, a uid and
 * level line, an avatar loaded by Glide and a marker for the current account. A tap passes that
 * row's User to the ConfirmConnectListener. The listener is set after construction, and a tap does
 * nothing until it is set. The list is kept as passed, so a caller that changes it has to notify
 * the adapter.
 */
package zalroria.zalrirex.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yokara.v2.R;

import java.util.List;

import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.User;

/**
 * The accounts related to the one just signed in (same phone or device). The signed-in account
 * is marked; tapping a row hands that account to the listener to sign in with.
 */
public class RelateUserAdapter extends RecyclerView.Adapter<RelateUserAdapter.UserViewHolder> {
    private final Context mContext;
    private final List<User> data;
    private final User currentUser;
    /**
     * Null until setConfirmConnectListener is called; the click handler checks for null at tap
     * time.
     */
    private ConfirmConnectListener confirmConnectListener;

    public interface ConfirmConnectListener {
        void onConfirm(User user);
    }

    public RelateUserAdapter(Context context, List<User> data, User currentUser) {
        mContext = context;
        this.data = data;
        this.currentUser = currentUser;
    }

    public void setConfirmConnectListener(ConfirmConnectListener confirmConnectListener) {
        this.confirmConnectListener = confirmConnectListener;
    }

    @NonNull
    @Override
    public UserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UserViewHolder(LayoutInflater.from(mContext).inflate(R.layout.relateuser_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UserViewHolder holder, int position) {
        User user = data.get(position);
        holder.name.setText(user.name);
        // The string resource takes two arguments, uid first and level second, so its placeholders
        // must keep that order.
        holder.uid.setText(mContext.getString(R.string.relate_user_uid, String.valueOf(user.uid), String.valueOf(user.level)));
        // Uses reference equality, so only the very same User instance passed as currentUser is
        // marked; an equal object from another list is not.
        holder.current.setVisibility(user == currentUser ? View.VISIBLE : View.GONE);
        GlideApp.with(mContext).load(user.profileImageLink).placeholder(R.drawable.image_default_avatar).into(holder.avatar);
        // The lambda captures this row's user, and each bind replaces the listener on a recycled
        // holder, so a tap never reaches a stale user.
        holder.itemView.setOnClickListener(v -> {
            if (confirmConnectListener != null) {
                confirmConnectListener.onConfirm(user);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return data == null ? 0 : data.size();
    }

    static class UserViewHolder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView name;
        final TextView uid;
        final TextView current;

        UserViewHolder(View view) {
            super(view);
            avatar = view.findViewById(R.id.avatar);
            name = view.findViewById(R.id.name);
            uid = view.findViewById(R.id.uid);
            current = view.findViewById(R.id.current);
        }
    }
}
