/*
 * Bottom-sheet dialog that wraps a caller-chosen layout in a scrolling frame with a save button.
 * The companion invoke stores the layout id in the fragment arguments and keeps the two callbacks
 * in fields. onCreateView inflates the layout and hands it to the show callback for setup. On a
 * debounced save click, it passes that same content view to the done callback and then dismisses
 * the sheet.
 */
package io.vina.screen.plans.edit.options

import android.os.Bundle
import android.support.design.widget.BottomSheetDialogFragment
import android.support.v4.widget.NestedScrollView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import io.vina.R
import io.vina.extensions.DebouncingOnClickListener
import io.vina.extensions.KeyboardUtil

class PlanEditSheet : BottomSheetDialogFragment() {
    lateinit var viewAction: (View, PlanEditSheet) -> Unit
    lateinit var okAction: (View) -> Unit

    companion object {
        operator fun invoke(layout: Int, onShow: View.(PlanEditSheet) -> Unit, onDone: View.() -> Unit): PlanEditSheet {
            val sheet = PlanEditSheet()
            val args = Bundle()
            args.putInt("layout", layout)
            sheet.arguments = args
            // The callbacks are held only in these fields and are not put in the arguments bundle.
            sheet.viewAction = onShow
            sheet.okAction = onDone
            return sheet
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.view_plan_edit_wrapper, container, false) as NestedScrollView
        // The layout id is read back from the arguments, so a sheet not built through invoke has
        // no layout and throws here.
        val layout = arguments?.getInt("layout") ?: throw IllegalStateException("Missing layout attribute in PlanEditSheet")

        val contentView = inflater.inflate(layout, view as ViewGroup, false)
        view.findViewById<FrameLayout>(R.id.plan_edit_dialog_content).addView(contentView)

        viewAction(contentView, this)

        val saveView = view.findViewById<TextView>(R.id.plan_edit_edit_dialog_save)
        saveView.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                okAction(contentView)
                dismiss()
            }
        })

        KeyboardUtil(activity, view)

        return view
    }
}
