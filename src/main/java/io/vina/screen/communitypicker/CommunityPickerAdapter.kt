/*
 * Renders the community picker from a list of typed items, mapping community rows, headers,
 * dividers and spacers to their own layouts and holders. Community rows can carry a reveal
 * control, and revealState remembers by community id which rows are open, so the state survives
 * view recycling. Click handlers do not capture the bound item; they look the community up again
 * from the holder's current adapter position, so a holder with no position triggers nothing.
 * Leaving and selecting a community are reported through the two constructor callbacks.
 */
package io.vina.screen.communitypicker

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.squareup.picasso.Picasso
import io.vina.R
import io.vina.extensions.DebouncingOnClickListener
import io.vina.extensions.dp
import io.vina.model.Community
import io.vina.shared.length
import io.vina.shared.visible
import io.vina.views.IconView
import studio.welvador.lib.extensions.CircleTransform

class CommunityPickerAdapter(private val inflater: LayoutInflater,
                             private val picasso: Picasso,
                             private val onLeaveCommunity: (Community) -> Unit,
                             private val onCommunityClickListener: (Community) -> Unit) : RecyclerView.Adapter<CommunityPickerAdapter.Holder>() {

    /**
     * Replacing the list refreshes every row; the bind, id and type lookups use !!, so they assume
     * a list is set whenever a position is asked for.
     */
    var items: List<Item>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    private val iconSize = 64.dp
    /**
     * Reveal flag per community id; entries are written when a row is toggled and removed when the
     * community is left or its row cannot reveal.
     */
    private val revealState: MutableMap<String, Boolean>

    init {
        // Stable ids, supplied per item type by getItemId, let RecyclerView match rows across
        // notifyDataSetChanged.
        setHasStableIds(true)
        revealState = mutableMapOf()
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items!![position]
        when (getItemViewType(position)) {
            TYPE_COMMUNITY -> bindCommunity(holder as CommunityHolder, item as CommunityItem)
            TYPE_HEADER -> (holder as HeaderHolder).text.text = (item as HeaderItem).text
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val holder: Holder
        when (viewType) {
            TYPE_COMMUNITY -> holder = CommunityHolder(inflater.inflate(R.layout.adapter_community_picker_community, parent, false))
            TYPE_HEADER -> holder = HeaderHolder(inflater.inflate(R.layout.adapter_community_picker_header, parent, false))
            TYPE_DIVIDER -> holder = Holder(inflater.inflate(R.layout.adapter_community_picker_deivider, parent, false))
            TYPE_SPACE -> holder = Holder(inflater.inflate(R.layout.adapter_community_picker_space, parent, false))
            else -> throw IllegalStateException("Unexpected adapter type: $viewType")
        }
        return holder
    }

    override fun getItemCount(): Int {
        return items.length()
    }

    /**
     * Community rows use the hash of their id and headers the hash of their text, widened to Long;
     * dividers carry their own id and any other type gets -1.
     */
    override fun getItemId(position: Int): Long {
        val item = items!![position]
        return when (getItemViewType(position)) {
            TYPE_COMMUNITY -> (item as CommunityItem).community.id!!.hashCode().toLong()
            TYPE_HEADER -> (item as HeaderItem).text.hashCode().toLong()
            TYPE_DIVIDER -> (item as DividerItem).id
            else -> -1
        }
    }

    override fun getItemViewType(position: Int): Int {
        return items!![position].type
    }

    fun getItem(position: Int): Item {
        return items!![position]
    }

    private fun bindCommunity(holder: CommunityHolder, communityItem: CommunityItem) {
        val community = communityItem.community
        holder.title.text = community.name
        holder.description.text = community.details
        holder.active.visible(communityItem.active)
        // Cancelling any pending load first keeps an earlier row's image from landing in this
        // recycled view.
        picasso.cancelRequest(holder.image)
        picasso.load(community.imageUrl + "?w=" + iconSize + "&h=" + iconSize).transform(CircleTransform()).into(holder.image)

        //reveal view
        val canReveal = communityItem.canReveal
        // Only revealable rows restore a saved state; for example, a row whose id maps to true
        // opens revealed, and one with no entry opens closed.
        val revealed = if (canReveal) (this.revealState[community.id!!] ?: false) else false

        when {
            // Revealable rows show a clear icon that toggles the reveal, while add-only rows show
            // an add icon that forwards to the row's own click.
            canReveal || communityItem.canAdd -> {
                val iconId = if (canReveal) R.drawable.ic_clear_24dp_white else R.drawable.ic_add_not_layer_white_24dp
                holder.removeAddIcon.visible(true)
                holder.removeAddIcon.setImageResource(iconId)
                if (canReveal) {
                    holder.removeAddIcon.setOnClickListener(object : DebouncingOnClickListener() {
                        public override fun doClick(v: View) {
                            // Flips the revealed state, then stores the result so a later rebind
                            // restores it.
                            holder.revealGroup.changeState(!holder.revealGroup.isRevealed, true)
                            val community = communityForHolder(holder)
                            community?.let {
                                revealState.put(it.id!!, holder.revealGroup.isRevealed)
                            }
                        }
                    })
                } else {
                    holder.removeAddIcon.setOnClickListener { holder.revealGroup.performClick() }
                }
            }
            else -> {
                // Rows with neither option hide the icon, but it still forwards taps to the row.
                holder.removeAddIcon.visible(false, View.INVISIBLE)
                holder.removeAddIcon.setOnClickListener { holder.revealGroup.performClick() }
            }
        }
        // Non-revealable rows drop any stale reveal entry and open the community when the row is
        // clicked.
        if (!canReveal) {
            this.revealState.remove(community.id!!)
            holder.revealGroup.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    val community = communityForHolder(holder)
                    community?.let {
                        onCommunityClickListener(it)
                    }
                }
            })
        }

        // The callback copies reveal changes into revealState and reports plain clicks as a
        // community selection.
        holder.revealGroup.initialize(community.id!!, canReveal, revealed, object : RevealViewGroup.Callback {
            override fun onRevealedChanged(revealed: Boolean) {
                val community = communityForHolder(holder)
                community?.let {
                    revealState.put(it.id!!, revealed)
                }
            }

            override fun onClick(group: RevealViewGroup) {
                val community = communityForHolder(holder)
                community?.let {
                    onCommunityClickListener(it)
                }
            }
        })
        // The revealed view is the leave action: it reports the community, closes the row and
        // forgets its reveal entry.
        holder.revealGroup.revealedView().setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val community = communityForHolder(holder)
                community?.let {
                    onLeaveCommunity(it)
                    holder.revealGroup.changeState(false, true)
                    revealState.remove(it.id!!)
                }
            }
        })
    }

    /**
     * Returns null when the holder has no adapter position or when that position holds a
     * non-community item.
     */
    private fun communityForHolder(holder: CommunityHolder): Community? {
        val position = holder.adapterPosition
        if (position == RecyclerView.NO_POSITION) return null
        val item = getItem(position) as? CommunityItem
        return item?.community
    }

    open class Holder(view: View) : RecyclerView.ViewHolder(view)

    class HeaderHolder(view: View) : CommunityPickerAdapter.Holder(view) {
        val text: TextView = view.findViewById(R.id.adapter_community_picker_header_text)
    }

    class CommunityHolder(view: View) : CommunityPickerAdapter.Holder(view) {
        val revealGroup: RevealViewGroup = view.findViewById(R.id.adapter_community_picker_reveal_group)
        val image: ImageView = view.findViewById(R.id.adapter_community_picker_community_image)
        val title: TextView = view.findViewById(R.id.adapter_community_picker_community_name)
        val description: TextView = view.findViewById(R.id.adapter_community_picker_community_description)
        val active: View = view.findViewById(R.id.adapter_community_picker_community_active)
        val removeAddIcon: ImageView = view.findViewById<IconView>(R.id.adapter_community_picker_community_delete_add_icon)
    }
}
