/*
 * Shows and edits the booth's file list. onViewCreated builds the adapter over productFiles, wires
 * the upload and save buttons and the two observers, and then loads the profile, whose answer
 * replaces the list. A picked file becomes a new last row and is handed on to z_2. The list, its
 * adapter and the name fields are shared through LiveActivityHost with the code that finishes the
 * upload. updateFileList is the one place that redraws the list and re-enables the upload button.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.motion.widget.z_2
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.schedule.DeferredAction
import app.timezone.BoothCallback
import app.util.SnackbarHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torritra.hrtech.databinding.FragmentProductFilesBinding
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.ExhibitorListRequest
import com.torritra.models.dorteRex.ProductFilesModel
import com.torritra.models.weldetec.BoothSaveRequest
import com.torritra.viewmodels.exhibitor.ExhibitorProfileViewModel
import com.torritra.viewmodels.weldetec.WeldeTecViewModel
import kotlin.jvm.internal.Ref
import util.PreferenceStore
import utils.FileUtils
import java.io.File

/**
 * Exhibitor Central's brochures (LiveActivityHost): the booth member's booth's files.
 * The upload button picks a document, which joins the list as its last row and goes up through
 * the host activity's signed-URL upload (z_2 27), its progress on that row (z_2 28) and its
 * stored name in its place (ProductFileUploadCallback). The save action keeps the list on the
 * booth (WeldeTecViewModel.saveBooth, its multipleFile) and closes the screen.
 */
class ProductFilesFragment : LiveActivityHost() {

    /**
     * Null outside onCreateView to onDestroyView, where getBinding throws; updateFileList reads
     * this field instead so that a late call simply returns.
     */
    private var _binding: FragmentProductFilesBinding? = null

    override fun getBinding(): FragmentProductFilesBinding = _binding!!

    /** The binding, under the name the posted upload actions use. */
    override fun requireBinding(): FragmentProductFilesBinding = getBinding()

    /** The activity the screen runs in (WeldeTecActivity). */
    override fun hostActivity(): Activity = requireActivity()

    fun getHostActivity(): Activity = hostActivity()

    private val profileViewModel: ExhibitorProfileViewModel by viewModels()

    private val viewModel: WeldeTecViewModel by viewModels()

    /** The booth's files; an upload in progress is the last one. */
    override val productFiles = ArrayList<ProductFilesModel>()
    override var productFilesAdapter: BoothCallback? = null

    /** The picked file's own name, the name it is shown with and the name the upload stored it under. */
    var realFileName: String = ""
    override var selectedFileName: String = ""
    var uploadedFileName: String = ""

    /**
     * Ties the request in pickFile to the result in onActivityResult; results under any other code
     * are ignored.
     */
    private val pickRequestCode = 521

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentProductFilesBinding.inflate(inflater, container, false)
        _binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = getBinding()
        // The booth id is the stored PartnerId, or 0 when nothing is stored or no store instance
        // comes back; the same id keys both the adapter and the profile load.
        val exhibitorId = PreferenceStore.getInstance(requireContext())?.getInt("PartnerId", 0) ?: 0
        binding.filesRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        // productFiles is a val and this file only ever changes it in place (clear, addAll, add),
        // so the list given to the adapter is the one that gets updated.
        productFilesAdapter = BoothCallback(
            productFiles, requireActivity(), requireContext(), "ProductFilesFragment", null,
            { _, _ -> }, null, exhibitorId.toString()
        )
        binding.filesRecyclerView.adapter = productFilesAdapter
        binding.uploadButton.setOnClickListener { pickFile() }
        binding.actionView.setOnClickListener {
            // Enabled again a moment later (DeferredAction 14), so a double tap saves once.
            it.isEnabled = false
            it.postDelayed(DeferredAction(this), 1000)
            // The whole list goes as one JSON string in multipleFile, including a row whose upload
            // is still running.
            viewModel.saveBooth(Request(Payload(BoothSaveRequest(multipleFile = Gson().toJson(productFiles)))))
        }
        viewModel.saveResponse.observe(viewLifecycleOwner) { response ->
            val error = response?.error
            // A success closes the screen by popping the back stack; an error keeps it open and
            // shows the message.
            if (error != null) SnackbarHelper.showError(requireActivity(), error, error.message) else parentFragmentManager.popBackStack()
        }

        profileViewModel.exhibitorDetailResponse.observe(viewLifecycleOwner) { response ->
            val error = response?.error
            if (error != null) {
                SnackbarHelper.showSnackbar(requireActivity(), error, error.message)
                // On an error the current list is kept, whereas a success clears it before
                // parsing.
                return@observe
            }
            val json = response?.success?.data?.multipleFile
            productFiles.clear()
            if (!json.isNullOrEmpty()) {
                try {
                    val type = object : TypeToken<List<ProductFilesModel>>() {}.type
                    // Gson gives null for a JSON null, and the let then adds nothing, leaving the
                    // list empty.
                    Gson().fromJson<List<ProductFilesModel>>(json, type)?.let { productFiles.addAll(it) }
                } catch (e: Exception) {
                    // A list the app can't read shows as no files.
                }
            }
            // Position 0 and false matter only for removals; here the call redraws the whole list
            // and sets the no-files label.
            updateFileList(0, false)
        }
        profileViewModel.loadProfile(Request(Payload(ExhibitorListRequest(exhibitorId = exhibitorId))))
    }

    private fun pickFile() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        // Any MIME type may be picked, and CATEGORY_OPENABLE limits the picker to documents that
        // can be opened as a stream.
        intent.type = "*/*"
        startActivityForResult(intent, pickRequestCode)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        if (requestCode != pickRequestCode || resultCode != Activity.RESULT_OK || uri == null) return
        // A URI that FileUtils cannot map to a path is dropped without a row or a message.
        val path = FileUtils.getPath(requireContext(), uri) ?: return
        realFileName = File(path).name
        // Appended with progress 0; with two stored files it lands at index 2, the position then
        // passed to updateFileList.
        val row = ProductFilesModel(real_filename = realFileName, progress = 0)
        productFiles.add(row)
        updateFileList(productFiles.size - 1, false)
        // Disabled after updateFileList has just enabled it, so no second pick can start from this
        // button until the next updateFileList call.
        getBinding().uploadButton.isEnabled = false
        // z_2 receives this screen and the path wrapped in a Ref.ObjectRef, and run() is called at
        // once on this thread.
        val filePath = Ref.ObjectRef<String>()
        filePath.element = path
        z_2(this, filePath).run()
    }

    /**
     * Shows [productFiles] again after a change at [position] ([removed]: that row went); the
     * upload button is enabled again.
     */
    fun updateFileList(position: Int, removed: Boolean) {
        // After onDestroyView this returns before touching the adapter or the views.
        val binding = _binding ?: return
        if (removed) productFilesAdapter?.notifyItemRemoved(position)
        productFilesAdapter?.notifyDataSetChanged()
        // Shown for 0 files and hidden for 1 or more.
        binding.tvNoFiles.visibility = if (productFiles.isEmpty()) View.VISIBLE else View.GONE
        binding.uploadButton.isEnabled = true
    }

    override fun onDestroyView() {
        // Cleared before super, so nothing keeps the old view tree; getBinding throws from here
        // on.
        _binding = null
        super.onDestroyView()
    }
}
