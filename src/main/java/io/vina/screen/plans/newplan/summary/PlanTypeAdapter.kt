/*
 * Pages the three plan-type labels for the summary pager, in the order the controller maps to
 * invitation types. Each page is one inflated TextView, which also serves as the page's key
 * object. Tapping a label reports its position through click, which the controller uses to scroll
 * to that page.
 */
package io.vina.screen.plans.newplan.summary

import android.support.v4.view.PagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import io.vina.R
import io.vina.extensions.DebouncingOnClickListener

class PlanTypeAdapter(
        val inflater: LayoutInflater,
        val click: (Int) -> Unit) : PagerAdapter() {

    private val options = listOf("invite only", "my network", "everyone")

    override fun getCount(): Int = options.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): TextView {
        val item = inflater.inflate(R.layout.item_plan_type, container, false) as TextView
        container.addView(item)

        item.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                click(position)
            }
        })

        item.text = options[position].toUpperCase()
        // While scrolling, the controller finds labels by this tag (100 + position) to resize and
        // recolour them.
        item.tag = 100 + position
        return item
    }
}
