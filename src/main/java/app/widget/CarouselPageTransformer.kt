/*
 * Positions and scales each ViewPager2 page by its distance from the current page, along the
 * pager's own orientation.
 */
package app.widget

import androidx.fragment.app.Fragment
import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * The Reception banner carousel's look: each page is shifted so the neighbours peek in by offset
 * plus pageMargin pixels, and pages away from the centre are scaled down a little.
 */
class CarouselPageTransformer(
    val offset: Float,
    val pageMargin: Float,
    val fragment: Fragment
) : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        // position is 0 for the current page and ±1 for its neighbours. With offset 40 and
        // pageMargin 20, the page at +1 moves by -100 px.
        val shift = position * -(2 * offset + pageMargin)
        // A page's parent is the pager's inner RecyclerView, and that view's parent is the
        // ViewPager2. If the chain is different, horizontal is assumed.
        val pager = page.parent?.parent as? ViewPager2
        if (pager != null && pager.orientation == ViewPager2.ORIENTATION_VERTICAL) {
            page.translationY = shift
        } else {
            page.translationX = shift
        }
        // The scale falls linearly to 0.85 at one page away and stays there further out; position
        // 0.5 gives 0.925. Only the height is scaled.
        val scale = 1f - 0.15f * Math.min(1f, Math.abs(position))
        page.scaleY = scale
    }
}
