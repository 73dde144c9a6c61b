package io.vina.extensions

import android.view.View
import android.widget.AdapterView

/**
 * OnItemSelectedListener configured by [onItemSelectedListener]: a selection runs the block set
 * with onItemSelected, if any.
 */
class __AdapterView_OnItemSelectedListener : AdapterView.OnItemSelectedListener {

    private var _onItemSelected: ((AdapterView<*>?, View?, Int, Long) -> Unit)? = null

    override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
        _onItemSelected?.invoke(p0, p1, p2, p3)
    }

    fun onItemSelected(listener: (AdapterView<*>?, View?, Int, Long) -> Unit) {
        _onItemSelected = listener
    }

    override fun onNothingSelected(p0: AdapterView<*>?) = Unit
}
