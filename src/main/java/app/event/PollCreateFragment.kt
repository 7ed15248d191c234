/*
 * Builds and sends a poll for one room. The room comes in through the arguments that newInstance
 * packs and onCreateView reads. onViewCreated wires the buttons, starts observing the view model
 * and calls resetForm, so the form starts with a blank question and two blank option fields. On
 * create, readForm rebuilds options from the option fields, and a copy of that list goes out with
 * the trimmed question. Every form method works through binding, which exists only between
 * onCreateView and onDestroyView.
 */
package app.event

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.viewModels
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.PollRequest
import com.google.android.exoplayer2.ui.d_2
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.FragmentPollCreateBinding
import com.torritra.viewmodels.exhibitor.CreatePollViewModel

/**
 * The poll form of a room ([roomType] "ROOMS", [roomId], [roomName]): a question and its options,
 * two to start with; the add button (d_2 kind 22) adds one more option and hides itself. The
 * answer to a created poll comes through [viewModel]'s createPollResponse (ResponseHandler mode 0
 * toasts it and resets the form), a failure through its pollEvents (ErrorToastConsumer). The
 * create button reads the form into [options] and sends the question with them (polls/create).
 */
class PollCreateFragment : BaseFragment() {

    companion object {
        const val TAG = "PollCreateFragment"

        /**
         * Exposes the companion itself as a static field, so Java code can reach newInstance
         * through it.
         */
        @JvmField
        val INSTANCE: Companion = this

        @JvmStatic
        fun newInstance(roomType: String?, roomId: String?, roomName: String?): PollCreateFragment =
            PollCreateFragment().also {
                // A null room value is stored as null and read back as null in onCreateView.
                it.arguments = Bundle().apply {
                    putString("roomType", roomType)
                    putString("roomId", roomId)
                    putString("roomName", roomName)
                }
            }
    }

    val viewModel: CreatePollViewModel by viewModels()
    var binding: FragmentPollCreateBinding? = null
    @JvmField val options = ArrayList<String>()
    @JvmField var selectedOption = 0
    @JvmField var roomType: String? = null
    @JvmField var roomId: String? = null
    @JvmField var roomName: String? = null

    /**
     * Throws a NullPointerException when called outside the view's lifetime, since binding is null
     * then.
     */
    fun requireBinding(): FragmentPollCreateBinding = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val pollBinding = FragmentPollCreateBinding.inflate(inflater, container, false)
        binding = pollBinding
        roomType = arguments?.getString("roomType")
        roomId = arguments?.getString("roomId")
        roomName = arguments?.getString("roomName")
        return pollBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pollBinding = requireBinding()
        pollBinding.addPollButton.setText(R.string.ADD_OPTION)
        pollBinding.addPollButton.setOnClickListener(d_2(this))
        pollBinding.btnCreatePoll.setText(R.string.CREATE_POLL)
        pollBinding.btnCreatePoll.setOnClickListener {
            // readForm must run first because it refills options, which is then copied into the
            // request, so a later readForm cannot change what was sent.
            readForm()
            viewModel.createPoll(Request(Payload(PollRequest(
                moduleType = roomType, moduleId = roomId,
                question = pollBinding.edtPollQuestion.text.toString().trim(), options = ArrayList(options)
            ))))
        }
        // Tied to the view's lifecycle, so answers stop arriving once the view is destroyed.
        viewModel.createPollResponse.observe(viewLifecycleOwner, ResponseHandler(this, 0))
        viewModel.disposables.add(viewModel.pollEvents.subscribe { ErrorToastConsumer(this, 0).accept(it) })
        resetForm()
    }

    /** A new empty option field, for [parent]. */
    fun createPollOptionView(parent: ViewGroup): View =
        EditText(parent.context).apply {
            // The number is taken before the field is added, so in resetForm the first field gets
            // 1 and the second 2; the caller must add the view for the count to advance.
            hint = getString(R.string.OPTION_HINT, parent.childCount + 1)
        }

    /** Empties the question and leaves two empty options. */
    fun resetForm() {
        val pollBinding = binding ?: return
        pollBinding.edtPollQuestion.setText("")
        // Clearing first keeps the form at exactly two fields, however many the add button had
        // made.
        pollBinding.linAddPoll.removeAllViews()
        repeat(2) { pollBinding.linAddPoll.addView(createPollOptionView(pollBinding.linAddPoll)) }
        pollBinding.addPollButton.visibility = View.VISIBLE
    }

    /** Takes the options entered, in order, leaving out empty ones. */
    private fun readForm() {
        val pollBinding = binding ?: return
        options.clear()
        for (index in 0 until pollBinding.linAddPoll.childCount) {
            // Children that are not EditText count as empty; for fields "Red", "  " and " Blue "
            // options becomes [Red, Blue].
            val text = (pollBinding.linAddPoll.getChildAt(index) as? EditText)?.text?.toString()?.trim().orEmpty()
            if (text.isNotEmpty()) options.add(text)
        }
    }

    override fun onDestroyView() {
        // Dropping the binding here turns resetForm and readForm into no-ops from now on.
        binding = null
        super.onDestroyView()
    }
}
