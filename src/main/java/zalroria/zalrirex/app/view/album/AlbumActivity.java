/*
 * Shows a user's image album from Firebase Realtime Database, newest first, loading ten entries at
 * a time by dateTime, and lets the album's owner add images. initActivity reads the "user" extra
 * and calls reloadImage, whose page query feeds GetAllImageListener. That listener merges the page
 * into dataList, adds the ADDIMAGE tile for the owner, keeps the oldest shown entry in photoNode
 * as the next page's cursor, then detaches and attaches GetOneImageListener to the newest entry.
 * EndlessScrollListener calls reloadImage near the end, and the loading flag holds it back while a
 * page is pending.
 */
package zalroria.zalrirex.app.view.album;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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

import zalroria.zalrirex.app.view.adapter.ImageAdapter;
import zalroria.zalrirex.app.view.base.BaseActivity;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.main.user.MyInfomationFragment;
import zalroria.zalrirex.common.AutofitRecyclerView;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.common.WasabiFileUploader;
import zalroria.zalrirex.data.session.response.ImageUser;
import zalroria.zalrirex.data.session.response.User;
import zalroria.zalrirex.utils.ResUtils;

public class AlbumActivity extends BaseActivity implements AlbumView {
    @Inject
    AlbumPresenter albumPresenter;
    @BindView(R.id.listView)
    AutofitRecyclerView listView;
    @BindView(R.id.emptyView)
    RelativeLayout emptyView;
    @BindView(R.id.progressBarLoading)
    ProgressBar loadingProgressBar;
    @BindView(R.id.tvErrorText1)
    TextView tvErrorText1;
    @BindView(R.id.tvErrorText2)
    TextView tvErrorText2;
    @BindView(R.id.imgPlayOnline)
    ImageView imgPlayOnline;
    @BindView(R.id.name)
    TextView name;
    /**
     * Album owner from the "user" extra; when null, reloadImage loads the signed-in user's album
     * and every entry is marked deletable.
     */
    User user;
    GetAllImageListener getAllImageListener;
    GetOneImageListener getOneImageListener;
    /**
     * Newest entry first, with the ADDIMAGE tile at index 0 on the owner's album; both listeners,
     * removeImage and the adapter read this one list.
     */
    public ArrayList<ImageUser> dataList = new ArrayList<>();
    /**
     * Paging cursor: the last element of dataList after a page, the oldest shown; null makes
     * reloadImage start again from the newest entries.
     */
    ImageUser photoNode;
    DatabaseReference photoRef;
    /**
     * Child count of the most recent page; scrolling requests another page only while this equals
     * 10, the page size in limitPage.
     */
    public long lastLengthOfResult = 0;
    int limitPage = 10;
    /**
     * True from reloadImage until onDataChange runs; while set, the scroll listener does not start
     * another page.
     */
    public boolean loading;
    private ImageAdapter adapter;
    /**
     * queryRef is the current page query and queryRefSon the newest-entry query; both are kept so
     * their listeners can be removed later.
     */
    Query queryRef, queryRefSon;

    /**
     * Static, so shared by every instance of this activity. A non-empty page sets it so
     * GetOneImageListener skips its first onChildAdded, which reports the newest entry already in
     * the list.
     */
    public static boolean isFirst = false;

    @Override
    protected void onResume() {
        super.onResume();
        Utils.setSoundbaronImage(this, imgPlayOnline);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_user;
    }

    /**
     * Position 0 with offset 0 puts the first item flush with the top; the cast needs the grid
     * layout manager.
     */
    public void scrollToTop() {
        GridLayoutManager layoutManager = (GridLayoutManager) listView.getLayoutManager();
        layoutManager.scrollToPositionWithOffset(0,0);
    }

    @Override
    public void initActivity() {
        try {
            albumPresenter.setView(this);
            name.setText(ResUtils.getString(this, R.string.main_user_image));
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // With no extras or no "user" key, user stays null and the signed-in user's album
                // is shown.
                user = (User) extras.getSerializable("user");
            }
            tvErrorText1.setText(R.string.msg_empty_no_image);
            String myFacebookId = MainActivity.mainUser.facebookId;
            // The second empty-state line is set only when the viewer opens their own album;
            // compareTo returning 0 means the two ids are equal strings.
            if (myFacebookId != null && user != null && user.facebookId != null && user.facebookId.compareTo(myFacebookId) == 0) {
                tvErrorText2.setText(R.string.msg_empty_des_image);
            }
            listView.setHasFixedSize(true);
            adapter = new ImageAdapter(this, user);
            listView.setItemAnimator(new DefaultItemAnimator());
            listView.addOnScrollListener(new EndlessScrollListener());
            listView.setAdapter(adapter);
            // Created once so the same instances can later be removed in onDataChange and
            // onDestroy.
            getAllImageListener = new GetAllImageListener();
            getOneImageListener = new GetOneImageListener();
            reloadImage();
        } catch (Exception ex) {
            Utils.handleException(ex);
        }
    }

    public void reloadImage() {
        // Cleared only in onDataChange, so a second scroll cannot queue another page meanwhile.
        loading = true;
        if (user != null) {
            // Entries sit under zalrirex/users/<facebookId>/images, keyed by a database key and
            // ordered here by their dateTime child.
            photoRef = FirebaseDatabase.getInstance().getReference("zalrirex/users").child("" + user.facebookId).child("images");
        } else {
            if (MainActivity.mainUser.facebookId != null) {
                photoRef = FirebaseDatabase.getInstance().getReference("zalrirex/users").child("" + MainActivity.mainUser.facebookId).child("images");
            }
        }
        if (MainActivity.mainUser != null && MainActivity.mainUser.facebookId != null) {
            if (photoNode == null) {
                // First page: the last limitPage children by dateTime, which GetAllImageListener
                // turns into the newest ten.
                queryRef = photoRef.orderByChild("dateTime").limitToLast(limitPage).endAt("999999999999999");
                queryRef.addValueEventListener(getAllImageListener);
            } else {
                // Next page stops just below the cursor; e.g. photoNode.dateTime 100 gives
                // endAt(99), so the last ten entries up to 99 come back and the cursor entry is
                // not repeated.
                queryRef = photoRef.orderByChild("dateTime").limitToLast(limitPage).endAt(photoNode.dateTime - 1L);
                queryRef.addValueEventListener(getAllImageListener);
            }
        } else {
            // Without a signed-in id no query runs and the empty view is shown instead of the
            // spinner.
            loadingProgressBar.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.imgPlayOnline, R.id.lnPlayOnline})
    void lnPlayOnline() {
        Utils.showPlayerWithChatRoom(this, MainActivity.zalrirexPlayer.currentRecording);
    }

    @OnClick({R.id.lnBack, R.id.btnBack})
    void btnBack() {
        finish();
    }

    /**
     * Follows the single newest entry so images added while the screen is open appear on top; only
     * additions are handled.
     */
    private class GetOneImageListener implements ChildEventListener {
        @Override
        public void onChildAdded(DataSnapshot dataSnapshot, String s) {
            try {
                if (!isFirst) {
                    ImageUser imageUser = dataSnapshot.getValue(ImageUser.class);

                    // Deletable on the viewer's own album, or when no owner or no signed-in id is
                    // known; read-only on another user's album.
                    if (user == null || MainActivity.mainUser.facebookId == null || user.facebookId.compareTo(MainActivity.mainUser.facebookId) == 0) {
                        imageUser.isDelete = true;
                    } else {
                        imageUser.isDelete = false;
                    }
                    // The database key becomes idRef, which removeImage matches on.
                    imageUser.idRef = dataSnapshot.getKey();
                    // ImageUser's equals decides whether the entry is already present, which stops
                    // the newest entry from showing twice.
                    if (!dataList.contains(imageUser)) {
                        // Inserting at index 1 keeps the entry at index 0, the ADDIMAGE tile on
                        // the owner's album, in front. Without that tile the image goes first.
                        if (dataList.size() > 0 && "ADDIMAGE".equals(dataList.get(0).imageUrl)) {
                            dataList.add(1, imageUser);
                        } else {
                            dataList.add(0, imageUser);
                        }
                    }
                    adapter.setData(dataList);
                }
                // Reset after every callback, so only the first addition after a page is skipped.
                isFirst = false;
            } catch (Exception ex) {
                Utils.handleException(ex);
            }
        }

        @Override
        public void onChildChanged(DataSnapshot dataSnapshot, String s) {

        }

        @Override
        public void onChildRemoved(DataSnapshot dataSnapshot) {

        }

        @Override
        public void onChildMoved(DataSnapshot dataSnapshot, String s) {

        }

        @Override
        public void onCancelled(DatabaseError databaseError) {

        }
    }

    /**
     * Merges one page into dataList; it removes itself at the end, so each page query delivers at
     * most once.
     */
    private class GetAllImageListener implements ValueEventListener {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {

            // End of the list before this page; older entries go here.
            int pageStart = dataList.size();
            for (DataSnapshot snapshotFirebase : dataSnapshot.getChildren()) {
                ImageUser imageUser = snapshotFirebase.getValue(ImageUser.class);
                if (user == null || MainActivity.mainUser.facebookId == null || user.facebookId.compareTo(MainActivity.mainUser.facebookId) == 0) {
                    imageUser.isDelete = true;
                } else {
                    imageUser.isDelete = false;
                }
                imageUser.idRef = snapshotFirebase.getKey();
                if (!dataList.contains(imageUser)) {
                    // Children arrive oldest first. First page 1,2,3 goes in at 0 each time,
                    // giving [3,2,1]. Next page 40,60,80 goes in at pageStart 3, giving
                    // [...,80,60,40].
                    if (photoNode != null) {
                        dataList.add(pageStart, imageUser);
                    } else {
                        dataList.add(0, imageUser);
                    }
                }
            }
            loadingProgressBar.setVisibility(View.GONE);
            // Only the owner viewing their own album gets the ADDIMAGE tile, and only when index 0
            // does not already hold it.
            if (user != null && MainActivity.mainUser.facebookId != null && user.facebookId.compareTo(MainActivity.mainUser.facebookId) == 0) {
                boolean hasAddImage = (dataList.size() > 0 && dataList.get(0).imageUrl != null && dataList.get(0).imageUrl.compareTo("ADDIMAGE") == 0) ? true : false;
                if (!hasAddImage) {
                    ImageUser imageUser = new ImageUser();
                    imageUser.imageUrl = "ADDIMAGE";
                    if (!dataList.contains(imageUser)) {
                        dataList.add(0, imageUser);
                    }
                }
            }
            lastLengthOfResult = dataSnapshot.getChildrenCount();
            // A short page clears the cursor here; the block below sets it again whenever the list
            // holds real entries.
            if (lastLengthOfResult < 10) {
                photoNode = null;
            }

            // The tile alone does not count as content: [ADDIMAGE] has size 1, which is not
            // greater than 1, so the empty view shows.
            boolean hasAddTile = dataList.size() > 0 && "ADDIMAGE".equals(dataList.get(0).imageUrl);
            if (dataList.size() > (hasAddTile ? 1 : 0)) {
                // Makes the child listener attached below skip its first onChildAdded, which
                // reports the newest entry already in the list.
                isFirst = true;
                emptyView.setVisibility(View.GONE);
                photoNode = dataList.get(dataList.size() - 1);
            } else {
                isFirst = false;
                emptyView.setVisibility(View.VISIBLE);
            }

            loading = false;
            adapter.setData(dataList);
            // Detaching stops later database changes from running the merge again; live additions
            // come only through queryRefSon.
            queryRef.removeEventListener(this);

            // The previous newest-entry listener is dropped first, so each page load leaves one
            // child listener attached.
            if (queryRefSon != null) {
                queryRefSon.removeEventListener(getOneImageListener);
            }
            queryRefSon = photoRef.orderByChild("dateTime").limitToLast(1).endAt("999999999999999");
            queryRefSon.addChildEventListener(getOneImageListener);
        }

        @Override
        public void onCancelled(DatabaseError databaseError) {
            loadingProgressBar.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private class EndlessScrollListener extends RecyclerView.OnScrollListener {

        private int visibleThreshold = 5;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // visibleItemCount actually holds the last visible position, not a count.
            int totalItemCount = ((GridLayoutManager) recyclerView.getLayoutManager()).getItemCount();
            int firstVisibleItem = ((GridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            int visibleItemCount = ((GridLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();

            // E.g. 30 items, first visible 18, last visible 25: 30-25=5 ≤ 18+5, so the next page
            // loads if none is pending and the last page held 10.
            if (!loading
                    && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)
                    && lastLengthOfResult == 10) {
                // End has been reached
                reloadImage();
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

        }
    }

    /**
     * Clearing isFirst lets the next onChildAdded through; the presenter registers the URL and
     * hides the progress.
     */
    public void showOneImage(String url) {
        isFirst = false;
        albumPresenter.addImageToAlbumUser(this, url);
    }

    @Override
    public void removeImageSuccess() {

    }

    /**
     * Removes the first entry whose idRef equals the given one; entries without an idRef are
     * passed over.
     */
    public void removeImage(ImageUser imageUser) {
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).idRef != null && imageUser.idRef.compareTo(dataList.get(i).idRef) == 0) {
                dataList.remove(i);
                break;
            }
        }
        // The adapter is refreshed even when nothing matched.
        adapter.setData(dataList);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each listener is removed when it and its query exist.
        if (queryRef != null && getAllImageListener != null) {
            queryRef.removeEventListener(getAllImageListener);
        }
        if (queryRefSon != null && getOneImageListener != null) {
            queryRefSon.removeEventListener(getOneImageListener);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 5 returns a picked image. Its file path is read from MediaStore's DATA column
        // and uploaded into the signed-in user's album folder.
        if (requestCode == 5 && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            try {
                // Hidden again by uploadFail, or after success by the presenter's continuation.
                showProgress();
                final Uri uri = data.getData();
                String[] projection = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
                String picturePath;
                try {
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndex(projection[0]);
                    picturePath = cursor.getString(columnIndex);
                } finally {
                    cursor.close();
                }
                WasabiFileUploader.getWasabiFileUploader().uploadFile(this, picturePath, "users/" + MainActivity.mainUser.facebookId + "/album", true);
                WasabiFileUploader.getWasabiFileUploader().setWasabiFileListener(new WasabiFileUploader.WasabiFileListener() {
                    @Override
                    public void uploadSuccess(String urlImage) {
                        showOneImage(urlImage);
                        // The uploaded URL also goes to MyInfomationFragment when that fragment
                        // fills content_frame.
                        Fragment myFragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
                        if (myFragment != null & myFragment instanceof MyInfomationFragment) {
                            ((MyInfomationFragment) myFragment).showOneImage(urlImage);
                        }
                    }

                    @Override
                    public void uploadFail(String err) {
                        hideProgress();
                        Utils.displayMessage(AlbumActivity.this, err);
                    }
                });
            } catch (Exception ex) {
                Utils.handleException(ex);
            }
        }
        // Request 9 returns the "imageUser" extra, which is then removed from the local list.
        if (requestCode == 9 && resultCode == RESULT_OK) {
            ImageUser imageUser = (ImageUser) data.getSerializableExtra("imageUser");
            removeImage(imageUser);
        }
    }
}
