/*
 * Runs the plan-invite screen. On attach it reads a plan id and a cache name from the controller's
 * arguments, asks the view model for that plan, and wires three streams to the view. One stream
 * pairs the plan with the view model's current selection of people and re-arms the send button.
 * Another renders the filtered user list. A third recolours the two filter radio buttons, and
 * changes on the radio group feed back into the view model's filter. The subscriptions made on
 * attach are bound to the view's lifecycle.
 */
package io.vina.screen.plans.invite

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.support.v4.content.ContextCompat
import android.support.v7.widget.Toolbar
import com.squareup.picasso.Picasso
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import io.reactivex.Observable
import io.vina.R
import io.vina.base.RecyclerListView
import io.vina.base.VinaVMController
import io.vina.base.ListItem
import io.vina.base.showAs
import io.vina.base.showStatic
import io.vina.extensions.DebouncingOnClickListener
import io.vina.extensions.activity
import io.vina.extensions.beGone
import io.vina.extensions.beVisible
import io.vina.extensions.safeLog
import io.vina.model.Maybe
import io.vina.model.Plan
import io.vina.model.User
import io.vina.screen.home.HomeView
import io.vina.screen.home.mainView
import io.vina.screen.plans.PlansPage
import io.vina.screen.plans.invite.dagger.PlanInviteActivityComponent
import io.vina.screen.plans.newplan.people.PlanFilterOption
import io.vina.shared.provider.ResourceProvider
import javax.inject.Inject

class PlanInviteController(args: Bundle? = null)
    : VinaVMController<PlanInviteActivityComponent, PlanInviteActivityComponent, PlanInviteViewModel>(args) {

    /**
     * Used only by filterColor to turn a colour resource id into a colour value.
     */
    @Inject lateinit var resource: ResourceProvider

    override val layoutId = R.layout.screen_plan_invite

    override fun onInject(component: PlanInviteActivityComponent) {
        component.inject(this)
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        with(view.findViewById<Toolbar>(R.id.toolbar)) {
            navigationIcon = ContextCompat.getDrawable(context, R.drawable.ic_arrow_back_black_24dp)
            setNavigationOnClickListener {
                this@PlanInviteController.activity?.finish()
            }
        }
        view.findViewById<TextView>(R.id.toolbar_title)
                .setText(R.string.plan_invite_title)

        // Both values are read under fixed keys, so whatever opens this controller must put them
        // into its Bundle under exactly these names.
        val planId = args.getString("plan-invite-id-key")
        val cacheKey = args.getString("plan-invite-cache-key")
        val cache = PlansPage.valueOf(cacheKey)

        // If the plan is absent the chain completes with nothing, and the send button never gets a
        // listener. Each emission of people replaces the button's listener, so a click always
        // sends the latest selection.
        viewModel.getPlan(planId, cache)
                .flatMap { maybePlan ->
                    when(maybePlan) {
                        is Maybe.Empty -> Observable.empty()
                        is Maybe.Just -> {
                            val plan = maybePlan.data
                            viewModel.people.map { Pair(it, plan) }
                        }
                    }
                }
                .bindToLifecycle(view)
                .subscribe(
                        { (selected, plan) ->
                            sendInvitesForSelectedUsers(view, selected, plan)
                        },
                        { it.safeLog() }
                )

        // This is a second, separate call to getPlan. For an absent plan it emits one empty Triple
        // with VINAS, so showUsers receives no items and shows the no-vinas placeholder instead of
        // leaving the list blank.
        viewModel.getPlan(planId, cache)
                .flatMap { maybePlan ->
                    when(maybePlan) {
                        is Maybe.Empty -> Observable.just(Triple(emptyList(), emptySet(), PlanFilterOption.VINAS))
                        is Maybe.Just -> viewModel.filteredUsers(maybePlan.data)
                    }
                }.bindToLifecycle(view)
                .subscribe(
                        { (items, _, option) ->
                            showUsers(view, items, option)
                        },
                        { it.safeLog() }
                )

        // Only the active option gets the accent colour and the other is black. For example,
        // MATCHES colours the matches button and turns the vinas button black.
        viewModel.filter
                .bindToLifecycle(view)
                .subscribe { filter ->
                    view.findViewById<RadioButton>(R.id.plan_invite_filter_matches).filterColor(filter == PlanFilterOption.MATCHES)
                    view.findViewById<RadioButton>(R.id.plan_invite_filter_vinas).filterColor(filter == PlanFilterOption.VINAS)
                }
        // Each check change pushes the option into the view model, and the filter and list streams
        // above then update. An id other than the two radio buttons throws IllegalStateException
        // through error().
        view.findViewById<RadioGroup>(R.id.plan_invite_filters)
                .setOnCheckedChangeListener { _, checkedId ->
                    val filterOption = when (checkedId) {
                        R.id.plan_invite_filter_matches -> PlanFilterOption.MATCHES
                        R.id.plan_invite_filter_vinas -> PlanFilterOption.VINAS
                        else -> error("No such id to check in PlanInviteController")
                    }
                    viewModel.updateFilter(filterOption)
                }
    }

    /**
     * The list always gets either the items unchanged or a one-element list holding the
     * placeholder.
     */
    fun showUsers(view: View, userItems: List<ListItem>, filterOption: PlanFilterOption) {
        val list = view.findViewById<RecyclerListView>(R.id.plan_invite_list)
        // An empty result is replaced by a placeholder section for the current filter
        val item =
                if (userItems.isEmpty()) {
                    val emptySection = when (filterOption) {
                        PlanFilterOption.VINAS -> R.layout.item_my_vinas_no_vinas.showStatic()
                        PlanFilterOption.MATCHES -> showEmptyMatchesSection()
                    }
                    listOf(emptySection)
                } else userItems
        list.show(item)
    }

    /**
     * The block runs with the item's view as receiver, so each findViewById searches inside that
     * row. The same button is looked up twice: once for its label and once for its debounced click
     * handler.
     */
    fun showEmptyMatchesSection(): ListItem =
            R.layout.item_my_vinas_empty.showAs {
                Picasso.get()
                        .load(R.drawable.my_vinas_matches_empty)
                        .into(findViewById<ImageView>(R.id.my_vinas_empty_icon))
                findViewById<TextView>(R.id.my_vinas_empty_content)
                        .setText(R.string.my_vinas_matches_empty_text)
                findViewById<Button>(R.id.my_vinas_empty_button)
                        .setText(R.string.my_vinas_matches_empty_button)
                findViewById<Button>(R.id.my_vinas_empty_button)
                        .setOnClickListener(object : DebouncingOnClickListener() {
                            override fun doClick(v: View) {
                                // Leave this screen and switch home to the card view
                                this@showAs.activity.finish()
                                // This emits Card on the shared home stream right after finishing
                                // the activity.
                                mainView.onNext(HomeView.Card)
                            }
                        })
            }

    /**
     * This sends nothing by itself. It only installs the click handler that later sends invites
     * for the selected set captured at this call.
     */
    fun sendInvitesForSelectedUsers(view: View, selected: Set<User>, plan: Plan) {
        with(view.findViewById<Button>(R.id.plan_invite_send)) {
            setOnClickListener(object: DebouncingOnClickListener() {
                override fun doClick(v: View) {
                    // The loading overlay is hidden again only on error, because on success the
                    // activity finishes.
                    view.findViewById<FrameLayout>(R.id.plan_invite_loading).beVisible()
                    // This subscription is bound to the controller rather than to the view, so it
                    // can outlive a detached view.
                    viewModel.sendInvitesFor(selected, plan)
                            .bindToLifecycle(this@PlanInviteController)
                            .subscribe(
                                    { this@PlanInviteController.activity?.finish() },
                                    {
                                        view.findViewById<FrameLayout>(R.id.plan_invite_loading).beGone()
                                        it.safeLog()
                                    }
                            )
                }
            })
        }

    }

    private fun TextView.filterColor(condition: Boolean) {
        val color = if (condition) R.color.colorAccent else R.color.black
        setTextColor(resource.color[color])
    }

    /**
     * The activity component also serves as the controller component.
     */
    override fun createControllerComponent(activityComponent: PlanInviteActivityComponent) = activityComponent
}
