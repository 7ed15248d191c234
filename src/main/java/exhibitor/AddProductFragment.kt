/*
 * Shows a booth product's image and link for editing, and posts the changed link together with the
 * product's position. onViewCreated reads the product from the arguments, loads its image with
 * Glide and fills the link field. The save button builds a BoothSaveRequest from the position
 * argument and the field's text as it is at the moment of the click. submitResponse and error are
 * observed with the view's lifecycle: an answer without an error pops back to the previous screen,
 * and an answer with an error or a failed call shows a snackbar. The binding exists only between
 * onCreateView and onDestroyView.
 */
package exhibitor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.event.BaseFragment
import app.util.SnackbarHelper
import com.bumptech.glide.Glide
import com.torritra.di.Store
import com.torritra.hrtech.databinding.FragmentAddProductBinding
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.ProductImagesModel
import com.torritra.models.weldetec.BoothSaveRequest
import com.torritra.viewmodels.weldetec.WeldeTecViewModel

/**
 * Exhibitor Central's section for the form to add a product to the booth; while it is the current fragment of
 * WeldeTecActivity the toolbar shows the string ADD_PRODUCT_MODAL_HEADING (z_2 kind 25). A product row's edit
 * button (k_2 case 12) opens it with the product (EC_PRODUCT_ITEM), whose image and link it shows. The save
 * button sends the product's position (EC_PRODUCT_POSITION) and link; once saved it goes back to the product list.
 */
class AddProductFragment : BaseFragment() {

    /**
     * Null outside the view's lifetime, so the fragment does not keep a destroyed view hierarchy
     * after onDestroyView.
     */
    private var _binding: FragmentAddProductBinding? = null

    /**
     * Throws if called before onCreateView or after onDestroyView, so call it only from callbacks
     * inside the view's lifetime.
     */
    fun getBinding(): FragmentAddProductBinding = _binding!!

    private val viewModel: WeldeTecViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentAddProductBinding.inflate(inflater, container, false)
        _binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a ProductImagesModel argument the method returns here, so no click listener or
        // observers are set and the save button does nothing.
        val product = arguments?.getSerializable("EC_PRODUCT_ITEM") as? ProductImagesModel ?: return
        val image = product.image
        if (!image.isNullOrEmpty()) {
            // A path without the "http" prefix is taken as relative to Store.imageBaseUrl; for
            // example "p/1.png" loads Store.imageBaseUrl + "p/1.png".
            Glide.with(this).load(if (image.startsWith("http")) image else Store.imageBaseUrl + image).into(getBinding().ivProduct)
        }
        getBinding().etProductLink.setText(product.link)
        getBinding().btnSaveProduct.setOnClickListener {
            // Read at click time; if the key is missing, getInt gives 0.
            val position = requireArguments().getInt("EC_PRODUCT_POSITION")
            viewModel.saveProduct(Request(Payload(BoothSaveRequest(position = position, link = getBinding().etProductLink.text.toString()))))
        }
        // A null response also has a null error, so it pops back as well.
        viewModel.submitResponse.observe(viewLifecycleOwner) { response ->
            val error = response?.error
            if (error != null) SnackbarHelper.showError(requireActivity(), error, error.message)
            else parentFragmentManager.popBackStack()
        }
        viewModel.error.observe(viewLifecycleOwner) { error ->
            if (error != null) SnackbarHelper.showError(requireActivity(), error, error.message ?: "")
        }
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }
}
