/*
 * Renders the account header, which has an avatar loaded through the controller's Picasso instance
 * plus edit, invite and settings buttons. createView inflates vt_account_header, and
 * SettingsHeaderHolder finds the four views once. bindView reloads the avatar and reattaches all
 * three click listeners each time a holder is bound. The AccountController passed in supplies the
 * image loader, the current user and the invites screen action.
 */
package io.vina.screen.account.vt

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import io.vina.R
import io.vina.extensions.DebouncingOnClickListener
import io.vina.extensions.errorAndPlaceholder
import io.vina.extensions.dp
import io.vina.extensions.withDimension
import io.vina.screen.account.AccountController
import io.vina.screen.profile.ProfileActivity
import io.vina.screen.settings.activity.SettingsActivity

import ru.noties.vt.Holder
import ru.noties.vt.ViewType

class AccountHeaderViewType(
        private val controller: AccountController
) : ViewType<AccountHeaderItem, AccountHeaderViewType.SettingsHeaderHolder>() {

    /**
     * Avatar size is computed once from 100 through the dp extension and passed to withDimension
     * on each load.
     */
    private val avatarSide = 100.dp

    override fun createView(inflater: LayoutInflater, parent: ViewGroup): SettingsHeaderHolder {
        val view = inflater.inflate(R.layout.vt_account_header, parent, false)
        return SettingsHeaderHolder(view)
    }

    override fun bindView(context: Context, holder: SettingsHeaderHolder, item: AccountHeaderItem, payloads: List<Any>?) {
        // Cancels any load still pending for this recycled ImageView first, so an image requested
        // for an earlier item cannot land on this one.
        controller.picasso.cancelRequest(holder.image)
        // A null imageUrl skips withDimension and passes null straight to load.
        controller.picasso.load(item.imageUrl?.withDimension(avatarSide))
                .errorAndPlaceholder()
                .into(holder.image)
        // Listeners are replaced on every bind and capture this bind's context for starting
        // activities.
        holder.edit.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                val intent = Intent(context, ProfileActivity::class.java)
                // Sends the current user's id under profile-activity-id. It is null when
                // userProvider has no current user.
                intent.putExtra("profile-activity-id", controller.userProvider.currentUser?.id())
                context.startActivity(intent)
            }
        })
        holder.invite.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) = controller.openInvitesScreen()
        })
        holder.settings.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                context.startActivity(Intent(context, SettingsActivity::class.java))
            }
        })
    }

    /**
     * Rows with a null URL get id 0. Otherwise the id follows the URL's hash, so a new avatar URL
     * gives a new id.
     */
    override fun itemId(item: AccountHeaderItem): Long = item.imageUrl?.hashCode()?.toLong() ?: 0L

    class SettingsHeaderHolder(view: View) : Holder(view) {
        val image = findView<ImageView>(R.id.vt_settings_header_image)
        val edit = findView<View>(R.id.vt_settings_header_edit)
        val invite = findView<ViewGroup>(R.id.vt_account_header_invite)
        val settings = findView<ViewGroup>(R.id.vt_account_header_settings)
    }
}
