/*
 * Lets the user pick communities from a grid, both during onboarding and when editing later.
 * onInject fills the presenter and Picasso through a controller-scoped subcomponent, and this must
 * happen before onAttach reads them. onAttach sets the button label and builds an adapter whose
 * item taps call presenter.toggleCommunity. It then lays out the grid, sends debounced button
 * clicks to presenter.navigateNext, attaches the presenter and feeds its communities into the
 * adapter. onDetach releases the presenter.
 */
package io.vina.screen.onboarding.community

import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.squareup.picasso.Picasso
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import io.vina.R
import io.vina.activity.ActivityComponent
import io.vina.extensions.DebouncingOnClickListener
import studio.welvador.lib.conductor.BaseController
import javax.inject.Inject

class OnBoardingCommunitiesController @JvmOverloads constructor(
        val editing: Boolean = false
) : BaseController(null) {

    @Inject
    internal lateinit var presenter: CommunitiesPresenter

    @Inject
    internal lateinit var picasso: Picasso

    override fun onInject(activityComponent: ActivityComponent) {
        activityComponent.newOnBoardingCommunitiesSubcomponent()
                .inject(this)
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup): View {
        return inflater.inflate(R.layout.screen_onboarding_communities, container, false)
    }

    private lateinit var adapter: OnBoardingCommunitiesAdapter

    override fun onAttach(view: View) {
        super.onAttach(view)
        (view.findViewById<Button>(R.id.onboarding_next)).setText(
                (if (editing) R.string.on_boarding_communities_save else R.string.on_boarding_communities_next)
        )
        adapter = OnBoardingCommunitiesAdapter(
                activity!!,
                picasso,
                { presenter.toggleCommunity(it) }
        )

        view.findViewById<RecyclerView>(R.id.on_boarding_communities_recycler_view).apply {
            // The column count comes from an integer resource, so it can differ per device
            // configuration.
            layoutManager = GridLayoutManager(activity!!, this@OnBoardingCommunitiesController.resources!!.getInteger(R.integer.onboarding_communities_span_count))
            setHasFixedSize(true)
            adapter = this@OnBoardingCommunitiesController.adapter
        }

        view.findViewById<View>(R.id.onboarding_next).setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                presenter.navigateNext()
            }
        })
        presenter.attach(this)
        // Each emission replaces the adapter's whole item list, and the subscription is bound to
        // this controller's lifecycle.
        presenter.communities.bindToLifecycle(this).subscribe { adapter.items = it }
    }

    override fun onDetach(view: View) {
        // let's deattach presenter here
        presenter.detach()
        super.onDetach(view)
    }

}
