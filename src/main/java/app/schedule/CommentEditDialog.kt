/*
 * Shows an editor prefilled with commentText. On post it hands the trimmed text and the opener's
 * position to one of two listeners, then closes. The opener sets the public fields before showing
 * the sheet. The text is copied into the view only in onCreateView, so changing commentText later
 * does not reach a view already built.
 */
package app.schedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torritra.hrtech.databinding.DialogCommentEditBinding

/**
 * The sheet in which a comment is written or edited, for a feed post (feedId, position) or a
 * contest entry (isFromContest, contestId, postId). The text goes to [listener] (the feed detail
 * screen) or [callback] (the contest screen), which send it; blank text is not handed on.
 * HiltBottomSheetFragment injects it (HiltBottomSheetFragment_GeneratedInjector) on its first attach.
 */
class CommentEditDialog : HiltBottomSheetFragment() {

    /** Whoever sends the comment written here. */
    interface CommentListener {
        fun onCommentSubmitted(comment: String, position: Int)
    }

    @JvmField var editMode: Boolean = false
    @JvmField var commentText: String = ""
    @JvmField var feedId: String = ""
    @JvmField var commentFlag: Boolean = false
    @JvmField var position: Int = 0
    @JvmField var listener: CommentListener? = null
    @JvmField var isFromContest: Boolean = false
    @JvmField var contestId: String = ""
    @JvmField var postId: String = ""
    @JvmField var isNewPost: Boolean = false
    /**
     * callback receives the comment when isFromContest is true, listener when it is false; the
     * other one is ignored.
     */
    @JvmField var callback: CommentListener? = null

    private var binding: DialogCommentEditBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogCommentEditBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.etCommentText.setText(commentText)
        binding.btnPostComment.setOnClickListener {
            // The text is trimmed, so input of only whitespace counts as empty. "  hi " goes out
            // as "hi"; "   " is dropped and the sheet stays open.
            val comment = binding.etCommentText.text?.toString()?.trim().orEmpty()
            if (comment.isNotEmpty()) {
                (if (isFromContest) callback else listener)?.onCommentSubmitted(comment, position)
                // The sheet closes whether or not the chosen listener was set.
                dismiss()
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        // Releasing the binding lets the old view hierarchy be collected while the fragment itself
        // stays alive.
        binding = null
        super.onDestroyView()
    }

    companion object {
        const val TAG = "CommentEditDialog"

        /** The companion as R8 left it for Java callers; they only read it before using TAG. */
        @JvmField
        val companion: CommentEditDialog? = null
    }
}
