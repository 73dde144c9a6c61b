/*
 * Renders a list row showing three counts (vinas, matches, heys) and sends a tap on each one
 * somewhere different. createView inflates the row layout into a VinasMatchesHeysHolder, which
 * looks up its three TextViews once. bindView writes the item's counts as text and attaches
 * debounced click listeners. Tapping vinas starts MyVinasActivity, tapping matches emits
 * HomeView.Chat on mainView, and tapping heys opens a centered dialog from showHeysCountDialog.
 */
package io.vina.screen.account.vt

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import io.vina.R
import io.vina.extensions.DebouncingOnClickListener
import io.vina.screen.home.HomeView
import io.vina.screen.home.mainView
import io.vina.screen.myvinas.activity.MyVinasActivity
import io.vina.shared.view.centeredDialog

import ru.noties.vt.Holder
import ru.noties.vt.ViewType

class AccountVinasMatchesHeysViewType : ViewType<AccountVinasMatchesHeys, AccountVinasMatchesHeysViewType.VinasMatchesHeysHolder> () {

    override fun createView(inflater: LayoutInflater, parent: ViewGroup): VinasMatchesHeysHolder {
        return VinasMatchesHeysHolder (inflater.inflate(R.layout.vt_account_vinas_matches_heys, parent, false))
    }

    /**
     * Listeners are set again on every bind, so each one uses the context and item of the latest
     * bind and not those of an earlier item in a recycled holder.
     */
    override fun bindView(context: Context, holder: VinasMatchesHeysHolder, item: AccountVinasMatchesHeys, payloads: MutableList<Any>?) {
        holder.vinas.text = item.vinas.toString()
        holder.matches.text = item.matches.toString()
        holder.heys.text = item.heys.toString()

        holder.vinas.setOnClickListener (object: DebouncingOnClickListener () {
            override fun doClick(v: View) {
                context.startActivity (Intent (context, MyVinasActivity::class.java))
            }
        })
        holder.matches.setOnClickListener (object: DebouncingOnClickListener () {
            override fun doClick(v: View) {
                mainView.onNext (HomeView.Chat)
            }
        })
        holder.heys.setOnClickListener (object: DebouncingOnClickListener () {
            override fun doClick(v: View) {
                showHeysCountDialog (context, item.heys)
            }
        })
    }

    fun showHeysCountDialog (context: Context, count: Int) {
        // Only a count of exactly 1 takes the singular title, so 0 and every larger count use the
        // plural title: a count of 3 gives "3 " followed by the plural string.
        val numHeysTitle = context.getString (if (count == 1) R.string.account_vhd_dialog_title_one else R.string.account_vhd_dialog_title_more)
        val title = "$count $numHeysTitle"
        val body = context.getString (R.string.account_vhd_dialog_body)
        context.centeredDialog (title, body, {}).show ()
    }

    /**
     * Holds the three TextViews looked up by id once when the holder is built, so bindView does
     * not search the view tree again.
     */
    class VinasMatchesHeysHolder (view: View) : Holder (view) {
        val vinas = findView<TextView> (R.id.vt_settings_vinas_matches_heys_vinas)
        val matches = findView<TextView> (R.id.vt_settings_vinas_matches_heys_matches)
        val heys = findView<TextView> (R.id.vt_settings_vinas_matches_heys_heys)
    }
}
