/*
 * Shows a user's recordings in a vertical list and loads more pages as the list scrolls.
 * initFragment reads the user from the arguments, wires the adapter and scroll listener, and asks
 * for the first page through the host UserActivity's presenter. The presenter answers through
 * getRecordingsSuccess or getRecordingsFailed. The shared loading flag stops the scroll listener
 * from asking for another page while one is pending.
 */
package zalroria.zalrirex.app.view.user;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.yokara.v2.R;

import java.util.ArrayList;

import zalroria.zalrirex.app.view.adapter.UserRecordingsViewRowAdapter;
import zalroria.zalrirex.app.view.base.BaseFragment;
import zalroria.zalrirex.data.session.response.GetRecordingsResponse;
import zalroria.zalrirex.data.session.response.Recording;
import zalroria.zalrirex.data.session.response.User;

public class UserRecordingFragment extends BaseFragment {

	@BindView(R.id.listView)
	RecyclerView listView;

	private Context mContext;
	/**
	 * Starts at 0 and grows only after a successful response, so after a failure the next
	 * qualifying scroll asks for the same page again.
	 */
	private int currentPage;

	private ArrayList<Recording> recordings = new ArrayList<>();
	private User user;
	private UserRecordingsViewRowAdapter adapter;

	private boolean loading = false;
	/**
	 * Starts at 20, which is nonzero, so scrolling can ask for pages before any response arrives;
	 * an empty page sets it to 0 and stops further loading.
	 */
	private int lastLengthOfResult = 20;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_userrecording;
	}

	@Override
	public void initFragment() {
		mContext = getContext();
		Bundle args = getArguments();
		if (args != null) {
			user = (User) args.getSerializable("user");
		}

		listView.setItemAnimator(new DefaultItemAnimator());
		listView.addOnScrollListener(new EndlessScrollListener());
		// The adapter gets the same recordings list that getRecordingsSuccess fills, so
		// notifyDataSetChanged is enough to show new rows.
		adapter = new UserRecordingsViewRowAdapter(mContext, recordings, user);

		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		layoutManager
				.setOrientation(LinearLayoutManager.VERTICAL);
		listView.setLayoutManager(layoutManager);

		listView.setAdapter(adapter);
		loadData();
	}

	protected void loadData() {
		// Without a user there is no id to query, so no request is made and loading stays false.
		if (user == null) {
			return;
		}
		// Set before the call so scroll events during the request do not send a second one. The
		// context is cast to UserActivity, so the fragment must be hosted by that activity.
		loading = true;
		((UserActivity)mContext).userPresenter.getRecordings(mContext, user.userId, user.facebookId, currentPage);
	}

	public void getRecordingsSuccess(GetRecordingsResponse response) {
		// A response can arrive after the fragment is detached; it is then dropped before loading
		// is reset, so loading stays true.
		if (getActivity() == null || !isAdded()) {
			return;
		}

		if (response != null && response.recordings != null) {
			// A user in the response replaces the one from the arguments and refreshes the profile
			// info in the host activity.
			if (response.user != null) {
				user = response.user;
				((UserActivity)mContext).updateProfileInfo(user);
			}
			lastLengthOfResult = response.recordings.size();
			for (Recording recording : response.recordings) {
				// indexOf uses Recording.equals, so a recording that is already listed, for
				// example one repeated across pages, is not added twice.
				if (recordings.indexOf(recording) < 0) {
					recordings.add(recording);
				}
			}

			adapter.notifyDataSetChanged();
			currentPage++;

			// An empty page marks the end: the adapter is told through setIsLoadmore(true), and
			// the scroll listener stops because lastLengthOfResult is 0.
			if (lastLengthOfResult == 0) {
				adapter.setIsLoadmore(true);
			}
		}

		// Also reached for a null response or null recordings, which leaves both the page number
		// and the list unchanged.
		loading = false;
	}

	public void getRecordingsFailed() {
		loading = false;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	public void refreshTableView() {
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	private class EndlessScrollListener extends RecyclerView.OnScrollListener {
		private int visibleThreshold = 10;

		@Override
		public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
		}

		@Override
		public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			int totalItemCount = ((LinearLayoutManager) recyclerView.getLayoutManager()).getItemCount();
			int firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
			int lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();

			// Example: 30 items, first visible 15, last visible 20 gives 30 - 20 = 10 <= 15 + 10 =
			// 25, so the next page is requested.
			if (!loading && (totalItemCount - lastVisibleItem) <= (firstVisibleItem + visibleThreshold)
					&& lastLengthOfResult != 0) {
				loadData();
			}
		}
	}

}
