/*
 * Shows the quiz finish screen. onCreateView reads the isQuizFinish flag from the arguments and
 * keeps the context; onViewCreated then shows or hides the container and gives the text view and
 * the container rounded backgrounds built from resources.
 */
package app.contest.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.QuizFinishBinding
import app.event.BaseFragment
import app.drawable.RoundedBackgroundFactory
import com.torritra.hrtech.R

class QuizFinishFragment : BaseFragment() {
    override var fragmentContext: Context? = null
    private var binding: QuizFinishBinding? = null
    private var isQuizFinish :Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.quiz_contest_finish,
            null,
            false
        )
        requireActivity()
        // onViewCreated reads this context with !!, so it must be set here, before the view is
        // created.
        fragmentContext = requireContext()
        if(arguments != null) {
           // A missing key gives false, which leaves the container hidden.
           isQuizFinish = requireArguments().getBoolean("isQuizFinish", false)
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if(isQuizFinish){
            binding?.container?.visibility = View.VISIBLE
        }else{
            binding?.container?.visibility = View.GONE
        }

        // Fill and stroke use the same colour, so the outline merges with the fill.
        binding?.mTVWaitOrResultText?.background = RoundedBackgroundFactory.create(
            fillColor = fragmentContext!!.resources.getColor(R.color.color_4E59B8),
            cornerRadius = fragmentContext!!.resources.getDimension(R.dimen._100sdp),
            strokeWidth = fragmentContext!!.resources.getDimension(R.dimen._1sdp).toInt(),
            strokeColor = fragmentContext!!.resources.getColor(R.color.color_4E59B8),
            0)


        // A fill of 0 is the ARGB value of Color.TRANSPARENT, so only the grey outline is drawn
        // around the container.
        binding?.container?.background = RoundedBackgroundFactory.create(
            fillColor = 0,
            cornerRadius = fragmentContext!!.resources.getDimension(R.dimen._10sdp),
            strokeWidth = fragmentContext!!.resources.getDimension(R.dimen._1sdp).toInt(),
            strokeColor = fragmentContext!!.resources.getColor(R.color.color_e0e0e0),
            0)
    }
}
