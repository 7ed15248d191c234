/*
 * Shows one product image, loaded with Glide, and a link button that is hidden when the product
 * has no link. newInstance stores the ProductImagesModel as a serializable argument, and
 * productImagesModel reads it back on every access, falling back to an empty model. The binding is
 * nullable and is cleared in onDestroyView, so the fragment does not hold on to views after they
 * are destroyed.
 */
package app.dorterex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.event.BaseFragment
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ui.d_2
import com.torritra.di.Store
import com.torritra.hrtech.databinding.FragmentProductImageBinding
import com.torritra.models.dorteRex.ProductImagesModel

/**
 * One product image of a booth; when the product has a link, its button (d_2 kind 21) opens the
 * link in the browser.
 */
class ProductImagesFragment : BaseFragment() {

    companion object {
        const val TAG = "ProductImagesFragment"

        @JvmStatic
        fun newInstance(model: ProductImagesModel): ProductImagesFragment =
            ProductImagesFragment().also {
                it.arguments = Bundle().apply { putSerializable("productImage", model) }
            }
    }

    /**
     * Read again from the arguments each time; a missing argument, or one of another type, yields
     * a new empty ProductImagesModel.
     */
    val productImagesModel: ProductImagesModel
        get() = arguments?.getSerializable("productImage") as? ProductImagesModel ?: ProductImagesModel()

    var binding: FragmentProductImageBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val imageBinding = FragmentProductImageBinding.inflate(inflater, container, false)
        binding = imageBinding
        return imageBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns early if the view's binding is already gone.
        val imageBinding = binding ?: return
        val image = productImagesModel.image
        if (!image.isNullOrEmpty()) {
            // Anything starting with "http" (https included) is used as it is; other paths get
            // Store.imageBaseUrl in front, e.g. "img/a.png" becomes imageBaseUrl + "img/a.png".
            val url = if (image.startsWith("http")) image else Store.imageBaseUrl + image
            Glide.with(this).load(url).into(imageBinding.ivProduct)
        }
        val link = productImagesModel.link
        imageBinding.btnProductLink.text = link
        // A null or empty link hides the button; the click listener is set either way.
        imageBinding.btnProductLink.visibility = if (link.isNullOrEmpty()) View.GONE else View.VISIBLE
        imageBinding.btnProductLink.setOnClickListener(d_2(this))
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
