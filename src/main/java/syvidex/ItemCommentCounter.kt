/*
 * Gives Java callers a non-null comment count, reading a missing count as zero.
 */
package syvidex

import com.torritra.models.contest.ResponseContestItem

/** How many comments a contest entry has (none counted: 0). */
object ItemCommentCounter {
    @JvmStatic
    fun count(item: ResponseContestItem): Int = item.commentCount ?: 0
}
