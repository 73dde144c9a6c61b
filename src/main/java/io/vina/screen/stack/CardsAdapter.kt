/*
 * Feeds the card stack view from a list of Card items, picking one of two layouts per item and
 * binding it through a CardViewHolder kept in the view's tag. Match cards get the profile layout
 * and a User holder, and every other type gets the input layout and an Input holder. A recycled
 * view is kept only when its holder kind fits the item. The menu button calls back into the owner
 * through menuAction, which runs with this adapter as its receiver.
 */
package io.vina.screen.stack

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import com.squareup.picasso.Picasso

import io.vina.R
import io.vina.extensions.DebouncingOnClickListener
import io.vina.extensions.errorAndPlaceholder
import io.vina.extensions.dp
import io.vina.model.Card
import io.vina.model.CardType
import io.vina.screen.account.edit.AccountEditActivity
import io.vina.screen.corequiz.CoreQuizHelper

class CardsAdapter(
        context: Context?,
        val picasso: Picasso,
        val menuAction: CardsAdapter.() -> Unit) : ArrayAdapter<Card>(context, 0) {

    val inflater = LayoutInflater.from(context)
    private val photoSize = 64.dp

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val type = getItem(position).type
        // Reuse needs the holder kind to agree with the item. For example, a recycled view tagged
        // with an Input holder and offered for a Match item compares false != true, so a fresh
        // view_card is inflated instead.
        val holder = if (convertView == null || (convertView.tag is CardViewHolder.User) != (type == CardType.Match)) {
            val view = inflater.inflate(layout(type), parent, false)
            holderForType(type, view).apply { view.tag = this }
        } else (convertView.tag as CardViewHolder)

        when (holder) {
            is CardViewHolder.Input -> {
                holder.title.setText(when (type) {
                    CardType.Status -> R.string.account_edit_segment_title_8
                    CardType.Work -> R.string.account_edit_segment_title_2
                    CardType.School -> R.string.account_edit_segment_title_3
                    CardType.GuiltyPleasure -> R.string.account_edit_segment_title_4
                    CardType.SelfLove -> R.string.account_edit_segment_title_6
                    CardType.Sunday -> R.string.account_edit_segment_title_7
                    else -> R.string.account_edit_segment_title_1
                })
                // The card type rides on the edit field's tag, and StackController reads it back
                // as a CardType when it saves the typed text on a right swipe.
                holder.body.tag = type
                holder.action.setOnClickListener(object : DebouncingOnClickListener() {
                    override fun doClick(v: View) {
                        context.startActivity(Intent(context, AccountEditActivity::class.java))
                    }
                })
            }

            is CardViewHolder.User -> {
                // Match cards must carry their user, and a null content throws
                // IllegalStateException here.
                val user = checkNotNull(getItem(position).content)
                holder.bio.text = user.status
                holder.location.text = user.displayLocation
                holder.firstName.text = user.firstName
                // Cancelling first keeps a recycled photo view from getting a late image from the
                // previous item's request.
                picasso.cancelRequest(holder.photo)
                picasso.load(user.userPhotoUrl(photoSize)).errorAndPlaceholder().into(holder.photo)
                picasso.load(CoreQuizHelper.iconDayNight(user.dayNight)).into(holder.dayNight)
                picasso.load(CoreQuizHelper.iconCoffeeWine(user.coffeeWine)).into(holder.coffeeVine)
                picasso.load(CoreQuizHelper.iconIndoorsOutdoors(user.indoorsOutdoors)).into(holder.inout)
                holder.cardMenu.setOnClickListener(object : DebouncingOnClickListener() {
                    override fun doClick(v: View) {
                        this@CardsAdapter.menuAction()
                    }
                })
            }
        }

        return holder.view
    }

    /**
     * Needs at least one item, since getItem(0) throws on an empty adapter. StackController calls
     * this from its block action to keep the adapter's first item in step with its own list.
     */
    fun removeFirstCard() {
        remove(getItem(0))
        notifyDataSetChanged()
    }

    fun layout(type: CardType) = when (type) {
        CardType.Match -> R.layout.view_card
        else -> R.layout.view_card_input
    }

    fun holderForType(type: CardType, view: View): CardViewHolder =
        when (type) {
            CardType.Match -> CardViewHolder.User(view)
            CardType.Status,
            CardType.Sunday,
            CardType.SelfLove,
            CardType.GuiltyPleasure,
            CardType.School,
            CardType.Work -> CardViewHolder.Input(view)
            else -> CardViewHolder.Input(view)
        }
}
