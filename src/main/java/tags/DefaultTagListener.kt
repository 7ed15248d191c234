/*
 * A shared listener that ignores picks, leaving the tags' own flags as the only record of the
 * choice.
 */
package tags

import com.torritra.models.feeds.Tags

/** A tag list's listener that needs nothing more than the tag's own selection. */
object DefaultTagListener : TagsAdapter.TagListener {
    override fun onTagSelected(tag: Tags, position: Int) {}
}
