/*
 * Bottom sheet offering report, block, tutorial and FAQ actions for one user's card. The companion
 * invoke lets callers write CardMenu(user, ...) and fills the lateinit fields that setupDialog
 * later reads to label the buttons and route clicks. Report and block hand the menu itself to
 * their callbacks, which decide whether to dismiss it; tutorial and FAQ dismiss it themselves.
 */
package io.vina.screen.stack.menu

import android.app.Dialog
import android.support.design.widget.BottomSheetDialogFragment
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import io.vina.R
import io.vina.extensions.DebouncingOnClickListener
import io.vina.extensions.setExpandedContent
import io.vina.model.User

class CardMenu : BottomSheetDialogFragment() {
    companion object {
        /**
         * showTutorial defaults to a no-op, so when omitted the tutorial button only dismisses the
         * menu.
         */
        operator fun invoke(user: User,
                            reportAction: (CardMenu, User) -> Unit,
                            blockAction: (CardMenu, User) -> Unit,
                            showFaq: () -> Unit,
                            showTutorial: () -> Unit = {}): CardMenu {
            return CardMenu().apply {
                cardUser = user
                reportClick = reportAction
                blockClick = blockAction
                faqClick = showFaq
                tutorialClick = showTutorial
            }
        }
    }

    /**
     * All five are lateinit: reading one before invoke sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cardUser: User
    lateinit var reportClick: (CardMenu, User) -> Unit
    lateinit var blockClick: (CardMenu, User) -> Unit
    lateinit var faqClick: () -> Unit
    lateinit var tutorialClick: () -> Unit

    override fun setupDialog(dialog: Dialog?, style: Int) {
        super.setupDialog(dialog, style)
        // Inflated without a parent and handed to setExpandedContent once every button is wired.
        val view = LayoutInflater.from(context).inflate(R.layout.view_report_menu, null, false)

        val reportText = view.findViewById(R.id.button_report) as TextView
        // Labels embed the user's first name and are upper-cased, e.g. a first name of Sam gives
        // REPORT SAM.
        reportText.text = ("report ${cardUser.firstName}")
                .toUpperCase()

        val blockText = view.findViewById(R.id.button_block) as TextView
        blockText.text = ("block ${cardUser.firstName}")
                .toUpperCase()

        // Report and block leave the menu open; the callback receives this CardMenu so it can
        // dismiss it if needed.
        view.findViewById<View>(R.id.button_report).setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                reportClick(this@CardMenu, cardUser)
            }
        })

        view.findViewById<View>(R.id.button_block).setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                blockClick(this@CardMenu, cardUser)
            }
        })

        view.findViewById<View>(R.id.button_tutorial).setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                // Dismisses before running the callback, whereas FAQ runs its callback first and
                // then dismisses.
                dismiss()
                tutorialClick()
            }
        })

        view.findViewById<View>(R.id.button_faq).setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                faqClick()
                dismiss()
            }
        })

        setExpandedContent(view)
    }
}
