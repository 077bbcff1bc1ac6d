/*
 * Loads a user's images from the Realtime Database one page at a time, then watches for newly
 * added images. reloadImage queries the page just below the oldest image already loaded.
 * GetAllImageListener adds that page to dataList newest-first, stores the new oldest image in
 * photoNode, and attaches GetOneImageListener to the newest child. The scroll listener calls
 * reloadImage again only when the last page was full, and the shared loading flag blocks
 * overlapping loads. onDestroy detaches both listeners.
 */
package zalroria.zalrirex.app.view.user.album;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.yokara.v2.R;

import java.util.ArrayList;

import zalroria.zalrirex.app.view.adapter.InformationAdapter;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.response.ImageUser;
import zalroria.zalrirex.data.session.response.User;

/**
 * Shows a user's images from the Realtime Database under zalrirex/users/<facebookId>/images, ordered
 * by dateTime, one page of limitPage at a time.
 */
public class UserAlbumFragment extends Fragment {

	@BindView(R.id.listView)
	RecyclerView listView;

	/**
	 * The oldest image loaded so far, used as the cursor for the next page; null means start again
	 * from the newest.
	 */
	ImageUser photoNode;
	DatabaseReference photoRef;
	Query queryRef;
	Query queryRefSon;
	public ArrayList<ImageUser> dataList = new ArrayList<ImageUser>();
	/**
	 * Kept per instance. When true, the next onChildAdded call is skipped,
	 * because it repeats an image already in the list.
	 */
	public boolean isFirst;
	public boolean loading;
	/**
	 * Child count of the last page; scrolling loads more only when this is exactly 10.
	 */
	public long lastLengthOfResult = 0;
	/**
	 * Page size for the query; the scroll check compares lastLengthOfResult with the literal 10,
	 * which matches this value.
	 */
	int limitPage = 10;
	private Context context;
	User user;

	private InformationAdapter adapter;

	GetAllImageListener getAllImageListener;
	GetOneImageListener getOneImageListener;

	/**
	 * Casts to LinearLayoutManager, the type set in onCreateView.
	 */
	public void scrollToTop() {
		if (listView != null) {
			LinearLayoutManager layoutManager = (LinearLayoutManager) listView.getLayoutManager();
			layoutManager.scrollToPositionWithOffset(0, 0);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		context = getActivity();
		Bundle args = getArguments();
		if (args != null) {
			user = (User) args.getSerializable("user");
		}

		View view = inflater.inflate(R.layout.fragment_image, container, false);
		ButterKnife.bind(this, view);
		listView.setHasFixedSize(true);
		adapter = new InformationAdapter(context, user);
		// Adds a 20 px gap below each row.
		listView.addItemDecoration(new VerticalSpaceItemDecoration(20));
		listView.addOnScrollListener(new EndlessScrollListener());
		listView.setAdapter(adapter);

		getAllImageListener = new GetAllImageListener();
		getOneImageListener = new GetOneImageListener();

		LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
		mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		listView.setLayoutManager(mLayoutManager);

		reloadImage();
		return view;
	}

	public void reloadImage() {
		loading = true;
		// With no cursor the list is cleared, so the first page replaces anything already shown.
		if(photoNode == null){
			dataList.clear();
		}
		adapter.setData(dataList);
		if (user != null) {
			// facebookId + "" turns the id into a string path segment.
			photoRef = FirebaseDatabase.getInstance().getReference("zalrirex/users").child(user.facebookId + "").child("images");
			if(photoNode == null){
				// limitToLast takes the highest dateTime values below the bound, so the first page
				// holds the newest images.
				queryRef = photoRef.orderByChild("dateTime").limitToLast(limitPage).endAt("999999999999999");
				queryRef.addValueEventListener(getAllImageListener);
			}else{
				// Ends one below the oldest loaded dateTime, so the next older images are fetched
				// and photoNode itself is left out.
				queryRef = photoRef.orderByChild("dateTime").limitToLast(limitPage).endAt(photoNode.dateTime- 1);
				queryRef.addValueEventListener(getAllImageListener);
			}
		}
	}

	public void setUserInfo(User user) {
		this.user = user;
		if (adapter != null) {
			adapter.setUserInfo(user);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Each listener is removed from its query once that query exists.
		if (queryRef != null && getAllImageListener != null) {
			queryRef.removeEventListener(getAllImageListener);
		}
		if (queryRefSon != null && getOneImageListener != null) {
			queryRefSon.removeEventListener(getOneImageListener);
		}
	}

	private class EndlessScrollListener extends RecyclerView.OnScrollListener {
		private int visibleThreshold = 5;
		@Override
		public void onScrolled(RecyclerView view, int dx, int dy) {
			int totalItemCount = ((LinearLayoutManager) view.getLayoutManager()).getItemCount();
			int firstVisibleItem = ((LinearLayoutManager) view.getLayoutManager()).findFirstVisibleItemPosition();
			int lastVisibleItem = ((LinearLayoutManager) view.getLayoutManager()).findLastVisibleItemPosition();
			// Example: 20 items, first visible 12, last visible 16 gives 4 <= 17, so another page
			// loads if the last one had 10 children.
			if (!loading && (totalItemCount - lastVisibleItem) <= (firstVisibleItem + visibleThreshold)
					&& lastLengthOfResult == 10) {
				reloadImage();
			}
		}

		@Override
		public void onScrollStateChanged(RecyclerView recyclerView, int newState) {}
	}

	public class VerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {

		private final int verticalSpaceHeight;

		public VerticalSpaceItemDecoration(int verticalSpaceHeight) {
			this.verticalSpaceHeight = verticalSpaceHeight;
		}

		@Override
		public void getItemOffsets(Rect outRect, View view,
								   RecyclerView parent, RecyclerView.State state) {
			// Only the bottom edge gets space, so the gap follows each row and nothing is added
			// above the first.
			outRect.bottom = verticalSpaceHeight;
		}
	}

	private class GetAllImageListener implements ValueEventListener {

		@Override
		public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
			try {
				// insertAt stays fixed, so on later pages each child goes in front of the one
				// before it; children arrive in ascending dateTime. Example: list [E,D] and page
				// [A,B,C] becomes [E,D,C,B,A].
				int insertAt = dataList.size();
				for (DataSnapshot son:dataSnapshot.getChildren()) {
					ImageUser imageNode = son.getValue(ImageUser.class);
					// A child that does not map to ImageUser ends the handler at once, so the
					// count, cursor, loading flag and listeners below are left unchanged.
					if (imageNode == null) return;
					imageNode.isDelete = false;
					imageNode.idRef = son.getKey();
					// contains uses ImageUser.equals to skip images already listed.
					if (!dataList.contains(imageNode)) {
						if (photoNode != null) {
							dataList.add(insertAt, imageNode);
						} else {
							// On the first page, inserting each child at index 0 reverses the
							// ascending order, so the newest image comes first.
							dataList.add(0, imageNode);
						}
					}
				}
				lastLengthOfResult = dataSnapshot.getChildrenCount();
				if (lastLengthOfResult < 10) {
					// The next step sets the cursor again whenever the list is not empty, so
					// photoNode ends as the last, oldest image shown.
					photoNode = null;
				}
				if (dataList.size() != 0) {
					// The child listener attached below first reports the newest existing image,
					// and isFirst makes it skip that one.
					isFirst = true;
					photoNode = dataList.get(dataList.size() - 1);
				} else {
					isFirst = false;
				}
				loading = false;
				adapter.setData(dataList);
				// Removing the listener after its first delivery makes each page query run once.
				queryRef.removeEventListener(this);
				// Any earlier child listener is detached first, so only one watcher for new images
				// is active.
				if (queryRefSon != null) {
					queryRefSon.removeEventListener(getOneImageListener);
				}
				// Watches only the newest child, so onChildAdded fires for the current newest
				// image and then for each image added later.
				queryRefSon = photoRef.orderByChild("dateTime").limitToLast(1).endAt("999999999999999");
				queryRefSon.addChildEventListener(getOneImageListener);
			} catch (Exception e) {
				Utils.handleException(e);
			}
		}

		@Override
		public void onCancelled(@NonNull DatabaseError databaseError) {
			Utils.handleException(databaseError.toException());
		}
	}

	private class GetOneImageListener implements ChildEventListener {

		@Override
		public void onChildAdded(@NonNull DataSnapshot dataSnapshot, String s) {
			try {
				if (!isFirst){
					ImageUser imageNode = dataSnapshot.getValue(ImageUser.class);
					if (imageNode == null) {
						return;
					}
					imageNode.isDelete = false;
					imageNode.idRef = dataSnapshot.getKey();
					if (!dataList.contains(imageNode)) {
						// A new image goes at index 1 when the list holds more than one item;
						// otherwise it is appended.
						if (dataList.size() > 1){
							dataList.add(1, imageNode);
						}else{
							dataList.add(imageNode);
						}
					}
					adapter.setData(dataList);
				}
				// Cleared after every call, so only the first report after a page load is skipped.
				isFirst= false;
			} catch (Exception e) {
				Utils.handleException(e);
			}
		}

		@Override
		public void onChildChanged(@NonNull DataSnapshot dataSnapshot, String s) {

		}

		@Override
		public void onChildRemoved(@NonNull DataSnapshot dataSnapshot) {

		}

		@Override
		public void onChildMoved(@NonNull DataSnapshot dataSnapshot, String s) {

		}

		@Override
		public void onCancelled(@NonNull DatabaseError databaseError) {

		}

	}
}
