/*
 * Gives a contest entry's like count, treating a missing count as zero.
 */
package app.base

import com.torritra.models.contest.ResponseContestItem

/** How many likes a contest entry has (none counted: 0). */
object ItemLikeCounter {
    @JvmStatic
    fun count(item: ResponseContestItem): Int = item.likes ?: 0
}
