package app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView that can stand a placeholder list in front of its real adapter while the data
 * loads: setDemoLayoutReference names the placeholder row, showShimmerAdapter shows demoChildCount
 * of them, hideShimmerAdapter puts the real adapter back. (The shimmer list the code was written
 * for is not on Maven Central.)
 */
class ShimmerRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : RecyclerView(context, attrs, defStyle) {
    private var demoLayoutReference = 0
    private var realAdapter: Adapter<*>? = null
    private var shimmerShown = false
    var demoChildCount = 6

    fun setDemoLayoutReference(layoutReference: Int) {
        demoLayoutReference = layoutReference
    }

    fun showShimmerAdapter() {
        if (demoLayoutReference == 0) return
        if (!shimmerShown) realAdapter = adapter
        shimmerShown = true
        super.setAdapter(DemoAdapter(demoLayoutReference, demoChildCount))
    }

    fun hideShimmerAdapter() {
        if (!shimmerShown) return
        shimmerShown = false
        super.setAdapter(realAdapter)
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        realAdapter = adapter
        if (!shimmerShown) super.setAdapter(adapter)
    }

    override fun getAdapter(): Adapter<*>? = if (shimmerShown) realAdapter else super.getAdapter()

    private class DemoAdapter(private val layout: Int, private val count: Int) :
        Adapter<ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view: View = LayoutInflater.from(parent.context).inflate(layout, parent, false)
            return object : ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {}

        override fun getItemCount(): Int = count
    }
}
