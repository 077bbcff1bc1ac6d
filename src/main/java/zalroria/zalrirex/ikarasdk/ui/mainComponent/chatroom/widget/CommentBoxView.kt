/*
 * Provides a chat-room comment input where typing '@' brings up a list of online users matching
 * the text after the first '@'. Edits run through TagTextWatcher, which fills the adapter from
 * arrayUser and shows rvTag while isFirstTag is true. Picking a user rewrites the text and sets
 * isFirstTag to false, so the list stays hidden until the '@' is removed, the text is emptied or
 * showCommentBox runs. Sends, picks and tag removal go out through the CommentListener given to
 * setListener.
 */
package zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res.DrawableIds
import app.res.StringRes
import app.model.User
import app.ui.binding.RoomCommentBoxBinding
import app.live.chat.comment.UserListAdapter
import app.common.animation.SystemBarUtils
import java.util.ArrayList
import java.util.Locale

class CommentBoxView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    private val binding: RoomCommentBoxBinding = RoomCommentBoxBinding.inflate(LayoutInflater.from(context), this)
    private var listener: CommentListener? = null
    /**
     * Full online-user list from setDataUserOnline; the watcher filters it without changing it,
     * and it starts empty, so no names appear before data is set.
     */
    private var arrayUser: List<User> = ArrayList()
    private var adapter: UserListAdapter? = null
    /**
     * When true, typing an '@' reveals rvTag; a pick sets it false so the list stays hidden.
     * showCommentBox, text without '@' and empty text set it back to true.
     */
    var isFirstTag: Boolean = true

    init {
        // Example: text "hi @an" with Anna picked keeps the prefix "hi ", becomes "hi @Anna" and
        // puts the cursor at 8. setText also runs the watcher, which only refilters because
        // isFirstTag is now false.
        adapter = adapter ?: UserListAdapter(context) { user ->
            isFirstTag = false
            binding.rvTag.visibility = View.GONE
            // Replaces the filter text after the '@' with the chosen user's name
            val texts = binding.edtComment.text.toString()
            val pos = texts.indexOf("@")
            val temp = texts.substring(0, pos)
            val text = "$temp@${user.name}"
            binding.edtComment.setText(text)
            binding.edtComment.setSelection(text.length)
            listener?.onClickComment(user)
        }
        // Zero durations remove the add, change and move animations when the watcher swaps the
        // list data.
        binding.rvTag.itemAnimator?.addDuration = 0
        binding.rvTag.itemAnimator?.changeDuration = 0
        binding.rvTag.itemAnimator?.moveDuration = 0
        val manager = LinearLayoutManager(context)
        manager.orientation = RecyclerView.VERTICAL
        binding.rvTag.layoutManager = manager
        binding.rvTag.adapter = adapter
        binding.rlSubmitButton.setOnClickListener { submitComment(binding, it) }
        binding.contentView.setOnClickListener { onContentClick(it) }
        binding.edtComment.addTextChangedListener(TagTextWatcher(binding))
    }

    /**
     * Clearing the text runs the watcher's empty branch, which calls removeTagUser; hideCommentBox
     * then sees empty text and calls it again.
     */
    private fun submitComment(binding: RoomCommentBoxBinding, view: View) {
        listener?.onSendComment(binding.edtComment.text.toString())
        binding.edtComment.text.clear()
        hideCommentBox()
    }

    private fun onContentClick(view: View) {
        hideCommentBox()
    }

    /**
     * A draft keeps its text and hint; only an empty box resets the hint and drops the tag before
     * the keyboard hides.
     */
    fun hideCommentBox() {
        if (binding.edtComment.text.isEmpty()) {
            binding.edtComment.hint = resources.getString(StringRes.room_hint_start_converstion)
            listener?.removeTagUser()
        }
        SystemBarUtils.hideSoftInput(binding.edtComment)
    }

    fun openCommentBox() {
        binding.edtComment.hint = resources.getString(StringRes.room_hint_start_converstion)
        binding.edtComment.requestFocus()
        SystemBarUtils.showSoftInput(binding.edtComment)
    }

    fun setDataUserOnline(arrayUser: List<User>) {
        this.arrayUser = arrayUser
    }

    fun setListener(listener: CommentListener) {
        this.listener = listener
    }

    /**
     * Unlike openCommentBox, this re-arms isFirstTag but leaves the hint unchanged.
     */
    fun showCommentBox() {
        isFirstTag = true
        binding.edtComment.requestFocus()
        SystemBarUtils.showSoftInput(binding.edtComment)
    }

    @SuppressLint("SetTextI18n")
    fun tagComment(name: String) {
        binding.edtComment.hint = String.format(resources.getString(StringRes.player_comment_reply), name)
        // For name "Bob" the text becomes "@Bob"; the watcher then filters by "bob" and shows the
        // list if isFirstTag is true.
        binding.edtComment.setText("@$name")
        binding.edtComment.requestFocus()
        binding.edtComment.setSelection(binding.edtComment.text.length)
        SystemBarUtils.showSoftInput(binding.edtComment)
    }

    interface CommentListener {
        fun onSendComment(newCommentString: String)
        fun removeTagUser()
        fun onClickComment(user: User)
    }

    // Filters the online users by the text typed after '@' and toggles the send icon
    private inner class TagTextWatcher(private val binding: RoomCommentBoxBinding) : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            if (text != null && text.isNotEmpty()) {
                if (binding.edtComment.text.contains('@')) {
                    val arrayUserTemp = ArrayList<User>()
                    if (isFirstTag)
                        binding.rvTag.visibility = View.VISIBLE

                    val lastCharacterComma = binding.edtComment.text.indexOf("@")
                    if (lastCharacterComma != -1 && lastCharacterComma < binding.edtComment.text.length - 1) {
                        val temp = binding.edtComment.text.subSequence(lastCharacterComma + 1, binding.edtComment.text.length).toString()
                        arrayUser.forEach {
                            if (it.name?.lowercase(Locale.ROOT)?.contains(temp.lowercase(Locale.ROOT)) == true) {
                                arrayUserTemp.add(it)
                            }
                        }
                        adapter?.setData(arrayUserTemp)
                    } else
                        adapter?.setData(arrayUser)
                } else {
                    adapter?.setData(arrayUser)
                    isFirstTag = true
                    binding.rvTag.visibility = View.GONE
                }
                binding.submitButton.setImageResource(DrawableIds.send_mess_on)
            } else {
                // Empty text counts as no tag: the tag user is dropped, the hint reset, the list
                // hidden and the send icon turned off.
                listener?.removeTagUser()
                binding.edtComment.hint = resources.getString(StringRes.room_hint_start_converstion)
                isFirstTag = true
                binding.rvTag.visibility = View.GONE
                binding.submitButton.setImageResource(DrawableIds.send_mess_off)
            }
        }
    }
}
