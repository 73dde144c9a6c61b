/*
 * Shows a grid of communities that the user can toggle, using the onboarding adapter and
 * CommunitiesPresenter. The picasso and presenter fields are lateinit and are filled through the
 * subcomponent made from the activity component, so injection must happen before onAttach reads
 * them. On attach, both the back arrow and the next button finish the activity. The controller
 * then attaches to the presenter and pushes each list emitted by presenter.communities into the
 * adapter.
 */
package io.vina.screen.account.communities

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.View
import com.squareup.picasso.Picasso
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import io.vina.R
import io.vina.base.VinaController
import io.vina.extensions.DebouncingOnClickListener
import io.vina.extensions.safeLog
import io.vina.screen.account.communities.dagger.AccountCommunitiesActivityComponent
import io.vina.screen.account.communities.dagger.AccountCommunitiesSubcomponent
import io.vina.screen.onboarding.community.CommunitiesPresenter
import io.vina.screen.onboarding.community.OnBoardingCommunitiesAdapter
import javax.inject.Inject

class AccountCommunitiesController(args: Bundle? = null) :
        VinaController<AccountCommunitiesActivityComponent, AccountCommunitiesSubcomponent>(args) {

    override val layoutId = R.layout.screen_account_communities

    @Inject
    internal lateinit var picasso: Picasso

    @Inject
    internal lateinit var presenter: CommunitiesPresenter

    override fun createControllerComponent(activityComponent: AccountCommunitiesActivityComponent)
            = activityComponent.newAccountCommunitiesSubcomponent()

    override fun onInject(component: AccountCommunitiesSubcomponent) {
        component.inject(this)
    }

    override fun onAttach(view: View) {
        super.onAttach(view)

        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        toolbar.navigationIcon = ContextCompat.getDrawable(toolbar.context, R.drawable.ic_arrow_back_black_24dp)
        // Back finishes the hosting activity instead of popping the controller.
        toolbar.setNavigationOnClickListener { activity?.finish() }

        // Throws if the controller is attached without an activity.
        val context = activity!!

        // Each tap hands the tapped item to presenter.toggleCommunity. The adapter's items are set
        // only by the subscription below.
        val adapter = OnBoardingCommunitiesAdapter(context, picasso) { presenter.toggleCommunity(it) }

        val recyclerView = view.findViewById<RecyclerView>(R.id.on_boarding_communities_recycler_view)
        // The column count comes from a resource, so a value of 3 gives rows of three items.
        val spanCount = resources!!.getInteger(R.integer.onboarding_communities_span_count)
        recyclerView.layoutManager = GridLayoutManager(activity!!, spanCount)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter

        view.findViewById<View>(R.id.next).setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                activity?.finish()
            }
        })

        // This attach runs on every onAttach, but the matching detach runs only in onDestroy.
        presenter.attach(this)

        // bindToLifecycle(view) ends this subscription with the view, so each attach subscribes
        // again. Errors go to safeLog.
        presenter.communities
                .bindToLifecycle(view)
                .subscribe({ adapter.items = it }, ::safeLog)
    }

    override fun onDestroy() {
        presenter.detach()
        super.onDestroy()
    }

}
