/*
 * Shows the signed-in user's album images from Firebase Realtime Database in a vertical list,
 * newest first, behind an ADDIMAGE placeholder at index 0. reloadImage runs a query for up to
 * limitPage images ordered by dateTime, and GetAllImageListener merges that page into dataList,
 * records the oldest entry in photoNode as the cursor for the next page, and attaches a child
 * listener on the newest image. EndlessScrollListener calls reloadImage again near the end of the
 * list while no load is running and the last page was full. GetOneImageListener then places images
 * added later right after the placeholder, with loading, photoNode, isFirst and lastLengthOfResult
 * carrying this state between calls.
 */
package zalroria.zalrirex.app.view.main.user.album;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.yokara.v2.R;

import java.util.ArrayList;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.adapter.InformationAdapter;
import zalroria.zalrirex.app.view.base.BaseFragment;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.response.ImageUser;

public class MyAlbumFragment extends BaseFragment implements MyAlbumView {
    @Inject
    MyAlbumPresenter myAlbumPresenter;
    private InformationAdapter adapter;

    @BindView(R.id.listView)
    RecyclerView listView;
    private Context context;

    /**
     * Backing list handed to the adapter after each change; after a load, index 0 holds the
     * ADDIMAGE placeholder and the images follow, newest first.
     */
    public ArrayList<ImageUser> dataList = new ArrayList<>();

    /**
     * Static, so it is shared by every instance of this fragment. It is true right after a page
     * load, so the child listener skips its first report of the newest image, and it is cleared
     * after that report or when the user adds an image.
     */
    public static boolean isFirst;

    /**
     * Set while a page query is in flight, so the scroll listener does not start a second one.
     */
    public boolean loading;

    /**
     * Child count of the last page; the scroll listener only asks for more when this equals 10, so
     * a shorter page ends paging.
     */
    public long lastLengthOfResult = 0;
    int limitPage = 10;

    /**
     * Relies on the LinearLayoutManager that initFragment installs, and does nothing before the
     * list view is bound.
     */
    public void scrollToTop() {
        if (listView != null)
            ((LinearLayoutManager) listView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
    }

    /**
     * Adds a fixed bottom gap, in pixels, under every item; initFragment uses 20.
     */
    public class VerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {

        private final int verticalSpaceHeight;

        public VerticalSpaceItemDecoration(int verticalSpaceHeight) {
            this.verticalSpaceHeight = verticalSpaceHeight;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            outRect.bottom = verticalSpaceHeight;

        }
    }

    private class EndlessScrollListener extends RecyclerView.OnScrollListener {

        private int visibleThreshold = 5;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        /**
         * visibleItemCount holds the adapter's total item count and totalItemCount holds the last
         * visible position. Example: with 21 items, first visible 8 and last visible 12, 21 - 12 =
         * 9 <= 8 + 5, so the next page loads if the previous one was full.
         */
        @Override
        public void onScrolled(RecyclerView view, int dx, int dy) {
            int totalItemCount;
            int firstVisibleItem;
            int visibleItemCount;
            visibleItemCount = ((LinearLayoutManager) view.getLayoutManager()).getItemCount();
            firstVisibleItem = ((LinearLayoutManager) view.getLayoutManager()).findFirstVisibleItemPosition();
            totalItemCount = ((LinearLayoutManager) view.getLayoutManager()).findLastVisibleItemPosition();
            if (!loading && (visibleItemCount - totalItemCount) <= (firstVisibleItem + visibleThreshold)) {
                if (lastLengthOfResult == 10) {
                    reloadImage();
                }
            }
        }
    }

    /**
     * Both listener objects are created before reloadImage runs, because reloadImage and its
     * result handler attach them.
     */
    @Override
    public void initFragment() {

        myAlbumPresenter.setView(this);
        context = getActivity();
        listView.setHasFixedSize(true);
        adapter = new InformationAdapter(context, null);
        listView.addItemDecoration(new VerticalSpaceItemDecoration(20));
        listView.addOnScrollListener(new EndlessScrollListener());
        listView.setAdapter(adapter);
        getAllImageListener = new GetAllImageListener();
        getOneImageListener = new GetOneImageListener();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        listView.setLayoutManager(layoutManager);
        reloadImage();

    }


    /**
     * Oldest image loaded so far, used as the paging cursor; null means the next reloadImage
     * clears the list and starts again from the newest images.
     */
    ImageUser photoNode;

    DatabaseReference photoRef;

    GetAllImageListener getAllImageListener;
    GetOneImageListener getOneImageListener;

    Query queryRef;
    Query queryRefSon;


    /**
     * Without a cursor it clears dataList and asks for the limitPage newest images; with one it
     * asks for limitPage more whose dateTime is below the cursor's. The result arrives in
     * GetAllImageListener. With no facebookId no query runs, and the adapter just gets the current
     * list.
     */
    public void reloadImage() {
        loading = true;
        if (photoNode == null) {
            dataList.clear();
        }
        if (MainActivity.mainUser.facebookId != null) {
            photoRef = FirebaseDatabase.getInstance().getReference("zalrirex/users")
                    .child(MainActivity.mainUser.facebookId + "").child("images");
            if (photoNode == null) {
                queryRef = photoRef.orderByChild("dateTime").limitToLast(limitPage).endAt("999999999999999");
                queryRef.addValueEventListener(getAllImageListener);
            } else {
                // next page: entries older than the last loaded one
                queryRef = photoRef.orderByChild("dateTime").limitToLast(limitPage).endAt((photoNode.dateTime - 1));
                queryRef.addValueEventListener(getAllImageListener);
            }
        } else {
            adapter.setData(dataList);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_image;
    }

    private class GetAllImageListener implements ValueEventListener {
        @Override
        public void onCancelled(@NonNull DatabaseError error) {
            Utils.handleException(error.toException());
        }

        /**
         * Firebase returns the page in ascending dateTime order. On a first page each item goes to
         * index 0, so 1,2,3 become [3,2,1]. On a later page each item goes in at the old list
         * size, so a page of 5,6,7 after [9,8] gives [9,8,7,6,5].
         */
        @Override
        public void onDataChange(@NonNull DataSnapshot snapshot) {
            try {
                int insertAt = dataList.size();
                for (DataSnapshot data : snapshot.getChildren()) {
                    ImageUser book = data.getValue(ImageUser.class);
                    // A null child ends the whole handler, so the placeholder, cursor and listener
                    // swap are skipped for this result.
                    if (book == null) return;
                    book.isDelete = true;
                    book.idRef = data.getKey();
                    // contains relies on ImageUser's equality, so an image already in the list is
                    // not added twice.
                    if (!dataList.contains(book)) {
                        if (photoNode != null) {
                            dataList.add(insertAt, book);
                        } else {
                            dataList.add(0, book);
                        }
                    }
                }
                // the first item is the "add image" placeholder
                boolean existsAddImage = false;
                if (dataList.size() > 0 && dataList.get(0).imageUrl != null && dataList.get(0).imageUrl.compareTo("ADDIMAGE") == 0) {
                    existsAddImage = true;
                }
                if (!existsAddImage) {
                    ImageUser addImage = new ImageUser();
                    addImage.imageUrl = "ADDIMAGE";
                    if (!dataList.contains(addImage)) {
                        dataList.add(0, addImage);
                    }
                }
                lastLengthOfResult = snapshot.getChildrenCount();
                if (lastLengthOfResult < 10) {
                    photoNode = null;
                }
                // photoNode becomes the last entry, which is the oldest image once any are loaded.
                if (dataList.size() != 0) {
                    isFirst = true;
                    photoNode = dataList.get(dataList.size() - 1);
                } else {
                    isFirst = false;
                }
                adapter.setData(dataList);
                loading = false;
                // Removing the value listener here makes each page a single read, so later
                // database changes do not rerun this merge.
                queryRef.removeEventListener(this);
                // The previous child listener is detached before a new one is attached, so one
                // added image is not inserted once per loaded page.
                if (queryRefSon != null) {
                    queryRefSon.removeEventListener(getOneImageListener);
                }
                queryRefSon = photoRef.orderByChild("dateTime").limitToLast(1).endAt("999999999999999");
                queryRefSon.addChildEventListener(getOneImageListener);

            } catch (Exception e) {
                Utils.handleException(e);
            }
        }
    }

    private class GetOneImageListener implements ChildEventListener {

        @Override
        public void onChildAdded(@NonNull DataSnapshot snapshot, String previousChildName) {
            try {
                if (!isFirst) {

                    ImageUser book = snapshot.getValue(ImageUser.class);
                    if (book == null) return;
                    book.isDelete = true;
                    book.idRef = snapshot.getKey();
                    if (!dataList.contains(book)) {
                        // Images go to index 1 so the placeholder stays first; when only the
                        // placeholder is present, the image is appended after it.
                        if (dataList.size() > 1) {
                            dataList.add(1, book);
                        } else {
                            dataList.add(book);
                        }
                    }
                    adapter.setData(dataList);
                }
                isFirst = false;
            } catch (Exception e) {
                Utils.handleException(e);
            }
        }

        @Override
        public void onChildChanged(@NonNull DataSnapshot snapshot, String previousChildName) {

        }

        @Override
        public void onChildRemoved(@NonNull DataSnapshot snapshot) {

        }

        @Override
        public void onChildMoved(@NonNull DataSnapshot snapshot, String previousChildName) {

        }

        @Override
        public void onCancelled(@NonNull DatabaseError error) {

        }
    }

    /**
     * Clearing isFirst first means the next image the child listener reports is inserted rather
     * than skipped.
     */
    public void showOneImage(String imageUrl) {
        isFirst = false;
        myAlbumPresenter.addImageToAlbumUser(context, imageUrl);
    }

    /**
     * Removes only the first entry whose idRef matches. image.idRef must be non-null, and entries
     * without an idRef, such as the placeholder, are passed over.
     */
    public void removeImage(ImageUser image) {
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).idRef != null && image.idRef.compareTo(dataList.get(i).idRef) == 0) {
                dataList.remove(i);
                break;
            }
        }
        adapter.setData(dataList);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each listener is detached if it and its query are set.
        if (queryRef != null && getAllImageListener != null) {
            queryRef.removeEventListener(getAllImageListener);
        }
        if (queryRefSon != null && getOneImageListener != null) {
            queryRefSon.removeEventListener(getOneImageListener);
        }
    }
}
