/*
 * Shows community items in a RecyclerView, each as a name, a circle-cropped image loaded by
 * Picasso and a selection marker. Assigning items redraws the whole list. Tapping a row passes its
 * item to the owner's click callback through DebouncingOnClickListener.
 */
package io.vina.screen.onboarding.community

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.squareup.picasso.Picasso
import io.vina.R
import io.vina.extensions.DebouncingOnClickListener
import io.vina.shared.visible
import studio.welvador.lib.extensions.CircleTransform

class OnBoardingCommunitiesAdapter (
	private val context : Context,
	private val picasso : Picasso,
	private val clickListener : (CommunityItem)->Unit
)
	: RecyclerView.Adapter<OnBoardingCommunitiesAdapter.Holder>()
{

	init
	{
		setHasStableIds(true)
	}

	var items : List<CommunityItem>? = null
		set(value)
		{
			field = value
			notifyDataSetChanged()
		}

	private val inflater = LayoutInflater.from(context)

	override fun onCreateViewHolder(parent : ViewGroup, viewType : Int) = Holder(inflater.inflate(R.layout.adapter_on_boarding_communities_item, parent, false))

	override fun onBindViewHolder(holder : Holder, position : Int)
	{
		// items is asserted non-null here; getItemCount returns 0 while it is null, so no row is
		// bound then.
		val item = items!![position]
		val community = item.community
		holder.name.text = community.name
		picasso.load(community.imageUrl)
				.transform(CircleTransform())
				.into(holder.image)
		// The marker also shows while a request is in flight, so a pending toggle already looks
		// selected.
		holder.selected.visible (item.check || item.loading)
		holder.itemView.setOnClickListener(object : DebouncingOnClickListener(){

			override fun doClick(v: View)
			{
				clickListener(item)
			}
		})
	}

	override fun getItemCount() = items?.size ?: 0

	/**
	 * Stable ids come from the hash of the community id, so a null id throws and two distinct ids
	 * can share a hash.
	 */
	override fun getItemId(position: Int) = items!![position].community.id!!.hashCode().toLong()

	class Holder (view : View) : RecyclerView.ViewHolder(view)
	{
		val image : ImageView = view.findViewById(R.id.adapter_onboarding_communities_image)
		val name : TextView = view.findViewById<TextView>(R.id.adapter_onboarding_communities_name)
		val selected : View = view.findViewById(R.id.adapter_onboarding_communities_selected)
	}
}
