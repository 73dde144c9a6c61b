/*
 * Keeps three pieces of state: the listeners, the list to search and the chosen chips. The
 * suggestion rows are rebuilt from them whenever the text or the list changes. Typing runs
 * showSuggestions and then notifies listeners. A tapped suggestion goes to addChip, whose clearing
 * of the text fires the watcher again, so the rows empty and listeners get an empty onTextChanged
 * before onChipAdded. A tapped chip goes to removeChip, which makes it eligible as a suggestion
 * again.
 */
package io.vina.materialchips

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import io.vina.materialchips.model.ChipInterface

/**
 * A field for choosing from a list: the chosen chips in a row, the text the user types below them,
 * and under it the choices whose label holds that text. Tapping a choice adds it as a chip; tapping
 * a chip removes it.
 */
class ChipsInput @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface ChipsListener {
        fun onChipAdded(chip: ChipInterface, newSize: Int)

        fun onChipRemoved(chip: ChipInterface, newSize: Int)

        fun onTextChanged(text: CharSequence?)
    }

    /**
     * Listeners are called in the order they were added. Adding the same listener twice makes it
     * fire twice.
     */
    private val listeners = mutableListOf<ChipsListener>()
    private var filterableList = listOf<ChipInterface>()
    /**
     * Membership uses equals, so a chip equal to a chosen one is not suggested again, and removal
     * drops the first equal entry.
     */
    private val selected = mutableListOf<ChipInterface>()

    private val chipsView = LinearLayout(context)
    private val editText = EditText(context)
    private val suggestionsView = LinearLayout(context)

    init {
        orientation = VERTICAL
        suggestionsView.orientation = VERTICAL
        // The chip row sits inside a horizontal scroller, so many chips scroll sideways instead of
        // wrapping.
        addView(HorizontalScrollView(context).apply { addView(chipsView) }, LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        editText.setSingleLine()
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                showSuggestions()
                listeners.forEach { it.onTextChanged(s) }
            }
        })
        addView(editText, LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        addView(suggestionsView, LayoutParams(MATCH_PARENT, WRAP_CONTENT))
    }

    fun setFilterableList(list: List<ChipInterface>) {
        // The list is kept as given and is searched against the current text at once.
        filterableList = list
        showSuggestions()
    }

    fun addChipsListener(listener: ChipsListener) {
        listeners += listener
    }

    /**
     * Nothing is suggested while the field is empty; chosen chips are not offered again.
     */
    private fun showSuggestions() {
        suggestionsView.removeAllViews()
        // The text is trimmed and matched without regard to case. For example, " ann " becomes ann
        // and matches the label Joanna. A null label never matches.
        val query = editText.text.toString().trim()
        if (query.isEmpty()) return
        filterableList
                .filter { it !in selected && it.getLabel()?.contains(query, ignoreCase = true) == true }
                .forEach { chip ->
                    suggestionsView.addView(TextView(context).apply {
                        text = chip.getLabel()
                        setPadding(dp(16), dp(12), dp(16), dp(12))
                        setOnClickListener { addChip(chip) }
                    }, LayoutParams(MATCH_PARENT, WRAP_CONTENT))
                }
    }

    private fun addChip(chip: ChipInterface) {
        selected += chip
        chipsView.addView(TextView(context).apply {
            text = chip.getLabel()
            setPadding(dp(12), dp(6), dp(12), dp(6))
            background = GradientDrawable().apply {
                cornerRadius = dp(16).toFloat()
                // The hex literal is beyond Int range, so Kotlin types it as Long. toInt keeps the
                // low 32 bits as the ARGB int that setColor takes.
                setColor(0xFFE0E0E0.toInt())
            }
            // Here this is the chip TextView from apply, the exact view that removeChip takes out
            // of the row.
            setOnClickListener { removeChip(chip, this) }
        }, LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply { marginEnd = dp(4) })
        // Clearing the text fires afterTextChanged, which empties the suggestion rows and sends
        // listeners an empty onTextChanged before onChipAdded below.
        editText.setText("")
        listeners.forEach { it.onChipAdded(chip, selected.size) }
    }

    private fun removeChip(chip: ChipInterface, chipView: TextView) {
        // The chip is dropped before showSuggestions so it can be suggested again. Listeners then
        // get the new size, for example 1 after removing one of two chips.
        selected -= chip
        chipsView.removeView(chipView)
        showSuggestions()
        listeners.forEach { it.onChipRemoved(chip, selected.size) }
    }

    /**
     * Truncates toward zero: at density 2.75, dp(16) gives 44 and dp(6) gives 16.
     */
    private fun dp(value: Int) = (value * resources.displayMetrics.density).toInt()
}
