/*
 * One observer class serves two screens. Each public constructor fixes kind to match its target's
 * type, so the casts in onChanged always match, and the private constructor keeps other pairings
 * out.
 */
package app.torritra.response

import androidx.lifecycle.Observer
import app.contest.ui.ContestListFragment
import app.event.HappeningNowFragment
import com.torritra.models.common.CommonResponse
import com.torritra.models.contest.ContestResponse
import com.torritra.models.session.SessionResponse

/**
 * Hands a list answer to the screen that asked for it: kind 0, a page of contests to
 * ContestListFragment; kind 1, the live sessions to HappeningNowFragment.
 */
class ResponseObserver private constructor(
    private val kind: Int,
    private val target: Any
) : Observer<CommonResponse<*>?> {

    constructor(fragment: ContestListFragment) : this(0, fragment)

    constructor(fragment: HappeningNowFragment) : this(1, fragment)

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: CommonResponse<*>?) {
        when (kind) {
            // The answer, null included, is passed on unchanged; the cast to the generic type
            // isn't checked at runtime.
            0 -> (target as ContestListFragment).showContests(value as CommonResponse<ContestResponse>?)
            else -> (target as HappeningNowFragment).showSessions(value as CommonResponse<SessionResponse>?)
        }
    }
}
