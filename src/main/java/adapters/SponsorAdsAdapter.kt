/*
 * Binds each nullable SponsorAdsMain to an image view, resolving relative image names against the
 * store's base address, and gives the image's taps to an n_2 built from the holder and the ad.
 */
package adapters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ui.n_2
import com.torritra.di.Store
import com.torritra.hrtech.databinding.ItemSponsorAdBinding
import com.torritra.models.statecall.SponsorAdsMain

/**
 * An event section's sponsor ads, as images; an ad tapped (n_2 type 16) is counted once per
 * section and ad, then opens its address or its booth.
 */
class SponsorAdsAdapter(
    val activity: Activity,
    val context: Context,
    val sponsorAdsList: List<SponsorAdsMain?>
) : RecyclerView.Adapter<SponsorAdsAdapter.SponsorAdViewHolder>() {

    /**
     * An inner class, so each holder can reach its adapter through outer.
     */
    inner class SponsorAdViewHolder(val binding: ItemSponsorAdBinding?) : RecyclerView.ViewHolder(binding!!.root) {
        /** The adapter the row belongs to. */
        val outer: SponsorAdsAdapter
            get() = this@SponsorAdsAdapter
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SponsorAdViewHolder =
        SponsorAdViewHolder(ItemSponsorAdBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: SponsorAdViewHolder, position: Int) {
        val ad = sponsorAdsList[position] ?: return
        val image = ad.image
        // An ad with no image gets no load, though its click listener is still set.
        if (!image.isNullOrEmpty()) {
            // Names starting with "http" load as they are; "ad.png" becomes Store.imageBaseUrl +
            // "ad.png".
            Glide.with(context).load(if (image.startsWith("http")) image else Store.imageBaseUrl + image)
                .into(holder.binding!!.imgSponsorAd)
        }
        holder.binding!!.imgSponsorAd.setOnClickListener(n_2(holder, ad))
    }

    override fun getItemCount(): Int = sponsorAdsList.size
}
