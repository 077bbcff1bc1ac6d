/*
 * Shows a room's chat comments in a RecyclerView and keeps the list at the newest entry unless the
 * user has scrolled away. Comments arrive as JSON strings parsed with GsonUtils, or as a built
 * Comment in addNewComment. Each change is made first to arrayComment and then passed to
 * commentAdapter along with the changed index. The scroll listener, the methods that add comments
 * and the tvNewComment label share isListViewBottom and numCommentNotVisible to choose between
 * scrolling down and showing an unseen count. Until setListCommentData has run, the adapter is
 * null, so changes reach arrayComment only.
 */
package zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.res.StringRes
import app.model.Comment
import app.model.LiveRoom
import app.model.User
import app.ui.binding.ViewRoomCommentBinding
import app.live.chat.comment.CommentAdapter
import android.util.Log
import co.zalrirex.stream.GsonUtils

class ListCommentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {
    private val binding = ViewRoomCommentBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Backing list that the adapter is told about by index; setDataComment replaces it with a new
     * list rather than refilling it.
     */
    private var arrayComment: MutableList<Comment> = ArrayList()
    /**
     * True while the list rests at its bottom; it decides whether incoming comments scroll into
     * view or add to the unseen count, and it starts true so the first comments scroll.
     */
    private var isListViewBottom = true
    private var listener: ListCommentListener? = null
    private var liveRoom: LiveRoom? = null
    private var commentAdapter: CommentAdapter? = null
    var isUserScrollBottom = false
    /**
     * Count of comments added while away from the bottom, shown in tvNewComment; it goes back to 0
     * when the bottom is reached or the label is tapped.
     */
    var numCommentNotVisible = 0
    var lastOffset = 0

    init {
        // Zero durations make inserted, moved and changed rows appear at once, without animation.
        binding.lvComment.itemAnimator?.addDuration = 0
        binding.lvComment.itemAnimator?.moveDuration = 0
        binding.lvComment.itemAnimator?.changeDuration = 0

        // Tapping the unseen-comments label counts as returning to the bottom: it clears the
        // count, hides the label and scrolls.
        binding.tvNewComment.setOnClickListener {
            isListViewBottom = true
            numCommentNotVisible = 0
            binding.tvNewComment.visibility = View.GONE
            scrollBottom()
        }

        binding.lvComment.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int,
            ) {
                super.onScrolled(recyclerView, dx, dy)
            }

            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int,
            ) {
                super.onScrollStateChanged(
                    recyclerView,
                    newState,
                )
                // canScrollVertically(1) is false when no more content lies below. Only an IDLE
                // state at that point sets the bottom flag; any other state, such as dragging or
                // settling, clears it, so comments arriving mid-drag do not pull the list down.
                // Example: a drag that starts at the bottom sets false, and coming to rest at the
                // bottom sets true and hides the label.
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Log.d(
                        "ssssss",
                        "bottom",
                    )
                    isListViewBottom = true
                    numCommentNotVisible = 0
                    binding.tvNewComment.visibility = View.GONE
                } else {
                    Log.d(
                        "ssssss",
                        "nott  bottom",
                    )
                    isListViewBottom = false
                }
            }
        })
    }

    /**
     * Scrolls to the last comment 50 ms later on the main looper; the size is read when the task
     * runs, so it targets whatever is last at that moment, and an empty list is left alone.
     */
    private fun scrollBottom() {
        val handle = Handler(Looper.getMainLooper())
        handle.postDelayed(
            {
                if (arrayComment.size > 0) {
                    binding.lvComment.smoothScrollToPosition(arrayComment.size - 1)
                }
            },
            50,
        )
    }

    /**
     * Parses one JSON comment, appends it unless its idFirebase is already listed, then either
     * scrolls or updates the unseen label. Any exception is caught and printed, so steps already
     * done before the failure stay applied.
     */
    fun addComment(commentString: String) {
        try {
            val comment = GsonUtils.deserialize(commentString, Comment::class.java)

            var isExisted = false
            // A comment whose idFirebase is already present is not inserted again, but it still
            // reaches the scroll update below; it does not change the counter.
            arrayComment.forEach {
                if (it.idFirebase == comment.idFirebase) {
                    isExisted = true
                }
            }
            if(!isExisted) {
                if (arrayComment.size > 0) {
                    // Drop the current notification item before appending the new comment
                    val index = arrayComment.indexOfFirst { it.isNotification }
                    // Only the first notification item is removed; indexOfFirst returns -1 when
                    // there is none.
                    if (index >= 0) {
                        arrayComment.removeAt(index)
                        // The adapter receives the list already without the item, together with
                        // the position it was removed from.
                        commentAdapter?.removeData(liveRoom!!, arrayComment, index)
                    }
                }
                // Appending at size keeps the newest comment last; with 4 items it goes to index
                // 4.
                val index = arrayComment.size
                arrayComment.add(index, comment)
                commentAdapter?.addData(liveRoom!!, arrayComment, index)
            }
            if (isListViewBottom) {
                numCommentNotVisible = 0
                binding.tvNewComment.visibility = View.GONE
                scrollBottom()
            } else if (!isExisted) {
                numCommentNotVisible++
                binding.tvNewComment.visibility = View.VISIBLE
                binding.tvNewComment.text =
                    String.format(resources.getString(StringRes.number_comment_not_visible), numCommentNotVisible)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Appends an already built comment without a duplicate check, marks the view as at the bottom
     * and clears the unseen count; unlike addComment, it does not call scrollBottom itself.
     */
    fun addNewComment(newComment: Comment) {
        if (arrayComment.size > 0) {
            // Drop the current notification item before appending the new comment
            val index = arrayComment.indexOfFirst { it.isNotification }
            if (index >= 0) {
                arrayComment.removeAt(index)
                commentAdapter?.removeData(liveRoom!!, arrayComment, index)
            }
        }
        val index = arrayComment.size
        arrayComment.add(index, newComment)
        commentAdapter?.addData(liveRoom!!, arrayComment, index)


        isListViewBottom = true
        isUserScrollBottom = true
        numCommentNotVisible = 0
        binding.tvNewComment.visibility = View.GONE
    }

    fun removeComment(commentString: String) {
        try {
            val comment = GsonUtils.deserialize(commentString, Comment::class.java)
            // The lookup uses Comment's equals, not idFirebase, so the parsed comment must compare
            // equal to the stored one to be removed.
            val index = arrayComment.indexOf(comment)
            if (index >= 0) {
                arrayComment.removeAt(index)
                commentAdapter?.removeData(liveRoom!!, arrayComment, index)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Replaces the whole list with a parsed JSON array and hands it to the adapter. When scrolled
     * up, the count rises by one per call, whatever the size of the list.
     */
    fun setDataComment(commentString: String) {
        val list = GsonUtils.deserializeArrayList(commentString, Comment::class.java)
        this.arrayComment = list
        commentAdapter?.setData(liveRoom!!, arrayComment)
        if (isListViewBottom) {
            numCommentNotVisible = 0
            binding.tvNewComment.visibility = View.GONE
            scrollBottom()
        } else {
            numCommentNotVisible++
            binding.tvNewComment.visibility = View.VISIBLE
            binding.tvNewComment.text =
                String.format(resources.getString(StringRes.number_comment_not_visible), numCommentNotVisible)
        }
    }

    fun setListCommentData(liveRoom: LiveRoom, user: User) {
        this.liveRoom = liveRoom
        // The adapter is built once, and later calls only swap liveRoom. Each adapter callback
        // goes to whatever listener is set when it fires and does nothing if none is set.
        if (commentAdapter == null) {
            commentAdapter =
                CommentAdapter(
                    context,
                    user,
                    onTagUserComment = { listener?.onClickComment(it) },
                    onShowInfoUser = {
                        listener?.onShowUserInfo(it)
                    },
                    onShowLuckyGift = { listener?.onLuckyGift(it) },
                    onAddUserIntoRoom = { listener?.onAddUserIntoRoom(it) },
                    onAddUserFamilyRoom = { listener?.onAddUserFamilyRoom(it) },
                    onMCRemoveChair = { listener?.onMCRemoveChair(it) },
                )
            binding.lvComment.adapter = commentAdapter
        }
    }

    fun setListener(listener: ListCommentListener) {
        this.listener = listener
    }

    interface ListCommentListener {
        fun onClickComment(user: User)

        fun onShowUserInfo(user: User)

        fun onLuckyGift(comment: Comment)

        fun onAddUserIntoRoom(comment: Comment)

        fun onAddUserFamilyRoom(comment: Comment)

        fun onMCRemoveChair(comment: Comment)
    }

    /**
     * Replaces the comment at indexArray when that position exists, and otherwise inserts the
     * parsed comment at the front. Example: with 3 comments, index 2 is replaced, while index 3 or
     * 5 puts the comment at position 0.
     */
    fun updateComment(commentString: String, indexArray: Int) {
        try {
            val comment = GsonUtils.deserialize(commentString, Comment::class.java)

            if (arrayComment.size > indexArray) {
                arrayComment[indexArray] = comment
                commentAdapter?.updateData(liveRoom!!, arrayComment, indexArray)
            } else {
                arrayComment.add(0, comment)
                commentAdapter?.addData(liveRoom!!, arrayComment, 0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
