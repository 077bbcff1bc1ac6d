/*
 * Reads the blocked list from SharedPreferencesUtils once in initActivity and shows it through
 * BlockUserAdapter, with an empty view when there are none. A row's unblock goes to the presenter.
 * On success the user is removed, the list is stored again as JSON, and the screen and any server
 * message are shown. A failed request reports through showMessage and leaves the list as it was.
 */
package zalroria.zalrirex.app.view.blockuser;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import co.zalrirex.stream.GsonUtils;

import com.yokara.v2.R;

import java.util.ArrayList;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.adapter.BlockUserAdapter;
import zalroria.zalrirex.app.view.base.BaseActivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.response.UnblockNickResponse;
import zalroria.zalrirex.data.session.response.User;
import zalroria.zalrirex.utils.SharedPreferencesUtils;

/**
 * The users that this user blocked (Settings), kept in the stored blocked list; a row unblocks its
 * user on the server and drops it from the list.
 */
public class BlockUsersActivity extends BaseActivity implements BlockUsersView {
    @Inject
    BlockUsersPresenter blockUsersPresenter;

    private BlockUserAdapter adapter;
    private ArrayList<User> blockedUsers;
    private TextView emptyView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_block_user;
    }

    @Override
    public void initActivity() {
        // Must come before any row can call unBlockNick, since results return through this view.
        blockUsersPresenter.setView(this);
        ((TextView) findViewById(R.id.name)).setText(R.string.setting_blocked_users);
        findViewById(R.id.btnBack).setOnClickListener(v -> finish());
        emptyView = findViewById(R.id.emptyView);
        ListView listView = findViewById(R.id.listView);
        adapter = new BlockUserAdapter(this);
        listView.setAdapter(adapter);
        blockedUsers = SharedPreferencesUtils.getSharedPreferencesUtils().getBlockedUsers();
        // A missing stored list becomes an empty one, so showUsers and remove never see null.
        if (blockedUsers == null) {
            blockedUsers = new ArrayList<>();
        }
        showUsers();
    }

    private void showUsers() {
        adapter.setData(blockedUsers);
        // The empty view and the list switch together on every redraw.
        emptyView.setVisibility(blockedUsers.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Called by a row of BlockUserAdapter. */
    public void unBlockNick(User user) {
        blockUsersPresenter.unBlockNick(this, user);
    }

    @Override
    public void unblockNickSuccess(User user, UnblockNickResponse response) {
        // remove relies on User.equals; if no entry matches, the list is unchanged but is still
        // saved and redrawn.
        blockedUsers.remove(user);
        // Writes the list back so the unblocked user stays gone when the screen is reopened.
        SharedPreferencesUtils.getSharedPreferencesUtils().setBlockedUsers(GsonUtils.serialize(blockedUsers));
        showUsers();
        // The server's message is optional; with none, the removal is shown without a toast.
        if (response.message != null) {
            Utils.displayMessage(this, response.message);
        }
    }
}
