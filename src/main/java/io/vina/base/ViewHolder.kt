/*
 * Bare holder; the binding is done by each item's callback.
 */
package io.vina.base

import android.support.v7.widget.RecyclerView
import android.view.View

class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
