/*
 * Shows one lucky gift package as a pager page. The package travels in the fragment arguments, and
 * initViews starts a Glide load of its background. When that load ends, whether it succeeds or
 * fails, LuckyGiftLoadListener fills in the name, HTML description, title, price and a vertical
 * list of the package's gifts. The pending load is cleared when the view is destroyed.
 */
package app.inject.factory.group3

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.di.AppComponentHolder
import app.inject.fragment.BaseFragment
import app.live.chat.comment.LuckyGiftListAdapter
import app.model.GiftEvent
import app.res.StringRes
import app.ui.binding.LuckyGiftItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

class LuckyGiftFragment() : BaseFragment<LuckyGiftItemBinding>() {
    /**
     * bundleOf accepts the GiftEvent only as a Serializable or Parcelable and throws
     * IllegalArgumentException for other types. The getter below reads it back as Serializable.
     */
    constructor(luckyGift: GiftEvent) : this() {
        arguments = bundleOf("luckyGift" to luckyGift)
    }

    // The gift is kept in the arguments, so a page that the system rebuilds shows it again.
    private val luckyGift get() = requireArguments().getSerializable("luckyGift") as GiftEvent
    /**
     * requireContext throws once the fragment is detached, so the listener relies on the load
     * ending while the page is still attached.
     */
    private val mContext get() = requireContext()

    override val bindingInflater: (LayoutInflater) -> LuckyGiftItemBinding
        get() = LuckyGiftItemBinding::inflate

    lateinit var factory: ViewModelProvider.Factory


    override fun initViews() {
        val binding = binding
        // Glide.with(this) throws if the fragment is not attached, so this must only run while it
        // is attached.
        Glide.with(this)
                .load(luckyGift.backgroundUrl)
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .listener(LuckyGiftLoadListener(binding, this))
                .into(binding.bgLuckyGift)

    }

    override fun subscribeUI() {

    }

    override fun onDestroyView() {
        // Cancels a load still in flight, so the listener no longer fills in the views of a page
        // being destroyed, and releases the image.
        Glide.with(this).clear(binding.bgLuckyGift)
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AppComponentHolder.appComponent.inject(this)
    }

    // Fills in the gift details once the background image has loaded.
    class LuckyGiftLoadListener(private val binding: LuckyGiftItemBinding, private val fragment: LuckyGiftFragment): RequestListener<Drawable> {
        @SuppressLint("SetTextI18n")
        override fun onResourceReady(resource: Drawable?, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            with(binding) {
                lnIcoin.visibility = View.VISIBLE
                name.text = fragment.luckyGift.name
                // The description holds HTML and is shown as styled text.
                description.text = HtmlCompat.fromHtml(fragment.luckyGift.description, HtmlCompat.FROM_HTML_MODE_LEGACY)
                title.text = fragment.luckyGift.title
                // The price is passed as text into the resource's format placeholder.
                sumIcoin.text = String.format(fragment.mContext.getString(StringRes.sum_icoin_package_lucky_gift), fragment.luckyGift.buyPrice.toString())

                val gifts = fragment.luckyGift.gifts
                val adapter = LuckyGiftListAdapter(fragment.mContext, gifts)
                // This is a vertical LinearLayoutManager despite the variable name, so the gifts
                // are listed one per row.
                val gridLayoutManager = LinearLayoutManager(fragment.mContext)
                gridLayoutManager.orientation = LinearLayoutManager.VERTICAL

                with(rvGifts) {
                    layoutManager = gridLayoutManager
                    this.adapter = adapter
                }
            }
            // Returning false lets Glide go on and set the drawable into the background view.
            return false
        }

        /**
         * Returning false leaves failure handling to Glide. The gift details and the list are
         * still filled in.
         */
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
            // onResourceReady reads none of the resource, model, target or data source, so these
            // values only satisfy its parameter types.
            onResourceReady(null, model ?: Unit, target, DataSource.REMOTE, isFirstResource)
            return false
        }
    }



}
