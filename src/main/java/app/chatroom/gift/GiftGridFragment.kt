/*
 * Shows one page of a gift picker: it takes the slice of gifts for page index count and lays it
 * out four per row through LuckyGiftChooserAdapter, passing taps to onClick. The gift chosen at
 * creation goes to the adapter, and refresh passes later choices to it.
 */
package app.chatroom.gift

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.di.AppComponentHolder
import app.inject.fragment.BaseFragment
import app.live.chat.comment.LuckyGiftChooserAdapter
import app.model.GiftItem
import app.ui.binding.GiftItemBinding

/**
 * count is a zero-based page index, not an item count, and gifts is the full list, not this page's
 * slice.
 */
class GiftGridFragment(private val gifts: MutableList<GiftItem>, private val giftChoose: GiftItem?, private val onClick: (GiftItem) -> Unit, private val count: Int ) : BaseFragment<GiftItemBinding>() {

    /**
     * Leaves an empty list, no chosen gift and a click that does nothing, so a page built this way
     * shows no gifts.
     */
    constructor() : this(mutableListOf(), null, {}, 0)

    lateinit var factory: ViewModelProvider.Factory
    override val bindingInflater: (LayoutInflater) -> GiftItemBinding
        get() = GiftItemBinding::inflate


    private val giftItems = ArrayList<GiftItem>()
    var adapterGift: LuckyGiftChooserAdapter? = null

    override fun initViews() {
        val binding = binding
        // Each page holds eight gifts; take the slice belonging to this page.
        val limit = (count + 1) * 8
        // Clearing first keeps a repeated call from appending the same slice twice.
        giftItems.clear()
        for (i in count * 8 until limit) {
            if (i < gifts.size)
                giftItems.add(gifts[i])
        }
        adapterGift = LuckyGiftChooserAdapter(requireContext(), giftItems, giftChoose) { item -> onClick(item) }
        val layoutManager: GridLayoutManager = GridLayoutManager(requireContext(), 4)
        binding.gridViewItem.layoutManager = layoutManager
        binding.gridViewItem.adapter = adapterGift
    }

    override fun subscribeUI() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system, the page has lost its gift sheet and the sheet's callback: it closes,
        // and the sheet makes new pages when it opens again.
        if (savedInstanceState != null) parentFragmentManager.beginTransaction().remove(this).commit()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AppComponentHolder.appComponent.inject(this)
    }



    /**
     * Does nothing until initViews has built the adapter.
     */
    fun refresh(giftChoose: GiftItem) {
        adapterGift?.refresh(giftChoose)
    }

}
