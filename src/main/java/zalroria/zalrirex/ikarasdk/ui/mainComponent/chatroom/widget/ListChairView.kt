/*
 * A seat panel for a chat room that shows eight RoomSeat entries in a RecyclerView grid driven by
 * ChairListAdapter. The adapter shares arrayUserChair with this view and forwards seat clicks and
 * avatar-frame requests to a ChairListener. setDataUserChair refreshes that list in place, marks
 * the seat whose user matches the id from setIdLive, and rebinds only seats that differ from their
 * last snapshot. changeViewChair switches the grid between four and eight columns.
 */
package zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import app.live.chat.comment.ChairListAdapter
import app.model.RoomSeat
import app.model.User
import app.ui.binding.RoomChairListBinding
import com.opensource.svgaplayer.SVGAImageView

class ListChairView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    private val binding = RoomChairListBinding.inflate(LayoutInflater.from(context), this)
    private var listener: ChairListener? = null
    /**
     * Set by setIdLive and compared with each seated user's facebookId in checkIdLiveInChair.
     */
    private var facebookIdLive: String? = ""

    // Last bound copy of each chair, used to skip rebinding chairs that did not change
    private var lastChair1: RoomSeat? = null
    private var lastChair2: RoomSeat? = null
    private var lastChair3: RoomSeat? = null
    private var lastChair4: RoomSeat? = null
    private var lastChair5: RoomSeat? = null
    private var lastChair6: RoomSeat? = null
    private var lastChair7: RoomSeat? = null
    private var lastChair8: RoomSeat? = null

    /**
     * The same instance is installed on the grid in init, so changing spanCount later relayouts
     * the grid without replacing the manager.
     */
    val layoutManager = GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false)

    /**
     * Eight placeholder seats give the adapter entries before the first setDataUserChair. The
     * adapter holds this same list, so updates must clear and refill it rather than assign a new
     * list.
     */
    val arrayUserChair =
        mutableListOf(
            RoomSeat(),
            RoomSeat(), RoomSeat(), RoomSeat(),
            RoomSeat(),
            RoomSeat(), RoomSeat(), RoomSeat()
        )

    private var userChairAdapter: ChairListAdapter

    init {
        // The click callback builds a 1-based tag (index 2 gives "chair3") and reads the seat from
        // arrayUserChair at click time. While no listener is set, clicks and frame requests do
        // nothing.
        userChairAdapter = ChairListAdapter(context, { indexChair: Int ->
            listener?.onUserChairClick(indexChair, "chair${indexChair + 1}", arrayUserChair[indexChair])
        }, { user: User, viewPng: ImageView, viewSVGA: SVGAImageView ->
            listener?.showFrameAvatarUser(viewPng, viewSVGA, user)
        })
        // The grid binds the seats it lays out from this view's seats.
        userChairAdapter.arrayChair = arrayUserChair
        binding.rvChair.adapter = userChairAdapter
        binding.rvChair.layoutManager = layoutManager
    }


    /**
     * isSing ends up true only when the seat has a user whose facebookId equals facebookIdLive,
     * and false otherwise. A null seat is left untouched.
     */
    private fun checkIdLiveInChair(chair: RoomSeat?) {
        chair ?: return
        chair.isSing = chair.user != null && chair.user?.facebookId == facebookIdLive
    }

    private fun setDataToView(indexChair: Int) {
        // Before the grid is laid out there is no holder yet: the adapter binds the seat then.
        val chairViewHolder = binding.rvChair.findViewHolderForAdapterPosition(indexChair) as? ChairListAdapter.ChairViewHolder ?: return
        chairViewHolder.bind(context, arrayUserChair[indexChair])
        // Passes false as the error flag, where setChairNetworkError passes true for the same
        // seat.
        chairViewHolder.showImageNetworkError(context, arrayUserChair[indexChair], false)
    }

    /**
     * true gives 4 columns (two rows of four seats) and false gives 8 (one row). With an empty
     * seat list the span is left as it was.
     */
    fun changeViewChair(isChanged: Boolean) {
        if(arrayUserChair.size > 0){
            val new = if(isChanged) 4 else 8
            layoutManager.spanCount = new
        }
    }

    /**
     * This only reaches a seat whose holder is currently laid out. Otherwise it returns without
     * marking anything.
     */
    fun setChairNetworkError(index: Int) {
        val chairViewHolder = binding.rvChair.findViewHolderForAdapterPosition(index) as? ChairListAdapter.ChairViewHolder ?: return
        chairViewHolder.showImageNetworkError(context, arrayUserChair[index], true)
    }

    /**
     * For indices 0 to 7, isSing is set before the snapshot comparison, so a change in the live id
     * alone can trigger a rebind. Entries beyond index 7 are stored but never compared or rebound.
     * The snapshot is updated even when setDataToView finds no holder, since the adapter binds
     * that seat later.
     */
    fun setDataUserChair(arrayUser: List<RoomSeat>) {
        arrayUserChair.clear()
        arrayUserChair.addAll(arrayUser)

        for (i in arrayUser.indices) {
            when (i) {
                0 -> {
                    checkIdLiveInChair(arrayUser[0])
                    if (lastChair1 != null && lastChair1 == arrayUser[0]) continue
                    // The snapshot is a clone, not the caller's object, so passing the same
                    // mutated seat again is still compared against its state at the last bind.
                    lastChair1 = arrayUser[0].clone() as RoomSeat
                    setDataToView(0)
                }
                1 -> {
                    checkIdLiveInChair(arrayUser[1])
                    if (lastChair2 != null && lastChair2 == arrayUser[1]) continue
                    lastChair2 = arrayUser[1].clone() as RoomSeat
                    setDataToView(1)
                }
                2 -> {
                    checkIdLiveInChair(arrayUser[2])
                    if (lastChair3 != null && lastChair3 == arrayUser[2]) continue
                    lastChair3 = arrayUser[2].clone() as RoomSeat
                    setDataToView(2)
                }
                3 -> {
                    checkIdLiveInChair(arrayUser[3])
                    if (lastChair4 != null && lastChair4 == arrayUser[3]) continue
                    lastChair4 = arrayUser[3].clone() as RoomSeat
                    setDataToView(3)
                }
                4 -> {
                    checkIdLiveInChair(arrayUser[4])
                    if (lastChair5 != null && lastChair5 == arrayUser[4]) continue
                    lastChair5 = arrayUser[4].clone() as RoomSeat
                    setDataToView(4)
                }
                5 -> {
                    checkIdLiveInChair(arrayUser[5])
                    if (lastChair6 != null && lastChair6 == arrayUser[5]) continue
                    lastChair6 = arrayUser[5].clone() as RoomSeat
                    setDataToView(5)
                }
                6 -> {
                    checkIdLiveInChair(arrayUser[6])
                    if (lastChair7 != null && lastChair7 == arrayUser[6]) continue
                    lastChair7 = arrayUser[6].clone() as RoomSeat
                    setDataToView(6)
                }
                7 -> {
                    checkIdLiveInChair(arrayUser[7])
                    if (lastChair8 != null && lastChair8 == arrayUser[7]) continue
                    lastChair8 = arrayUser[7].clone() as RoomSeat
                    setDataToView(7)
                }
            }
        }

    }


    /**
     * This only affects marking done by later setDataUserChair calls; seats already shown keep
     * their current isSing.
     */
    fun setIdLive(facebookIdLive: String?) {
        this.facebookIdLive = facebookIdLive
    }


    /**
     * Replaces any earlier listener.
     */
    fun setListener(listener: ChairListener) {
        this.listener = listener
    }

    interface ChairListener {
        fun onUserChairClick(indexChair: Int, tag: String, user: RoomSeat)
        fun showFrameAvatarUser(viewPng: ImageView, viewSVGA: SVGAImageView, user: User)
    }
}
