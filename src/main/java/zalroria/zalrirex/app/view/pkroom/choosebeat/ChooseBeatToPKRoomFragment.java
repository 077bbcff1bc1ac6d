/*
 * Lets the user of the host PKRoomActivity pick a beat for the room: a song from the top list, the
 * favorites or a search, or an ask-for-duet recording. Three tabs (position 0 top songs, 1 duet
 * recordings, 2 favorites) each own a list. A separate search mode hides the tabs and shows
 * lvSearch, using the song or duet adapter for the tab it was opened from. A row choice shows
 * progress and goes to the presenter, whose results come back through the view callbacks here:
 * songs with a videoId resolve a media link and then a final URL, others fetch lyrics, and on
 * success both paths end in addSong. When the first link lookup gives nothing, two stored pattern
 * requests are fetched into contents and the lookup is repeated once with them. Three scroll
 * listeners page the lists, and a chosen beat is registered in the maps of
 * MainActivity.zalrirexPlayer.
 */
package zalroria.zalrirex.app.view.pkroom.choosebeat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import co.zalrirex.stream.GsonUtils;

import com.google.android.material.tabs.TabLayout;
import com.jayway.jsonpath.Configuration;
import com.jayway.jsonpath.JsonPath;
import com.jayway.jsonpath.Option;
import com.yokara.v2.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import zalroria.zalrirex.app.view.adapter.ChooseBeatPKAskDuetViewRowAdapter;
import zalroria.zalrirex.app.view.adapter.ChooseBeatPKViewRowAdapter;
import zalroria.zalrirex.app.view.base.BaseActivity;
import zalroria.zalrirex.app.view.base.BaseFragment;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.main.song.favorite.FavoriteFragment;
import zalroria.zalrirex.app.view.pkroom.PKRoomActivity;
import zalroria.zalrirex.common.InvertedTextProgressbar;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.response.GetFinalResponse;
import zalroria.zalrirex.data.session.response.GetSongResponse;
import zalroria.zalrirex.data.session.response.GetSongsResponse;
import zalroria.zalrirex.data.session.response.GetYoutubeMp3LinkResponse;
import zalroria.zalrirex.data.session.response.LiveRoom;
import zalroria.zalrirex.data.session.response.Lyric;
import zalroria.zalrirex.data.session.response.Recording;
import zalroria.zalrirex.data.session.response.SearchAsk4DuetRecordingsResponse;
import zalroria.zalrirex.data.session.response.SearchSongsFromChannelsResponse;
import zalroria.zalrirex.data.session.response.Song;
import zalroria.zalrirex.data.session.response.SuggestResponse;
import zalroria.zalrirex.data.session.response.TopAsk4DuetRecordingsResponse;
import zalroria.zalrirex.data.session.response.VideoListResponse;
import zalroria.zalrirex.data.session.response.YoutubeMp4;
import zalroria.zalrirex.data.session.response.YoutubeMp4Respone;
import zalroria.zalrirex.utils.KeyboardUtils;
import zalroria.zalrirex.utils.SharedPreferencesUtils;

public class ChooseBeatToPKRoomFragment extends BaseFragment implements ChooseBeatToPKRoomView {
	/**
	 * Receives this fragment as its view in initFragment, which must run before any request so
	 * every result reaches the callbacks below.
	 */
	@Inject
	ChooseBeatToPKRoomPresenter chooseBeatToChatRoomPresenter;
	/**
	 * One adapter per list, except that adapterSearch and adapterSearchAskDuet both serve
	 * lvSearch; openSearchScreen attaches one of them depending on the tab selected when search
	 * opens.
	 */
	ChooseBeatPKViewRowAdapter adapterTop;
	ChooseBeatPKAskDuetViewRowAdapter adapterAskDuet;
	ChooseBeatPKViewRowAdapter adapterFavorite;
	ChooseBeatPKViewRowAdapter adapterSearch;
	ChooseBeatPKAskDuetViewRowAdapter adapterSearchAskDuet;
	/**
	 * Size of the last page each request returned; 0 tells the matching scroll listener there is
	 * nothing more to fetch, and a null page leaves the earlier value in place.
	 */
	public long lastLengthOfResult = 0;
	public long lastLengthOfResultSearch = 0;
	public long lastLengthOfResultAskDuet = 0;
	/**
	 * Backing lists handed to the adapters; the top, duet and song search callbacks skip items for
	 * which contains, and so the item's equals, already finds a match.
	 */
	public ArrayList<Song> arrTop = new ArrayList<Song>();
	public ArrayList<Song> arrSearch = new ArrayList<Song>();
	public ArrayList<Recording> arrAskDuet = new ArrayList<>();
	public ArrayList<Recording> arrAskDuetSearch = new ArrayList<>();
	/**
	 * Set while a request for that list is in flight so scroll events cannot fire a second page
	 * request; the matching result callbacks clear it.
	 */
	public boolean loading;
	public boolean loadingAskDuet;
	public boolean loadingSearch;
	@BindView(R.id.lvFavorite)
	RecyclerView lvFavorite;
	@BindView(R.id.lvTop)
	RecyclerView lvTop;
	@BindView(R.id.lvAsk4Duet)
	RecyclerView lvAsk4Duet;
	@BindView(R.id.lvSearch)
	RecyclerView lvSearch;
	@BindView(R.id.searchFavorite)
	RelativeLayout searchFavorite;
	@BindView(R.id.filterSong)
	AutoCompleteTextView filterSong;
	@BindView(R.id.imgSearch)
	ImageView imgSearch;
	@BindView(R.id.tabChooseBeat)
	TabLayout tabChooseBeat;
	/**
	 * Zero-based page counters, raised by one in the scroll listeners before each load-more
	 * request and reset to 0 for a fresh search.
	 */
	int currentPage = 0;
	int currentPageSearch = 0;
	int currentPageAskDuet = 0;
	/**
	 * Entries of the suggestion dropdown: replaced by each suggestion response, with each searched
	 * term appended by callApi.
	 */
	ArrayList<String> arrKeyword = new ArrayList<>();
	/**
	 * Pattern responses indexed by request slot; while a fallback is pending it holds the
	 * placeholders "A" and "B", which getYoutubePatternSuccess overwrites.
	 */
	ArrayList<String> contents = new ArrayList<>();
	/**
	 * Last term the user chose by suggestion or keyboard action, reused by load-more and by the
	 * channel search fallback.
	 */
	String keyword;
	/**
	 * Term of the last request callApi sent; a fresh search with an equal term is dropped, and
	 * clearing or closing search sets it back to "" so the term can be searched again.
	 */
	String currentKeyWord = "";
	/**
	 * True while the search screen is open, which makes the search button clear the query instead
	 * of opening search again.
	 */
	boolean isCloseSearch;
	/**
	 * Supplied by the constructor or restored from the arguments in onAttach; its id is sent with
	 * every addSong request.
	 */
	LiveRoom liveRoom;

	/**
	 * JsonPath configuration with DEFAULT_PATH_LEAF_TO_NULL, so a missing leaf in the badge lookup
	 * reads as null instead of throwing; built in initFragment before any search page is parsed.
	 */
	Configuration conf2;
	/**
	 * Host activity, cast to BaseActivity and PKRoomActivity throughout, so the host must be a
	 * PKRoomActivity for those casts to succeed.
	 */
	Context mContext;

	@Override
	public int getLayoutId() {
		return R.layout.activity_choosebeattochatroom;
	}

	@Override
	public void initFragment() {

		chooseBeatToChatRoomPresenter.setView(this);

		// Each list gets its own listener so top, search and duet paging keep separate flags and
		// counters; favorites are not paged.
		lvTop.addOnScrollListener(new EndlessScrollListener());
		lvSearch.addOnScrollListener(new EndlessSearchScrollListener());
		lvAsk4Duet.addOnScrollListener(new EndlessAskDuetScrollListener());

		// The adapters take mContext and liveRoom, so both must already be set by the constructor
		// or onAttach.
		adapterTop = new ChooseBeatPKViewRowAdapter(mContext,liveRoom);
		adapterSearch = new ChooseBeatPKViewRowAdapter(mContext,liveRoom);
		adapterFavorite = new ChooseBeatPKViewRowAdapter(mContext,liveRoom);
		adapterAskDuet = new ChooseBeatPKAskDuetViewRowAdapter(mContext,liveRoom);
		adapterSearchAskDuet = new ChooseBeatPKAskDuetViewRowAdapter(mContext,liveRoom);

		adapterTop.setData(arrTop);
		// Favorites show the static FavoriteFragment.favoriteSongs list itself, which updateStatus
		// also indexes by row position.
		adapterFavorite.setData(FavoriteFragment.favoriteSongs);
		adapterSearch.setData(arrSearch);
		adapterAskDuet.setData(arrAskDuet);
		adapterSearchAskDuet.setData(arrAskDuetSearch);
		conf2 = Configuration.defaultConfiguration().addOptions(Option.DEFAULT_PATH_LEAF_TO_NULL);

		//lvTop
		LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
		layoutManager.setOrientation(RecyclerView.VERTICAL);
		lvTop.setLayoutManager(layoutManager);
		lvTop.setAdapter(adapterTop);

		//lvFavorite
		LinearLayoutManager layoutManager1 = new LinearLayoutManager(mContext);
		layoutManager1.setOrientation(RecyclerView.VERTICAL);
		lvFavorite.setLayoutManager(layoutManager1);
		lvFavorite.setAdapter(adapterFavorite);

		//lvSearch
		LinearLayoutManager layoutManager2 = new LinearLayoutManager(mContext);
		layoutManager2.setOrientation(RecyclerView.VERTICAL);
		// No adapter is set here; openSearchScreen chooses between the song and duet search
		// adapters each time search opens.
		lvSearch.setLayoutManager(layoutManager2);

		//lvAsk4Duet
		LinearLayoutManager layoutManager3 = new LinearLayoutManager(mContext);
		layoutManager3.setOrientation(RecyclerView.VERTICAL);
		lvAsk4Duet.setLayoutManager(layoutManager3);
		lvAsk4Duet.setAdapter(adapterAskDuet);

		// viewType codes used by the callbacks below: 1 top, 2 favorites, 3 search and both duet
		// lists. rowIndex -1 marks a pick for the room rather than a row download, and
		// getYoutubePatternSuccess relies on it to repeat the right request.
		adapterTop.setChooseBeatListener(new ChooseBeatPKViewRowAdapter.ChooseBeatListener() {
			@Override
			public void onChooseBeat(Song song) {
				((BaseActivity) mContext).showProgress();
				// A song with a videoId takes the media link and final URL path; one without goes
				// through getSong, which fills lyrics before adding it. A null recording makes
				// both paths register the beat as SOLO.
				if (song.videoId != null) {
					chooseBeatToChatRoomPresenter.getYoutubeMp4Url(mContext,song, song.videoId, null, 1, -1, null);
				}else {
					chooseBeatToChatRoomPresenter.getSong(mContext,song,null);
				}
			}

			@Override
			public void getSongMp3Url(RecyclerView.ViewHolder holder,Song song, int rowIndex) {
				// Download request for a row: holder and rowIndex travel with it so
				// getSongMp3Success can hand them back to this adapter by viewType 1.
				chooseBeatToChatRoomPresenter.getSongMp3Url(1,mContext,song,null,rowIndex,holder);

			}
		});

		// Same flow as the top list with viewType 2, so download results are dispatched to
		// adapterFavorite.
		adapterFavorite.setChooseBeatListener(new ChooseBeatPKViewRowAdapter.ChooseBeatListener() {
			@Override
			public void onChooseBeat(Song song) {
				((BaseActivity) mContext).showProgress();
				if (song.videoId != null) {
					chooseBeatToChatRoomPresenter.getYoutubeMp4Url(mContext,song, song.videoId, null, 2, -1, null);
				}else {
					chooseBeatToChatRoomPresenter.getSong(mContext,song,null);
				}
			}

			@Override
			public void getSongMp3Url(RecyclerView.ViewHolder holder, Song song, int rowIndex) {
				chooseBeatToChatRoomPresenter.getSongMp3Url(2,mContext,song,null,rowIndex,holder);

			}
		});

		// viewType 3 routes download results to adapterSearch.
		adapterSearch.setChooseBeatListener(new ChooseBeatPKViewRowAdapter.ChooseBeatListener() {
			@Override
			public void onChooseBeat(Song song) {
				((BaseActivity) mContext).showProgress();
				if (song.videoId != null) {
					chooseBeatToChatRoomPresenter.getYoutubeMp4Url(mContext,song, song.videoId, null, 3, -1, null);
				}else {
					chooseBeatToChatRoomPresenter.getSong(mContext,song,null);
				}
			}

			@Override
			public void getSongMp3Url(RecyclerView.ViewHolder holder, Song song, int rowIndex) {
				chooseBeatToChatRoomPresenter.getSongMp3Url(3,mContext,song,null,rowIndex,holder);

			}
		});

		// The recording's song is requested, and passing the recording itself makes getFinalUrl or
		// getSongSuccess register the beat as DUET with the recording's delay; recording.song must
		// be non-null here.
		adapterAskDuet.setChooseBeatListener(new ChooseBeatPKAskDuetViewRowAdapter.ChooseBeatListener() {
			@Override
			public void onChooseBeatAskDuet(Recording recording) {
				((BaseActivity) mContext).showProgress();
				Song song = recording.song;
				if (song.videoId != null) {
					Log.e("adapterAskDuet", song.videoId);
					chooseBeatToChatRoomPresenter.getYoutubeMp4Url(mContext,recording.song,recording.song.videoId,null,3,-1,recording);
				}else {
					chooseBeatToChatRoomPresenter.getSong(mContext,song,recording);
				}
			}
		});

		// Same flow as adapterAskDuet, for recordings found by search.
		adapterSearchAskDuet.setChooseBeatListener(new ChooseBeatPKAskDuetViewRowAdapter.ChooseBeatListener() {
			@Override
			public void onChooseBeatAskDuet(Recording recording) {

				((BaseActivity) mContext).showProgress();
				Song song = recording.song;
				if (song.videoId != null) {
					Log.e("adapterAskDuet", song.videoId);
					chooseBeatToChatRoomPresenter.getYoutubeMp4Url(mContext,recording.song,recording.song.videoId,null,3,-1,recording);
				}else {
					chooseBeatToChatRoomPresenter.getSong(mContext,song,recording);
				}
			}
		});
		// ArrayAdapter over arrKeyword; later suggestion responses set a new adapter rather than
		// notifying this one.
		filterSong.setAdapter(new ArrayAdapter<>(mContext, R.layout.list_suggest_row, arrKeyword));
		filterSong.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Each edit with non-blank text sends a suggestion request for the text passed
				// through Utils.decompose; blank text rebinds the dropdown to the current
				// arrKeyword without a request.
				if ((filterSong.getText().toString().trim().compareTo("") != 0)) {
					chooseBeatToChatRoomPresenter.searchSuggest(Utils.decompose(filterSong.getText().toString().trim()), "firefox", "yt", "vi");
				} else {
					filterSong.setAdapter(new ArrayAdapter<String>(mContext, R.layout.list_suggest_row, arrKeyword));
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}


			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		// Choosing a suggestion starts a fresh search from page 0; callApi still drops it if the
		// same term was the last search.
		filterSong.setOnItemClickListener((parent, view, position, id) -> {
			if (arrKeyword.size() > 0) {
				keyword = (String) parent.getItemAtPosition(position);
				currentPageSearch = 0;
				callApi(false, keyword);
			}
		});

		// The listener returns true for every action, so no editor action falls through to default
		// handling; only IME_ACTION_SEARCH starts a search.
		filterSong.setOnEditorActionListener((v, actionId, event) -> {
			if (actionId == EditorInfo.IME_ACTION_SEARCH) {
				filterSong.dismissDropDown();
				keyword = filterSong.getText().toString().trim();
				currentPageSearch = 0;
				callApi(false, filterSong.getText().toString().trim());
			}

			return true;
		});

		// Tabs are added before the first pages of top songs and duet recordings are requested.
		setupTabLayout();
		loadData();
		loadDataAskDuet();
	}
	/**
	 * Shows download progress on one duet row in place, in whichever of lvSearch and lvAsk4Duet is
	 * visible. The adapter position becomes a child index by subtracting the first visible
	 * position: with first 5 and position 7 the row is child 2, and a row off screen gives no
	 * child and is left alone. The row is matched by recordingId when the song has a videoId, else
	 * by _id; a match shows rlDownload with the progress, a mismatch shows btnSing.
	 */
	public void updateStatusAskDuet(Recording recording, int position, int status) {
		try {
			// lvSearch is checked against arrAskDuetSearch and lvAsk4Duet against arrAskDuet;
			// status is both the progress value and its label, so 40 shows "40%".
			if (lvSearch.getVisibility() == View.VISIBLE) {
				LinearLayoutManager layoutManager2 = (LinearLayoutManager) lvSearch.getLayoutManager();
				int first = layoutManager2.findFirstVisibleItemPosition();
				View v = lvSearch.getChildAt(position - first);

				if (v != null) {
					RelativeLayout _rlDownload = v.findViewById(R.id.rlDownload);
					InvertedTextProgressbar _btnDownloadSong = v.findViewById(R.id.btnDownloadSong);
					Button _btnSing = v.findViewById(R.id.btnSing);

					if (recording.song.videoId != null) {
						if (recording.recordingId.equals(arrAskDuetSearch.get(position).recordingId)&&first<=position) {

							_rlDownload.setVisibility(View.VISIBLE);
							_btnSing.setVisibility(View.INVISIBLE);
							_btnDownloadSong.setProgress(status);
							_btnDownloadSong.setText(status + "%");

						} else {

							_rlDownload.setVisibility(View.INVISIBLE);
							_btnSing.setVisibility(View.VISIBLE);
						}
					} else {
						if (recording._id.equals(arrAskDuetSearch.get(position)._id)&&first<=position) {

							_rlDownload.setVisibility(View.VISIBLE);
							_btnSing.setVisibility(View.INVISIBLE);
							_btnDownloadSong.setProgress(status);
							_btnDownloadSong.setText(status + "%");

						} else {

							_rlDownload.setVisibility(View.INVISIBLE);
							_btnSing.setVisibility(View.VISIBLE);
						}
					}

				}
			}
			if (lvAsk4Duet.getVisibility() == View.VISIBLE) {
				LinearLayoutManager layoutManager2 = (LinearLayoutManager) lvAsk4Duet.getLayoutManager();
				int first = layoutManager2.findFirstVisibleItemPosition();
				View v = lvAsk4Duet.getChildAt(position - first);

				if (v != null) {
					RelativeLayout _rlDownload = v.findViewById(R.id.rlDownload);
					InvertedTextProgressbar _btnDownloadSong = v.findViewById(R.id.btnDownloadSong);
					Button _btnSing = v.findViewById(R.id.btnSing);

					if (recording.song.videoId != null) {
						if (recording.recordingId.equals(arrAskDuet.get(position).recordingId)&&first<=position) {

							_rlDownload.setVisibility(View.VISIBLE);
							_btnSing.setVisibility(View.INVISIBLE);
							_btnDownloadSong.setProgress(status);
							_btnDownloadSong.setText(status + "%");

						} else {

							_rlDownload.setVisibility(View.INVISIBLE);
							_btnSing.setVisibility(View.VISIBLE);
						}
					} else {
						if (recording._id.equals(arrAskDuet.get(position)._id)&&first<=position) {

							_rlDownload.setVisibility(View.VISIBLE);
							_btnSing.setVisibility(View.INVISIBLE);
							_btnDownloadSong.setProgress(status);
							_btnDownloadSong.setText(status + "%");

						} else {

							_rlDownload.setVisibility(View.INVISIBLE);
							_btnSing.setVisibility(View.VISIBLE);
						}
					}

				}
			}

		} catch (Exception e) {
			// Any failure, such as a position past the end of the list, falls back to rebinding
			// the whole duet list.
			adapterAskDuet.notifyDataSetChanged();
			e.printStackTrace();
		}


	}
	/**
	 * Same in-place progress update for song rows in lvTop, lvSearch and lvFavorite, each checked
	 * only when visible. Rows are matched by videoId with compareTo when the song has one,
	 * otherwise by _id, against the list behind that view: arrTop, arrSearch or
	 * FavoriteFragment.favoriteSongs. The child index is position minus the first visible
	 * position, so only rows on screen change.
	 */
	public void updateStatus(Song song, int position, int status) {

		try {
			if (lvTop.getVisibility() == View.VISIBLE) {
				LinearLayoutManager layoutManager = (LinearLayoutManager) lvTop.getLayoutManager();
				int first = layoutManager.findFirstVisibleItemPosition();
				View v = lvTop.getChildAt(position - first);

				if (v != null) {
					RelativeLayout _rlDownload = v.findViewById(R.id.rlDownload);
					InvertedTextProgressbar _btnDownloadSong = v.findViewById(R.id.btnDownloadSong);
					Button _btnSing = v.findViewById(R.id.btnSing);

					if (song.videoId != null) {
						if (song.videoId.compareTo(arrTop.get(position).videoId) == 0 &&first<= position) {

							_rlDownload.setVisibility(View.VISIBLE);
							_btnSing.setVisibility(View.INVISIBLE);
							_btnDownloadSong.setProgress(status);
							_btnDownloadSong.setText(status + "%");

						} else {

							_rlDownload.setVisibility(View.INVISIBLE);
							_btnSing.setVisibility(View.VISIBLE);
						}
					} else {
						if (song._id == arrTop.get(position)._id &&first<= position) {

							_rlDownload.setVisibility(View.VISIBLE);
							_btnSing.setVisibility(View.INVISIBLE);
							_btnDownloadSong.setProgress(status);
							_btnDownloadSong.setText(status + "%");

						} else {

							_rlDownload.setVisibility(View.INVISIBLE);
							_btnSing.setVisibility(View.VISIBLE);
						}
					}
				}
			}
			if (lvSearch.getVisibility() == View.VISIBLE) {
				LinearLayoutManager layoutManager2 = (LinearLayoutManager) lvSearch.getLayoutManager();
				int first = layoutManager2.findFirstVisibleItemPosition();
				View v = lvSearch.getChildAt(position - first);

				if (v != null) {
					RelativeLayout _rlDownload = v.findViewById(R.id.rlDownload);
					InvertedTextProgressbar _btnDownloadSong = v.findViewById(R.id.btnDownloadSong);
					Button _btnSing = v.findViewById(R.id.btnSing);

					if (song.videoId != null) {
						if (song.videoId.compareTo(arrSearch.get(position).videoId) == 0&&first<=position) {
							_rlDownload.setVisibility(View.VISIBLE);
							_btnSing.setVisibility(View.INVISIBLE);
							_btnDownloadSong.setProgress(status);
							_btnDownloadSong.setText(status + "%");
						} else {
							_rlDownload.setVisibility(View.INVISIBLE);
							_btnSing.setVisibility(View.VISIBLE);
						}
					} else {
						if (song._id == arrSearch.get(position)._id &&first<= position) {
							_rlDownload.setVisibility(View.VISIBLE);
							_btnSing.setVisibility(View.INVISIBLE);
							_btnDownloadSong.setProgress(status);
							_btnDownloadSong.setText(status + "%");
						} else {
							_rlDownload.setVisibility(View.INVISIBLE);
							_btnSing.setVisibility(View.VISIBLE);
						}
					}
				}
			}
			if (lvFavorite.getVisibility() == View.VISIBLE) {
				LinearLayoutManager layoutManager2 = (LinearLayoutManager) lvFavorite.getLayoutManager();
				int first = layoutManager2.findFirstVisibleItemPosition();
				View v = lvFavorite.getChildAt(position - first);

				if (v != null) {
					RelativeLayout _rlDownload = v.findViewById(R.id.rlDownload);
					InvertedTextProgressbar _btnDownloadSong = v.findViewById(R.id.btnDownloadSong);
					Button _btnSing = v.findViewById(R.id.btnSing);

					if (song.videoId != null) {

						if (song.videoId.compareTo(FavoriteFragment.favoriteSongs.get(position).videoId) == 0&&first<=position) {
							_rlDownload.setVisibility(View.VISIBLE);
							_btnSing.setVisibility(View.INVISIBLE);
							_btnDownloadSong.setProgress(status);
							_btnDownloadSong.setText(status + "%");
						} else {
							_rlDownload.setVisibility(View.INVISIBLE);
							_btnSing.setVisibility(View.VISIBLE);
						}
					} else {
						if (song._id == FavoriteFragment.favoriteSongs.get(position)._id &&first<= position) {
							_rlDownload.setVisibility(View.VISIBLE);
							_btnSing.setVisibility(View.INVISIBLE);
							_btnDownloadSong.setProgress(status);
							_btnDownloadSong.setText(status + "%");
						} else {
							_rlDownload.setVisibility(View.INVISIBLE);
							_btnSing.setVisibility(View.VISIBLE);
						}
					}
				}
			}

		} catch (Exception e) {
			// On any failure each visible list's adapter is told its data changed, so rows are
			// rebound from the lists instead.
			if (lvSearch.getVisibility() == View.VISIBLE) {
				adapterSearch.notifyDataSetChanged();
			}
			if (lvTop.getVisibility() == View.VISIBLE) {
				adapterTop.notifyDataSetChanged();
			}
			if (lvFavorite.getVisibility() == View.VISIBLE) {
				adapterFavorite.notifyDataSetChanged();
			}
			e.printStackTrace();
		}

	}

	/**
	 * index selects the stored pattern request (0 or 1 here). Any exception, such as no stored
	 * entry at that index, is reported through getYoutubePatternFailed, and no request is sent
	 * for that slot.
	 */
	private void getYoutubePattern(int viewType,int index, String videoId,Song song, int rowIndex,Recording recording) {

		// All four request parts come from the same stored entry at index, and index travels with
		// the request so its response lands in the same slot of contents.
		try {
			chooseBeatToChatRoomPresenter.getYoutubePatternUrl(recording,viewType,rowIndex,song,videoId, SharedPreferencesUtils.getSharedPreferencesUtils().getYoutubePatternRequest().get(index).url, SharedPreferencesUtils.getSharedPreferencesUtils().getYoutubePatternRequest().get(index).method , SharedPreferencesUtils.getSharedPreferencesUtils().getYoutubePatternRequest().get(index).headers, SharedPreferencesUtils.getSharedPreferencesUtils().getYoutubePatternRequest().get(index).params,index);
		} catch (Exception e) {
			getYoutubePatternFailed();
		}
	}

	@Override
	public void getYoutubePatternSuccess(Recording recording,int viewType,ResponseBody rb,String videoId, Song song, int rowIndex, int index) {
		try {
			String pattern = new String(rb.bytes(), "UTF-8");
			// The slot must already exist, which the placeholder setup before each pair of pattern
			// requests provides; set does not grow the list.
			contents.set(index, pattern);
			// "A" and "B" are placeholders until both pattern responses have arrived
			if (contents.size() == SharedPreferencesUtils.getSharedPreferencesUtils().getYoutubePatternRequest().size() && !contents.get(0).equals("A") && !contents.get(1).equals("B")) {

				// Once both slots are filled, the original request is repeated with contents:
				// rowIndex -1 means the pick for the room, so the media link is requested again,
				// and any other value repeats the row download without a holder.
				if (rowIndex == -1) {
					chooseBeatToChatRoomPresenter.getYoutubeMp4Url(mContext,song,song.videoId,contents,viewType,-1,recording);
				} else {
					chooseBeatToChatRoomPresenter.getSongMp3Url(viewType,mContext,song,contents,rowIndex,null);

				}
			}
		} catch (IOException e) {
			getYoutubePatternFailed();
		}
	}

	@Override
	public void getSongSuccess(GetSongResponse model, Song song, Recording recording) {
		try {

			// The song's own lyrics list is emptied or created, so choosing the same song twice
			// does not add its lyrics twice.
			List<Lyric> lyrics = song.lyrics;
			if (lyrics != null) {
				song.lyrics.clear();
			}else {
				song.lyrics = new ArrayList<>();
			}
			// A duet uses only the recording's own lyric when it has one, otherwise the type 1
			// lyrics of the fetched song, and is registered as DUET with the recording's delay; a
			// solo pick takes the type 1 lyrics and is registered as SOLO.
			if (recording != null) {
				if (recording.lyric != null) {
					recording.lyric.date = null;
					song.lyrics.add(recording.lyric);
				}else {
					for (Lyric lyric: model.song.lyrics) {
						if (lyric.type == 1) {
							lyric.date = null;
							song.lyrics.add(lyric);
						}
					}
				}
				// Keys are the string form of _id, built by concatenating with "".
				MainActivity.zalrirexPlayer.hashMapBeatWithPerformanceType.put("" + recording._id,"DUET");
				MainActivity.zalrirexPlayer.hashMapBeatDuetWithDelay.put("" + recording._id,recording.delay);
				Log.e("hashMapBeat","DUET"+recording._id);
			}else {
				for (Lyric lyric : model.song.lyrics) {
					if (lyric.type == 1) {
						lyric.date = null;
						song.lyrics.add(lyric);
					}
				}
				MainActivity.zalrirexPlayer.hashMapBeatWithPerformanceType.put("" + song._id,"SOLO");
			}
			// addSongsSuccess or addSongsFailed hides the progress shown when the row was picked.
			chooseBeatToChatRoomPresenter.addSong(mContext,liveRoom.id+"",song,recording);
		} catch (Exception e) {
			Utils.handleException(e);
		}
	}

	/**
	 * The message is posted to the UI thread, while hideProgress runs on the thread that delivered
	 * the failure.
	 */
	@Override
	public void getSongFailed() {
		((BaseActivity) mContext).hideProgress();
		((BaseActivity) mContext).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Utils.displayMessage(mContext, mContext.getString(R.string.msg_error_beat_is_not_lyric));
			}
		});
	}

	/**
	 * Reached from either pattern slot, so one fallback whose two requests both fail can show the
	 * message twice.
	 */
	@Override
	public void getYoutubePatternFailed() {

		((BaseActivity) mContext).hideProgress();
		Utils.displayMessage(mContext, mContext.getString(R.string.msg_error_beat_is_not_existed));
	}

	/**
	 * Expects a JSON array whose element 1 is an array of strings: for ["ab", ["abc", "abd"]]
	 * arrKeyword becomes abc and abd. A parse failure leaves arrKeyword cleared or partly filled
	 * and the dropdown adapter unchanged.
	 */
	@Override
	public void searchSuggestSuccess(ResponseBody rb) {

		try {
			JSONArray jsonArray;
			JSONArray out;
			arrKeyword.clear();
			String json = rb.string();
			jsonArray = new JSONArray(json);
			out = (JSONArray) jsonArray.get(1);
			for (int i = 0; i < out.length(); i++) {
				arrKeyword.add((String) out.get(i));
			}
			filterSong.setAdapter(new ArrayAdapter<String>(mContext, R.layout.list_suggest_row, arrKeyword));
		} catch (Exception e) {
			Utils.handleException(e);
		}
	}

	@Override
	public void searchSuggestFailed() {
	}

	/**
	 * Fills the dropdown from model.suggest.suggestions, one entry per suggestion text.
	 */
	@Override
	public void searchSuggestZalrirexSuccess(SuggestResponse model) {

		try {
			arrKeyword.clear();

			for (int i = 0; i < model.suggest.suggestions.size(); i++) {
				arrKeyword.add(model.suggest.suggestions.get(i).suggestion);
			}
			filterSong.setAdapter(new ArrayAdapter<String>(mContext, R.layout.list_suggest_row, arrKeyword));
		} catch (Exception e) {
			Utils.handleException(e);
		}
	}

	/**
	 * Sends a search for content on the tab selected when search opened. isLoadmore false starts
	 * over: an unchanged term is dropped, arrSearch is cleared and the page comes from
	 * currentPageSearch, which callers set to 0 first. isLoadmore true skips the term check and
	 * keeps the list.
	 */
	private void callApi(boolean isLoadmore, String content) {
		if (currentKeyWord.equals(content) && !isLoadmore) {
			return;
		}
		loadingSearch = true;

		if (!isLoadmore) {
			arrSearch.clear();
		}

		currentKeyWord = content;
		adapterSearch.setIsLoadmore(false);
		adapterSearchAskDuet.setIsLoadmore(false);
		arrKeyword.add(content);
		KeyboardUtils.hideKeyboard(mContext, filterSong);
		// Tab 0 searches songs: searchSBKY takes a one-based page, so counter 0 is sent as 1,
		// which searchSBKYSuccess treats as a fresh result, while searchSongs takes the zero-based
		// counter. Tab 1 searches duet recordings.
		if (tabChooseBeat.getSelectedTabPosition() == 0) {
			if (Utils.isYokara()){
				chooseBeatToChatRoomPresenter.searchSBKY("desktop", content + " karaoke", "EgIQAQ%253D%253D", currentPageSearch + 1, "en");
			}else {
				chooseBeatToChatRoomPresenter.searchSongs(mContext, content,  currentPageSearch);

			}
		}else {
			chooseBeatToChatRoomPresenter.searchAsk4DuetRecordings(mContext,content,  currentPageSearch);

		}

	}

	/**
	 * Page 0 replaces the earlier duet results and later pages append new recordings.
	 * setIsLoadmore(true) is set only while the list is still empty, and any exception is dropped
	 * without a message.
	 */
	@Override
	public void searchAsk4DuetRecordingsSuccess(SearchAsk4DuetRecordingsResponse response) {
		try {
			if (currentPageSearch == 0) {
				arrAskDuetSearch.clear();
			}
			if (response.recordings != null) {
				lastLengthOfResultSearch = response.recordings.size();
				for (Recording recording : response.recordings)
					if (!arrAskDuetSearch.contains(recording))
						arrAskDuetSearch.add(recording);
				adapterSearchAskDuet.setData(arrAskDuetSearch);
			}
			loadingSearch = false;
			if (arrAskDuetSearch.size() == 0) {
				adapterSearchAskDuet.setIsLoadmore(true);
			} else {
				adapterSearchAskDuet.setIsLoadmore(false);
			}
		}catch (Exception ex) {

		}
	}

	/**
	 * Acts on the returned status. On 200 the message is the URL: it is stored on the song and in
	 * the player maps, under recordingId with type DUET and the delay or under videoId with type
	 * SOLO, and the song is added to the room. On 300 to 399 the message is fetched again as the
	 * next location and the result returns here. On 400 and above progress is hidden and an error
	 * shown. Other statuses take no branch.
	 */
	@Override
	public void getFinalUrl(ResponseBody rb, Song song, Recording recording) {
		try {

			GetFinalResponse getFinalResponse = GsonUtils.deserialize(rb.string(), GetFinalResponse.class);
			if (getFinalResponse.status == 200) {
				String url = getFinalResponse.message;

				song.mp4link = url;

				if (recording != null) {
					MainActivity.zalrirexPlayer.hashMapBeatWithPerformanceType.put(recording.recordingId, "DUET");
					MainActivity.zalrirexPlayer.hashMapBeatDuetWithDelay.put(recording.recordingId, recording.delay);
					MainActivity.zalrirexPlayer.hashMapBeatWithMp4Link.put(recording.recordingId, url);
				} else {
					MainActivity.zalrirexPlayer.hashMapBeatWithPerformanceType.put(song.videoId, "SOLO");
					MainActivity.zalrirexPlayer.hashMapBeatWithMp4Link.put(song.videoId, url);
				}
				Log.e("isYoutubeMp4", "size hashmap " + MainActivity.zalrirexPlayer.hashMapBeatWithMp4Link.size());
				// The host gets the link only when the map holds exactly one entry after this put,
				// as on the first pick; once a second key is stored the call is skipped.
				if (MainActivity.zalrirexPlayer.hashMapBeatWithMp4Link.size() == 1) {

					((PKRoomActivity) mContext).addYoutubeMp4(song.mp4link);

				}
				chooseBeatToChatRoomPresenter.addSong(mContext, liveRoom.id + "", song, recording);
			}
			if (getFinalResponse.status >= 400) {
				((BaseActivity) mContext).hideProgress();
				Utils.displayMessage(mContext, "Link video bị lỗi: status 400");
			}
			if (getFinalResponse.status >= 300 && getFinalResponse.status <= 399) {
				// Redirect: resolve the returned location again
				chooseBeatToChatRoomPresenter.getFinalUrl(getFinalResponse.message,song,recording);
			}

		} catch (Exception e) {
			((BaseActivity) mContext).hideProgress();
			Utils.handleException(e);
		}

	}

	/**
	 * contents null marks the first attempt, non-null the retry after the pattern fallback. With a
	 * URL on either attempt, the adapter for viewType 1, 2 or 3 starts the download for that row.
	 * With no URL the first attempt starts the fallback, while the retry gives up with a message.
	 * Exceptions are dropped.
	 */
	@Override
	public void getSongMp3Success(int viewType,int rowIndex,Song song, GetYoutubeMp3LinkResponse model, ArrayList<String> contents, RecyclerView.ViewHolder holder) {
		try {

			if (contents == null) {
				if (model != null && model.url != null) {
					if (viewType == 1) {
						adapterTop.downloadBeatThread(song,model.url,song.videoId,holder,rowIndex);
					}
					if (viewType == 2) {
						adapterFavorite.downloadBeatThread(song,model.url,song.videoId,holder,rowIndex);
					}
					if (viewType== 3) {
						adapterSearch.downloadBeatThread(song,model.url,song.videoId,holder,rowIndex);
					}
				} else {
					// The placeholders are set before both requests so each response can fill its
					// own slot, and getYoutubePatternSuccess waits until neither placeholder
					// remains.
					this.contents.clear();
					this.contents.add("A");
					this.contents.add("B");
					getYoutubePattern(viewType,0, song.videoId,song,rowIndex,null);
					getYoutubePattern(viewType,1,song.videoId,song,rowIndex,null);

				}
			} else {
				if (model != null && model.url != null) {
					if (viewType== 1) {
						adapterTop.downloadBeatThread(song,model.url,song.videoId,holder,rowIndex);
					}
					if (viewType == 2) {
						adapterFavorite.downloadBeatThread(song,model.url,song.videoId,holder,rowIndex);
					}
					if (viewType == 3) {
						adapterSearch.downloadBeatThread(song,model.url,song.videoId,holder,rowIndex);
					}
				} else {
					((BaseActivity) mContext).hideProgress();
					Utils.displayMessage(mContext, R.string.msg_error_beat_is_not_existed_yokara);
				}
			}


		} catch (Exception e) {

		}

	}

	@Override
	public void getSongMp3Failed() {

	}

	/**
	 * Same two-attempt scheme as getSongMp3Success for the room pick: the first video's URL goes
	 * to getFinalUrl, an empty answer on the first attempt starts the pattern fallback with the
	 * recording kept, and an empty answer on the retry or any exception hides progress and shows
	 * an error.
	 */
	@Override
	public void getYoutubeMp4Success(Song song,YoutubeMp4Respone respone, int viewType,int rowIndex, ArrayList<String> contents,Recording recording) {
		try
		{
			if (contents==null) {
				if (respone != null && respone.videos != null && respone.videos.size() > 0) {

					chooseBeatToChatRoomPresenter.getFinalUrl(respone.videos.get(0).url, song,recording);

				} else {

					this.contents.clear();
					this.contents.add("A");
					this.contents.add("B");
					getYoutubePattern(viewType,0, song.videoId,song,rowIndex,recording);
					getYoutubePattern(viewType,1,song.videoId,song,rowIndex,recording);
				}
			} else {

				if (respone != null && respone.videos != null && respone.videos.size() > 0) {

					chooseBeatToChatRoomPresenter.getFinalUrl(respone.videos.get(0).url, song,recording);

				}
				else{
					((BaseActivity) mContext).hideProgress();
					Utils.displayMessage(mContext, mContext.getString(R.string.msg_error_mp4_is_not_existed_yokara));
				}
			}
		}catch (Exception e){
			((BaseActivity) mContext).hideProgress();
			Utils.displayMessage(mContext, mContext.getString(R.string.msg_error_mp4_is_not_existed_yokara));
		}
	}

	@Override
	public void getYoutubeMp4Failed() {
		((BaseActivity) mContext).hideProgress();
		Utils.displayMessage(mContext, mContext.getString(R.string.msg_error_mp4_is_not_existed_yokara));
	}

	@Override
	public void getTopAsk4DuetRecordingsFailed() {

	}

	@Override
	public void searchAsk4DuetRecordingsFailed() {

	}

	/**
	 * Appends songs not already present; clearing for a fresh search happens in callApi before the
	 * request.
	 */
	@Override
	public void searchSongsSuccess(GetSongsResponse songResponses) {

		try {
			for (Song song : songResponses.songs) {
				if (!arrSearch.contains(song)) {
					arrSearch.add(song);
				}
			}

			loadingSearch = false;
			lastLengthOfResultSearch = songResponses.songs.size();
			adapterSearch.setData(arrSearch);
			adapterSearch.setIsLoadmore(true);

		} catch (Exception e) {
			Utils.handleException(e);
		}
	}

	@Override
	public void searchSongsFailed() {

	}

	@Override
	public void searchSongsFromChannelsFailed() {
	}

	/**
	 * Receives the channel search started by searchSBKYFailed and merges it the same way as
	 * searchSongsSuccess.
	 */
	@Override
	public void searchSongsFromChannelsSuccess(SearchSongsFromChannelsResponse songResponses) {
		try {
			for (Song song : songResponses.songs) {
				if (!arrSearch.contains(song)) {
					arrSearch.add(song);
				}
			}

			loadingSearch = false;
			lastLengthOfResultSearch = songResponses.songs.size();
			adapterSearch.setData(arrSearch);
			adapterSearch.setIsLoadmore(true);

		} catch (Exception e) {
			Utils.handleException(e);
		}
	}

	/**
	 * content is the raw search page HTML. Parsing runs in doInBackground into a local list that
	 * onPostExecute merges into arrSearch.
	 */
	@Override
	@SuppressLint("StaticFieldLeak")
	public void searchSBKYSuccess(String content, int page) {
		// Parses the search result page's scripts for video entries in the background
		new AsyncTask<Void, Void, Void>() {
			// Field of the task so doInBackground fills it off the main thread and onPostExecute
			// reads it afterwards, leaving arrSearch untouched during parsing.
			private final ArrayList<Song> parsed = new ArrayList<>();

			@Override
			protected Void doInBackground(Void... params) {

				try {

					// Each script tag is split into lines, and a line naming itemSectionRenderer
					// is cut from its first "{" to its last "}", so a line such as var x =
					// {"a":1}; yields {"a":1}.
					org.jsoup.nodes.Document document = Jsoup.parse(content);
					Elements elements = document.getElementsByTag("script");
					for (Element item : elements) {
						try {
							String[] spArray = item.toString().split("\n");
							for (String itemSplit : spArray) {
								try {
									if (itemSplit.contains("itemSectionRenderer")) {
										// A deep scan collects every itemSectionRenderer object,
										// whose contents array lists the entries; each failure is
										// caught at the level where it occurs, so a bad entry,
										// section or line is skipped without stopping the rest.
										net.minidev.json.JSONArray jsonArr = (net.minidev.json.JSONArray) JsonPath.read(itemSplit.substring(itemSplit.indexOf("{"), (itemSplit.lastIndexOf("}") + 1)), "$..itemSectionRenderer");
										JSONArray jsonArr1 = new JSONArray(jsonArr.toJSONString());
										for (int i = 0; i < jsonArr1.length(); i++) {
											try {
												JSONArray jsonData = jsonArr1.getJSONObject(i).getJSONArray("contents");
												// Written from the background thread once per
												// section, so after parsing it holds the size of the
												// last section read, and the search scroll listener
												// uses it as its more-results flag.
												lastLengthOfResultSearch = jsonData.length();
												for (int j = 0; j < jsonData.length(); j++) {
													try {
														Song songsmodel = new Song();
														String jsonDataString = jsonData.getJSONObject(j).toString();
														// With conf2, entries lacking a style read as null,
														// which the loop skips; any badge style containing
														// LIVE_NOW drops the whole entry.
														net.minidev.json.JSONArray valueLivesNow = JsonPath.using(conf2).parse(jsonDataString).read("$..badges..style");
														boolean isLiveNow = false;
														for (int k = 0; k < valueLivesNow.size(); k++) {
															if (valueLivesNow.get(k) != null && valueLivesNow.get(k).toString().contains("LIVE_NOW")) {
																isLiveNow = true;
															}
														}
														if (!isLiveNow) {
															net.minidev.json.JSONArray videoIds = JsonPath.read(jsonDataString, "$..videoId");
															// The first match of each path is used; an entry
															// without a videoId, title or thumbnail throws here
															// and is skipped by the catch below.
															songsmodel.videoId = (String) videoIds.get(0);

															net.minidev.json.JSONArray titles = JsonPath.read(jsonDataString, "$..title..text");
															songsmodel.songName = (String) titles.get(0);

															net.minidev.json.JSONArray thumbnailUrls = JsonPath.read(jsonDataString, "$..thumbnail..url");
															songsmodel.thumbnailUrl = (String) thumbnailUrls.get(0);
															try {
																net.minidev.json.JSONArray viewCounts = JsonPath.read(jsonDataString, "$..viewCountText..simpleText");
																// All non-digits are stripped before parsing, so
																// "1,234 views" gives 1234; a missing or digitless
																// count throws and sets 0.
																songsmodel.viewCounter = Long.valueOf(((String) viewCounts.get(0)).replaceAll("[^0-9]", ""));
															} catch (Exception ex) {
																songsmodel.viewCounter = 0;
																ex.printStackTrace();
															}

															parsed.add(songsmodel);

														}
													} catch (Exception ex) {
														ex.printStackTrace();
													}
												}
											} catch (Exception ex) {

												ex.printStackTrace();
											}
										}
									}
								} catch (Exception ex) {

									ex.printStackTrace();
								}
							}
						} catch (Exception ex) {

							ex.printStackTrace();
						}
					}
				} catch (Exception ex) {

					ex.printStackTrace();
				}


				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);
				// Runs on the main thread after parsing, and is the only point where the parsed
				// list reaches the adapter.
				// page is currentPageSearch + 1, so page 1 is a fresh search and replaces the
				// earlier results. Later pages append without a duplicate check.
				if (page == 1)
					arrSearch.clear();
				// loadingSearch is cleared only after the merge, so the search listener cannot
				// request the next page while the previous one is still being parsed.
				arrSearch.addAll(parsed);
				loadingSearch = false;
				adapterSearch.setData(arrSearch);
				adapterSearch.setIsLoadmore(true);
			}
		}.execute();
	}

	/**
	 * When the page search fails, keyword plus " karaoke" is searched through channels without a
	 * page number, and results arrive in searchSongsFromChannelsSuccess.
	 */
	@Override
	public void searchSBKYFailed() {

		chooseBeatToChatRoomPresenter.searchSongsFromChannels(mContext, keyword + " karaoke");
	}

	/**
	 * Clears the search loading flag and redraws the current results.
	 */
	@Override
	public void addSIFailed() {

		loadingSearch = false;
		adapterSearch.setData(arrSearch);
		adapterSearch.setIsLoadmore(true);

	}

	@Override
	public void addSISuccess(VideoListResponse videoListResponse) {

	}

	/**
	 * Bound to both search buttons. With search closed it opens the search screen; with it open it
	 * clears the query, both result lists and currentKeyWord so the same term can be searched
	 * again. loadingSearch is left true, so the search scroll listener stays idle until the next
	 * search result clears it.
	 */
	@OnClick({R.id.imgSearch,R.id.btnSearch})
	void lnSearch() {

		if (isCloseSearch == false) {
			openSearchScreen();
		}else {
			filterSong.setText("");
			loadingSearch = true;
			arrSearch.clear();
			arrAskDuetSearch.clear();
			currentKeyWord = "";
			adapterSearch.setData(arrSearch);
			adapterSearch.setIsLoadmore(true);
			adapterSearchAskDuet.setData(arrAskDuetSearch);
			adapterSearchAskDuet.setIsLoadmore(true);
			KeyboardUtils.showDelayedKeyboard(mContext, filterSong);
		}
	}

	/**
	 * Returns to the tab view, showing the list for the selected tab and hiding lvSearch; only the
	 * song results are cleared here, while duet search results stay until a page-0 duet result or
	 * a clear replaces them.
	 */
	private void closeSearchScreen() {

		currentKeyWord = "";
		arrSearch.clear();
		adapterSearch.setData(arrSearch);
		adapterSearch.setIsLoadmore(true);

		isCloseSearch = false;
		filterSong.setText("");
		searchFavorite.setVisibility(View.GONE);
		filterSong.setVisibility(View.GONE);
		tabChooseBeat.setVisibility(View.VISIBLE);
		if (tabChooseBeat.getSelectedTabPosition() == 0) {
			lvTop.setVisibility(View.VISIBLE);
			lvFavorite.setVisibility(View.GONE);
			lvAsk4Duet.setVisibility(View.GONE);
		}
		if (tabChooseBeat.getSelectedTabPosition() == 1) {
			lvAsk4Duet.setVisibility(View.VISIBLE);
			lvFavorite.setVisibility(View.GONE);
			lvTop.setVisibility(View.GONE);
		}
		if (tabChooseBeat.getSelectedTabPosition() == 2) {
			lvFavorite.setVisibility(View.VISIBLE);
			lvAsk4Duet.setVisibility(View.GONE);
			lvTop.setVisibility(View.GONE);
		}
		lvSearch.setVisibility(View.GONE);

		imgSearch.setBackgroundResource(R.drawable.ic_search);

		KeyboardUtils.hideKeyboard(mContext,filterSong);

	}
	/**
	 * The tab read here fixes which adapter lvSearch shows and which search callApi sends while
	 * search is open, since the tabs are hidden. Tab 2 has no branch; onTabSelected hides the
	 * search icon on that tab.
	 */
	private void openSearchScreen() {

		if (tabChooseBeat.getSelectedTabPosition() == 0) {
			filterSong.setHint(R.string.main_songs_hint_search_beat);
			lvSearch.setAdapter(adapterSearch);
			adapterSearch.setIsLoadmore(true);
		}
		if (tabChooseBeat.getSelectedTabPosition() == 1) {
			filterSong.setHint(R.string.main_songs_hint_search_askduet);
			lvSearch.setAdapter(adapterSearchAskDuet);
			adapterSearchAskDuet.setIsLoadmore(true);
		}
		isCloseSearch = true;
		searchFavorite.setVisibility(View.VISIBLE);
		filterSong.setVisibility(View.VISIBLE);
		tabChooseBeat.setVisibility(View.GONE);
		lvTop.setVisibility(View.GONE);
		lvFavorite.setVisibility(View.GONE);
		lvAsk4Duet.setVisibility(View.GONE);
		lvSearch.setVisibility(View.VISIBLE);

		imgSearch.setBackgroundResource(R.drawable.ic_close_room);

		filterSong.requestFocus();
		KeyboardUtils.showDelayedKeyboard(mContext,filterSong);
	}

	@Override
	public void addSongsFailed() {

		((BaseActivity) mContext).hideProgress();

	}

	/**
	 * Closes the chooser and hides the host's rlOrderSong once the beat has been added to the
	 * room.
	 */
	@Override
	public void addSongsSuccess() {

		((BaseActivity) mContext).hideProgress();
		((PKRoomActivity)mContext).hideChooseBeat();
		((PKRoomActivity)mContext).rlOrderSong.setVisibility(View.GONE);

	}

	/**
	 * The room is also serialized into the arguments, which are what the system keeps when it
	 * rebuilds the fragment.
	 */
	public ChooseBeatToPKRoomFragment(PKRoomActivity mContext, LiveRoom liveRoom) {
		this.liveRoom = liveRoom;
		this.mContext = mContext;
		Bundle arguments = new Bundle();
		arguments.putString("liveRoom", GsonUtils.serialize(liveRoom));
		setArguments(arguments);
	}

	/**
	 * Used when the system rebuilds the fragment; room and context then come from onAttach.
	 */
	public ChooseBeatToPKRoomFragment() {
	}

	/**
	 * A fragment that the system rebuilds has only its arguments: the room is read back from
	 * them, and the context is its host, the rebuilt PKRoomActivity.
	 */
	@Override
	public void onAttach(@NonNull Context context) {
		super.onAttach(context);
		mContext = context;
		// Restored only when absent, so a room set by the constructor is kept.
		if (liveRoom == null) liveRoom = GsonUtils.deserialize(requireArguments().getString("liveRoom"), LiveRoom.class);
	}

	/**
	 * Adds the three tabs in the order top, duet, favorites, which fixes the positions 0, 1 and 2
	 * tested throughout. Each tab inflates its own custom view, without an icon and with dp_10
	 * margins on both sides. The listener shows the list for the selected tab, hides lvSearch, and
	 * hides the search icon on the favorites tab, where openSearchScreen has no adapter to offer.
	 */
	private void setupTabLayout()
	{
		View convertView;
		ImageView imgIconTab;
		TextView tvTextTab;
		convertView = LayoutInflater.from(mContext).inflate(R.layout.custom_tab_hozi, null);
		tvTextTab = convertView.findViewById(R.id.tvTextTab);
		imgIconTab = (ImageView)convertView.findViewById(R.id.imgIconTab);
		tvTextTab.setText(getResources().getString(R.string.main_songs_search));
		LinearLayout.LayoutParams param = (LinearLayout.LayoutParams)tvTextTab.getLayoutParams();
		param.setMargins((int)getResources().getDimension(R.dimen.dp_10),0,(int)getResources().getDimension(R.dimen.dp_10),0);
		tvTextTab.setLayoutParams(param);
		imgIconTab.setVisibility(View.GONE);

		tabChooseBeat.addTab(tabChooseBeat.newTab().setCustomView(convertView));

		convertView = LayoutInflater.from(mContext).inflate(R.layout.custom_tab_hozi, null);
		tvTextTab = convertView.findViewById(R.id.tvTextTab);
		imgIconTab = (ImageView)convertView.findViewById(R.id.imgIconTab);
		tvTextTab.setText(getResources().getString(R.string.common_duet));
		param = (LinearLayout.LayoutParams)tvTextTab.getLayoutParams();
		param.setMargins((int)getResources().getDimension(R.dimen.dp_10),0,(int)getResources().getDimension(R.dimen.dp_10),0);
		tvTextTab.setLayoutParams(param);
		imgIconTab.setVisibility(View.GONE);

		tabChooseBeat.addTab(tabChooseBeat.newTab().setCustomView(convertView));

		convertView = LayoutInflater.from(mContext).inflate(R.layout.custom_tab_hozi, null);
		tvTextTab = convertView.findViewById(R.id.tvTextTab);
		imgIconTab = (ImageView)convertView.findViewById(R.id.imgIconTab);
		tvTextTab.setText(getResources().getString(R.string.main_songs_favorite));
		param = (LinearLayout.LayoutParams)tvTextTab.getLayoutParams();
		param.setMargins((int)getResources().getDimension(R.dimen.dp_10),0,(int)getResources().getDimension(R.dimen.dp_10),0);
		tvTextTab.setLayoutParams(param);
		imgIconTab.setVisibility(View.GONE);

		tabChooseBeat.addTab(tabChooseBeat.newTab().setCustomView(convertView));

		tabChooseBeat.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener(){

			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				final int position = tab.getPosition();
				switch (position) {
					case 0: {
						// lvTop
						lvTop.setVisibility(View.VISIBLE);
						lvFavorite.setVisibility(View.GONE);
						lvAsk4Duet.setVisibility(View.GONE);
						lvSearch.setVisibility(View.GONE);

						imgSearch.setVisibility(View.VISIBLE);
						break;
					}
					case 1: {
						// Ask4Duet
						lvTop.setVisibility(View.GONE);
						lvFavorite.setVisibility(View.GONE);
						lvAsk4Duet.setVisibility(View.VISIBLE);
						lvSearch.setVisibility(View.GONE);

						imgSearch.setVisibility(View.VISIBLE);
						break;
					}
					case 2: {
						// lvFavorite
						lvFavorite.setVisibility(View.VISIBLE);
						lvAsk4Duet.setVisibility(View.GONE);
						lvTop.setVisibility(View.GONE);
						lvSearch.setVisibility(View.GONE);

						imgSearch.setVisibility(View.INVISIBLE);
						break;
					}
				}
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {

			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}
		});
	}

	/**
	 * Back first leaves search mode when lvSearch is showing; otherwise it closes the chooser in
	 * the host.
	 */
	@OnClick({R.id.btnBackFavorite,R.id.btnBack})
	public void btnBack() {

		if (lvSearch.getVisibility() == View.VISIBLE) {
			closeSearchScreen();
		}else {
			((PKRoomActivity)mContext).hideChooseBeat();
		}
	}
	/**
	 * loading is set before the request and cleared by hideLoadmore on either outcome, which keeps
	 * the scroll listener from asking twice.
	 */
	protected void loadData() {
		// Load the current page of top songs
		loading = true;
		adapterTop.setIsLoadmore(false);

		chooseBeatToChatRoomPresenter.getTopSongs(mContext, currentPage);

	}
	/**
	 * loadingAskDuet is set before the request and cleared by getTopAsk4DuetRecordingsSuccess.
	 */
	protected void loadDataAskDuet() {
		// Load the current page of ask-for-duet recordings
		loadingAskDuet = true;
		adapterAskDuet.setIsLoadmore(false);

		chooseBeatToChatRoomPresenter.topAsk4DuetRecordings(mContext, currentPageAskDuet);

	}

	/**
	 * New recordings are appended; an empty page sets lastLengthOfResultAskDuet to 0, which stops
	 * further paging, while a null list keeps the earlier size.
	 */
	@Override
	public void getTopAsk4DuetRecordingsSuccess(TopAsk4DuetRecordingsResponse response) {
		if (response.recordings != null) {
			lastLengthOfResultAskDuet = response.recordings.size();
			for (Recording recording : response.recordings)
				if (!arrAskDuet.contains(recording))
					arrAskDuet.add(recording);

			adapterAskDuet.setData(arrAskDuet);

		}
		loadingAskDuet = false;
		if (arrAskDuet.size() == 0) {
			adapterAskDuet.setIsLoadmore(true);
		} else {
			adapterAskDuet.setIsLoadmore(false);
		}
	}
	/**
	 * Clears the top loading flag after success or failure; setIsLoadmore(true) is set only while
	 * arrTop is still empty.
	 */
	private void hideLoadmore() {
		loading = false;
		if (arrTop.size() == 0) {
			adapterTop.setIsLoadmore(true);
		} else {
			adapterTop.setIsLoadmore(false);
		}
	}
	/**
	 * Appends new songs the same way; an empty page sets lastLengthOfResult to 0 and stops paging
	 * the top list.
	 */
	@Override
	public void getTopSongsSuccess(GetSongsResponse songResponses) {
		if (songResponses.songs != null) {
			lastLengthOfResult = songResponses.songs.size();
			for (Song song : songResponses.songs)
				if (!arrTop.contains(song))
					arrTop.add(song);

			adapterTop.setData(arrTop);
		}
		hideLoadmore();
	}

	@Override
	public void getTopSongsFailed() {
		hideLoadmore();
	}

	public void finishWithResult(Recording recording) {

	}

	/**
	 * Requests the next page of top songs when the list nears its end. visibleItemCount is the sum
	 * of the first and last visible positions, not a count: with 20 items, first 3 and last 8 it
	 * is 11, and 20 minus 11 is 9, within LIMIT 10, so currentPage rises and loadData runs. With
	 * 40 items and positions 0 to 7 visible the gap is 33 and nothing happens.
	 */
	private class EndlessScrollListener extends RecyclerView.OnScrollListener {

		/**
		 * RecyclerView also calls onScrolled with dx and dy 0 after a layout pass, so a short list
		 * can trigger a load without user scrolling; the loading flag and last page size stop
		 * repeats.
		 */
		@Override
		public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
			int totalItemCount = ((LinearLayoutManager)recyclerView.getLayoutManager()).getItemCount();
			int firstVisibleItem = ((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
			int visibleItemCount = firstVisibleItem+ ((LinearLayoutManager)recyclerView.getLayoutManager()).findLastVisibleItemPosition();
			int LIMIT = 10;
			if (!loading && (totalItemCount - visibleItemCount) <= LIMIT && lastLengthOfResult != 0) {
				currentPage += 1;
				loadData();
			}
		}

		@Override
		public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

		}
	}

	/**
	 * Same rule for the duet list, using loadingAskDuet, currentPageAskDuet and
	 * lastLengthOfResultAskDuet.
	 */
	private class EndlessAskDuetScrollListener extends RecyclerView.OnScrollListener {

		@Override
		public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
			int totalItemCount = ((LinearLayoutManager)recyclerView.getLayoutManager()).getItemCount();
			int firstVisibleItem = ((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
			int visibleItemCount = firstVisibleItem+ ((LinearLayoutManager)recyclerView.getLayoutManager()).findLastVisibleItemPosition();
			int LIMIT = 10;
			if (!loadingAskDuet && (totalItemCount - visibleItemCount) <= LIMIT && lastLengthOfResultAskDuet != 0) {
				currentPageAskDuet += 1;
				loadDataAskDuet();
			}
		}

		@Override
		public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

		}
	}

	/**
	 * Same rule for lvSearch, whichever search adapter it shows; load-more calls callApi with
	 * keyword and isLoadmore true, which bypasses the repeated-term check.
	 */
	private class EndlessSearchScrollListener extends RecyclerView.OnScrollListener {


		@Override
		public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
			int totalItemCount = ((LinearLayoutManager)recyclerView.getLayoutManager()).getItemCount();
			int firstVisibleItem = ((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
			int visibleItemCount = firstVisibleItem+ ((LinearLayoutManager)recyclerView.getLayoutManager()).findLastVisibleItemPosition();
			int LIMIT = 10;
			if (!loadingSearch && (totalItemCount - visibleItemCount) <= LIMIT && lastLengthOfResultSearch != 0) {
				currentPageSearch += 1;
				callApi(true, keyword);
			}
		}

		@Override
		public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

		}
	}
}
