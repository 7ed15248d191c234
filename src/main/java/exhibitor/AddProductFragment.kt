package exhibitor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.event.BaseFragment
import com.bumptech.glide.Glide
import com.torritra.di.Store
import com.torritra.hrtech.databinding.FragmentAddProductBinding
import com.torritra.models.dorteRex.ProductImagesModel

/**
 * Exhibitor Central's section for the form to add a product to the booth; while it is the current fragment of
 * WeldeTecActivity the toolbar shows the string ADD_PRODUCT_MODAL_HEADING (z_2 kind 25). A product row's edit
 * button (k_2 case 12) opens it with the product (EC_PRODUCT_ITEM), whose image and link it shows.
 */
class AddProductFragment : BaseFragment() {

    private var _binding: FragmentAddProductBinding? = null

    fun getBinding(): FragmentAddProductBinding = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentAddProductBinding.inflate(inflater, container, false)
        _binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val product = arguments?.getSerializable("EC_PRODUCT_ITEM") as? ProductImagesModel ?: return
        val image = product.image
        if (!image.isNullOrEmpty()) {
            Glide.with(this).load(if (image.startsWith("http")) image else Store.imageBaseUrl + image).into(getBinding().ivProduct)
        }
        getBinding().etProductLink.setText(product.link)
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }
}
