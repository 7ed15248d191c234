/*
 * Lists the user's briefcase files in a paged RecyclerView and gives each row a popup menu to
 * remove, download or hide a file. fetchFiles requests the page held in currentPage, ten items at
 * a time, through the files view model after a short delay. showFiles takes a files response and
 * either replaces or extends productFiles depending on whether currentPage is the first page. The
 * scroll listener moves to the next page and sets isLoading; showFiles clears isLoading and
 * recomputes hasMorePages, so each page request waits for the previous one. The show-hidden switch
 * and pull-to-refresh restart from the first page, and menu actions go through performFileAction
 * to a second view model.
 */
package app.settings

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.contest.ui.LoadingObserver
import app.timezone.BoothCallback
import app.ui.ResponseObserver
import callbacks.ObserverCallback
import com.torritra.hrtech.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.profile.BriefcaseActionRequest
import com.torritra.models.profile.BriefcaseFileRequest
import com.torritra.models.profile.BriefcaseFileResponse
import com.torritra.models.dorteRex.ProductFilesModel
import com.torritra.viewmodels.profile.BriefcaseFilesViewModel
import com.torritra.viewmodels.profile.FilesActionViewModel
import databinding.FragmentFilesAndDocumentsBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FileAndDocumentsFragment : HiltFragmentBaseB() {
    lateinit var binding: FragmentFilesAndDocumentsBinding
    private val filesViewModel: BriefcaseFilesViewModel by viewModels()
    private val actionViewModel : FilesActionViewModel by viewModels()

    /**
     * This same list instance is handed to the adapter, so showFiles changes it in place and then
     * notifies the adapter.
     */
    private var productFiles: ArrayList<ProductFilesModel> = ArrayList()
    /**
     * These three values are refreshed on each downward scroll and used only for the load-more
     * check.
     */
    private var visibleItemCount: Int = 0
    private var firstVisibleItem: Int = 0
    private var totalItemCount: Int = 0
    /**
     * Set before a next-page fetch and cleared in showFiles, so scrolling cannot queue a second
     * page request while one is pending.
     */
    private var isLoading = false
    private var hasMorePages = true
    /**
     * Zero-based page index sent in each request, starting at defaultPage.
     */
    var currentPage = defaultPage

    /**
     * Passed to the adapter as its file selection listener and ignores every click.
     */
    class NoOpAdapterListener : BoothCallback.FileSelectionListener {
        override fun onItemClick(
            jpg: String,
            name: String,
            url: String,
            position: Int
        ) {
        }
    }

    private fun resetPage(){
        currentPage = defaultPage
    }

    /**
     * hidden is "YES" or "NO" as callers pass it, taken from the show-hidden switch; shimmer
     * placeholders show until showFiles hides them.
     */
    fun fetchFiles(hidden: String){
        binding.rvFiles.visibility = View.VISIBLE
        binding.rvFiles.showShimmerAdapter()
        val briefcaseFileRequest = BriefcaseFileRequest()
        briefcaseFileRequest.limit = 10
        briefcaseFileRequest.page = currentPage
        briefcaseFileRequest.showHidden = hidden

        // Runs on the main dispatcher and waits 500 ms before handing the request to the view
        // model.
        GlobalScope.launch(Dispatchers.Main) {
            delay(500)

            val request = Request(Payload(briefcaseFileRequest))
            filesViewModel.getBriefcaseFiles(request)
        }
    }

    fun performFileAction(model: ProductFilesModel, type: String) {
        // Copies six fields of the file into the action request in constructor order, with type
        // being the action name such as "REMOVE", "DOWNLOAD" or "HIDE".
        val briefcaseActionRequest = BriefcaseActionRequest(
            model.filename,
            model.real_filename,
            model.briefcaseType,
            model.typeId,
            type,
            model.type
        )
        val request = Request(Payload(briefcaseActionRequest))
        actionViewModel.performFileAction(request)
    }

    companion object{
        /**
         * showFiles also compares against this value to decide whether a response replaces the
         * list.
         */
        private const val defaultPage = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent and attachToRoot false; the fragment manager attaches the
        // returned root.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.fragment_files_and_documents,
            null,
            false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rvFiles.layoutManager = LinearLayoutManager(requireContext())
        // The lambda receives a file and the row view it was opened from and builds a popup menu
        // anchored to that row.
        binding.rvFiles.adapter = BoothCallback(
            productFiles,
            requireActivity(),
            requireContext(), "FILES_AND_DOCUMENTS_SCREEN",
            emptyList(),
            { productFile, view ->
                val popupWindow = PopupWindow(context)
                val inflater = LayoutInflater.from(context)
                val viewToShow: View = inflater.inflate(
                    R.layout.files_and_document_popup_layout,
                    null
                )
                popupWindow.isFocusable = true
                popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                popupWindow.isOutsideTouchable = true
                popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
                popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
                popupWindow.contentView = viewToShow
                // yPreview is the row's top edge in window coordinates.
                val location = IntArray(2)
                view?.getLocationInWindow(location)
                val yPreview = location[1]
                val metrics = requireContext().resources.displayMetrics
                val isTablet = requireContext().resources.getBoolean(R.bool.isTablet)
                val expandedScreen = if (isTablet) 2.4 else 2.2
                // Rows whose bottom passes this line get the menu shifted upward; for example a
                // phone with heightPixels 2000 gives 2000 × 2.2 / 3 = 1466, a tablet 2.4 gives
                // 1600.
                val yValue1 = (metrics.heightPixels.toDouble() * expandedScreen / 3).toInt()
                val height = view?.height ?: - 20
                if (!popupWindow.isShowing) {
                    // showAsDropDown offsets are relative to the row's bottom edge, so -150 or
                    // -115 overlaps the menu onto the row, while height / 2 - 25 for a 200 px row
                    // places it 75 px below.
                    if (yPreview + (view?.height ?: 0) > yValue1) {
                        if (isTablet) {
                            popupWindow.showAsDropDown(view, 0, -115)
                        } else {
                            popupWindow.showAsDropDown(view, 0, -150)
                        }
                    } else {
                        popupWindow.showAsDropDown(view, 0, height / 2 - 25)
                    }
                }
                val container: View
                val WindowManagerLayoutParams: WindowManager.LayoutParams
                // From API 23 the popup content sits inside an extra wrapper view
                if (Build.VERSION.SDK_INT > 22) {
                    container = popupWindow.contentView.parent.parent as View
                } else {
                    container = popupWindow.contentView.parent as View
                }
                val context: Context = requireContext()
                val p = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                // This runs after showAsDropDown, because only a shown popup has a window root
                // carrying WindowManager.LayoutParams; FLAG_DIM_BEHIND with dimAmount 0 is applied
                // through updateViewLayout.
                WindowManagerLayoutParams = container.layoutParams as WindowManager.LayoutParams
                WindowManagerLayoutParams.flags = WindowManagerLayoutParams.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                WindowManagerLayoutParams.dimAmount = 0.0f
                p.updateViewLayout(container, WindowManagerLayoutParams)
                val tvFAQComment =
                    popupWindow.contentView.findViewById<TextView>(R.id.tvDelete)!!

                val tvDownloadComment =
                    popupWindow.contentView.findViewById<TextView>(R.id.tvDownload)!!

                val tvHideComment =
                    popupWindow.contentView.findViewById<TextView>(R.id.tvHideFiles)!!


                tvFAQComment.movementMethod = ScrollingMovementMethod()
                tvDownloadComment.movementMethod = ScrollingMovementMethod()
                tvHideComment.movementMethod = ScrollingMovementMethod()

                // isHidden "YES" marks a hidden file; the third entry's label and eye icon switch
                // on that value.
                val actionText = if (productFile.isHidden != "YES") getString(
                    R.string.HIDE_FILE) else getString(
                    R.string.SHOW_FILE
                )
                tvHideComment.text = actionText
                tvHideComment.setCompoundDrawablesWithIntrinsicBounds(if (productFile.isHidden != "YES") R.drawable.ic_eye_closed else R.drawable.ic_eye_open, 0, 0, 0)

                // Each entry dismisses the popup before sending its action.
                tvFAQComment.setOnClickListener {
                    popupWindow.dismiss()
                    performFileAction(productFile, "REMOVE")
                }
                tvDownloadComment.setOnClickListener {
                    popupWindow.dismiss()
                    performFileAction(productFile, "DOWNLOAD")


                }
                tvHideComment.setOnClickListener {
                    popupWindow.dismiss()
                    performFileAction(productFile, "HIDE")
                }
            },
            NoOpAdapterListener(), ""
        )
        binding.rvFiles.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolling can trigger loading the next page.
                if (dy > 0) {
                    visibleItemCount =
                        binding.rvFiles.layoutManager?.childCount!!
                    totalItemCount = binding.rvFiles.layoutManager?.itemCount!!
                    firstVisibleItem =
                        (binding.rvFiles.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    // Fires when the last visible position is within two of the end, for example 3
                    // visible children from position 5 out of 10 items gives 8 ≥ 8.
                    if (!isLoading && visibleItemCount + firstVisibleItem >= totalItemCount - 2 && hasMorePages) {
                        if (!isLoading) {
                            isLoading = true
                            // The page is advanced before fetchFiles so the request carries the
                            // next page number.
                            currentPage++
                            val hidden = if (binding.switchShowHidden.isChecked) "YES" else "NO"
                            fetchFiles(hidden)
                        }
                    }
                }
            }
        })
        binding.switchShowHidden.setOnCheckedChangeListener { _, _ ->
            resetPage()
            val hidden = if (binding.switchShowHidden.isChecked) "YES" else "NO"
            fetchFiles(hidden)
        }
        // Observers are bound to the view lifecycle, so they stop when the view is destroyed.
        actionViewModel.fileActionResponse.observe(viewLifecycleOwner, ResponseObserver(this))
        binding.rvFiles.setDemoLayoutReference(R.layout.layout_files_broucher_item_shimmer)
        // The first load always excludes hidden files.
        fetchFiles("NO")
        filesViewModel.briefcaseFilesResponse.observe(viewLifecycleOwner, ObserverCallback(this))
        filesViewModel.error.observe(viewLifecycleOwner, LoadingObserver(this))

        binding.swipeRefreshLayout.setOnRefreshListener {
            // Resetting the page makes the response replace the list; showFiles also stops the
            // refresh spinner.
            resetPage()
            val hidden = if (binding.switchShowHidden.isChecked) "YES" else "NO"

            fetchFiles(hidden)
        }

    }

    /** Shows a page of the briefcase files: the first page replaces the list, later pages add to it. */
    fun showFiles(response: BriefcaseFileResponse?) {
        isLoading = false
        binding.swipeRefreshLayout.isRefreshing = false
        binding.rvFiles.hideShimmerAdapter()
        if (currentPage == defaultPage) productFiles.clear()
        // A null response or null file list is treated as empty.
        val files = response?.files.orEmpty()
        productFiles.addAll(files)
        // With totalPages, for example page 2 of 3 gives 3 < 3, so no more pages; without it,
        // another page is assumed only while this response returned files.
        hasMorePages = response?.totalPages?.let { currentPage + 1 < it } ?: files.isNotEmpty()
        // A full refresh is used because the list may have been cleared and refilled.
        binding.rvFiles.adapter?.notifyDataSetChanged()
    }
}
