/*
 * Binds a row of up to three communities into three CommunityView slots, each showing the
 * community name and a circle-cropped image loaded through the injected Picasso. The list first
 * asks for an item id built from the three communities, then creates the holder from its layout,
 * then bindView fills the slots left to right. A null community hides its slot without removing
 * it.
 */
package io.vina.screen.account.vt

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.squareup.picasso.Picasso
import io.vina.R
import io.vina.extensions.dp
import io.vina.extensions.withDimension
import io.vina.model.Community
import io.vina.shared.view.CommunityView
import io.vina.shared.visible
import ru.noties.vt.Holder
import ru.noties.vt.ViewType
import studio.welvador.lib.extensions.CircleTransform

class AccountMyCommunitiesViewType(private val picasso: Picasso)
    : ViewType<AccountMyCommunitiesRow, AccountMyCommunitiesViewType.MyCommunitiesHolder>() {

    /**
     * Side length requested from the image URL so the downloaded picture matches the icon size.
     */
    private val imageSideSize = 86.dp

    class MyCommunitiesHolder(view: View) : Holder(view) {
        val first: CommunityView = findView(R.id.vt_settings_my_communities_first)
        val second: CommunityView = findView(R.id.vt_settings_my_communities_second)
        val third: CommunityView = findView(R.id.vt_settings_my_communities_third)
    }

    /**
     * Sums the three id hashes, with 0 for a missing community, so the same communities in any
     * order give the same id.
     */
    override fun itemId(item: AccountMyCommunitiesRow) = id(item.first) + id(item.second) + id(item.third)

    override fun createView(inflater: LayoutInflater, parent: ViewGroup) =
            MyCommunitiesHolder(inflater.inflate(R.layout.vt_account_my_communities, parent, false))

    override fun bindView(context: Context, holder: MyCommunitiesHolder, item: AccountMyCommunitiesRow, payloads: MutableList<Any>?) {
        bindItem(holder.first, item.first)
        bindItem(holder.second, item.second)
        bindItem(holder.third, item.third)
    }

    private fun bindItem(view: CommunityView, community: Community?) {
        if (community == null) {
            // Asks for View.INVISIBLE rather than GONE, which keeps the slot's layout space so the
            // remaining communities stay in their columns.
            view.visible(false, View.INVISIBLE)
        } else {
            view.visible(true)
            view.name().text = community.name
            picasso.load(community.imageUrl?.withDimension(imageSideSize))
                    .transform(CircleTransform())
                    .into(view.icon())
        }
    }

    /**
     * Yields 0 when either the community or its id is null.
     */
    private fun id(community: Community?): Long {
        return community?.id?.hashCode()?.toLong() ?: 0L
    }
}
