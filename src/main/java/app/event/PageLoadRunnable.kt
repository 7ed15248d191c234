/*
 * Calls the moderated questions fragment's loadQuestions when run; the page number is not changed
 * here.
 */
package app.event

/**
 * Posted 500 ms after the moderated questions' scroll view reaches its end (DispatchListener, kind
 * 24), once the page has been advanced: the questions of that page load. [kind] is the merged
 * lambda's id.
 */
class PageLoadRunnable(private val fragment: CallbackTargetTwo, private val kind: Int) : Runnable {
    override fun run() {
        fragment.loadQuestions()
    }
}
