/*
 * Loads one session's detail and lists its attached files. onCreateView reads the AGENDA_ID
 * argument as text. onViewCreated registers the error and result observers, then asks for the
 * detail only when that text parses as an integer. For every answer, the result observer maps each
 * attached file to a ProductFilesModel row tagged with the agenda id and builds a fresh
 * BoothCallback adapter over those rows.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.timezone.BoothCallback
import com.torritra.hrtech.databinding.FragmentSessionFilesBinding
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.ProductFilesModel
import com.torritra.models.session.SessionDetailRequest
import com.torritra.viewmodels.session.SessionDetailViewModel

/**
 * A session's files (argument AGENDA_ID), as a page of its own: the session detail's attached
 * files, listed by [adapter]; an error shows through app.ui.ResponseObserver (kind 1), and a
 * file's removal takes its row out (app.feed.ResponseObserver kind 6).
 */
class SessionDetailFragment : HiltInjectedFragmentE() {

    companion object {
        val TAG: String = SessionDetailFragment::class.java.simpleName

        @JvmField
        var companionMarker = 0
    }

    lateinit var binding: FragmentSessionFilesBinding
    private val viewModel: SessionDetailViewModel by viewModels()

    @JvmField var adapter: RecyclerView.Adapter<*>? = null

    var agendaId = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSessionFilesBinding.inflate(inflater, container, false)
        // A missing argument becomes an empty string, which fails toIntOrNull later, so no request
        // is sent and neither the list nor the empty label is changed.
        agendaId = arguments?.getString("AGENDA_ID").orEmpty()
        binding.rvSessionFiles.layoutManager = LinearLayoutManager(requireContext())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.sessionDetailError.observe(viewLifecycleOwner, ResponseObserver(this))
        viewModel.sessionDetailResult.observe(viewLifecycleOwner) { response ->
            val files = response?.success?.data?.agendaInfo?.multipleFile
            // A null answer, a detail without agenda info, or a null or empty file list all show
            // the empty label.
            if (files.isNullOrEmpty()) {
                binding.rvSessionFiles.visibility = View.GONE
                binding.tvNoFiles.visibility = View.VISIBLE
            } else {
                val rows = ArrayList(files.map {
                    // A null entry still becomes a row, with null fields; every row gets agendaId
                    // as typeId, so AGENDA_ID "42" tags each row "42".
                    ProductFilesModel(filename = it?.filename, real_filename = it?.realFilename, type = it?.format, typeId = agendaId)
                })
                // The raw file list is passed beside the mapped rows; a new adapter is set on each
                // answer rather than the old one being updated.
                adapter = BoothCallback(
                    rows, requireActivity(), requireContext(), TAG, files, { _, _ -> }, null, agendaId
                )
                binding.rvSessionFiles.adapter = adapter
                binding.tvNoFiles.visibility = View.GONE
                binding.rvSessionFiles.visibility = View.VISIBLE
            }
        }
        // "42" asks for session 42; a value such as "abc" gives null, and the call is skipped.
        agendaId.toIntOrNull()?.let {
            viewModel.loadSessionDetail(false, Request(Payload(SessionDetailRequest(it, false))))
        }
    }
}
