/*
 * Pager adapter whose page count is fixed at construction. It hands each page's view creation to a
 * supplied lambda, called with the inflater, parent and position.
 */
package io.vina.shared.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.vina.views.ViewPagerAdapter

class BasePagerAdapter(
  context: Context,
  private val count: Int,
  private val createView: (LayoutInflater, ViewGroup, Int) -> View
) : ViewPagerAdapter(context) {

  override fun getCount(): Int = count

  override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup, position: Int): View {
    return createView(inflater, parent, position)
  }
}
