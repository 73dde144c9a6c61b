package io.vina.screen.plans

import android.graphics.Typeface
import android.support.design.widget.TabLayout
import android.view.ViewGroup
import android.widget.TextView

/**
 * Keeps the tabs in step with the pager, like TabLayout's own listener, and shows the selected
 * tab's title in bold.
 */
class CustomTabLayout(private val tabLayout: TabLayout) : TabLayout.TabLayoutOnPageChangeListener(tabLayout) {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // The tab layout's only child holds one view per tab, each with the tab's title TextView.
        val tabs = tabLayout.getChildAt(0) as? ViewGroup ?: return
        for (i in 0 until tabs.childCount) {
            val tab = tabs.getChildAt(i) as? ViewGroup ?: continue
            for (j in 0 until tab.childCount) {
                (tab.getChildAt(j) as? TextView)?.setTypeface(null, if (i == position) Typeface.BOLD else Typeface.NORMAL)
            }
        }
    }
}
