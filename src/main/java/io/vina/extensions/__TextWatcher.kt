package io.vina.extensions

import android.text.Editable
import android.text.TextWatcher

/**
 * TextWatcher configured by [textChangedListener]: each callback runs the block set for it, if any.
 */
class __TextWatcher : TextWatcher {

    private var _afterTextChanged: ((Editable?) -> Unit)? = null

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        _afterTextChanged?.invoke(s)
    }

    fun afterTextChanged(listener: (Editable?) -> Unit) {
        _afterTextChanged = listener
    }
}
