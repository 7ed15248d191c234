/*
 * Displays a vertical list of session history rows; the adapter is given four empty strings, so
 * four rows are shown.
 */
package app.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.event.BaseFragment
import app.timezone.SessionHistoryAdapter
import com.torritra.hrtech.R
import app.databinding.FragmentSessionHistoryBinding

class SessionHistoryFragment : BaseFragment() {

    lateinit var binding: FragmentSessionHistoryBinding

    /**
     * Not used by onViewCreated, which builds its own local list with the same name.
     */
    val list: ArrayList<String> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the returned root becomes the fragment's view.
        binding = DataBindingUtil.inflate<FragmentSessionHistoryBinding>(
            LayoutInflater.from(context), R.layout.fragment_session_history, null, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Rows stack top to bottom in normal order, not reversed.
        binding.list.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL,false)
        // Each empty string yields one row, so the number of adds sets how many rows appear.
        val list = ArrayList<String>()
        list.add("")
        list.add("")
        list.add("")
        list.add("")
        binding.list.adapter = SessionHistoryAdapter(list,requireActivity(),requireContext())
    }

}
