/*
 * Controller for picking people to invite to a plan. On attach it adds the current user to the
 * view model's selection, merges any people from a WithPlace state into that selection, and
 * redraws the people list and the selected photos from one combined stream. Two debounced buttons
 * switch the filter between VINAS and MATCHES, and the filter stream recolors them. The save
 * button turns a WithPlace state into WithInvites holding the current selection. Every
 * subscription is bound to the view lifecycle.
 */
package io.vina.screen.plans.newplan.people

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.squareup.picasso.Picasso
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import io.vina.R
import io.vina.base.ListItem
import io.vina.base.VinaVMController
import io.vina.base.showAs
import io.vina.base.showStatic
import io.vina.extensions.DebouncingOnClickListener
import io.vina.extensions.and
import io.vina.extensions.activity
import io.vina.extensions.dp
import io.vina.extensions.safeLog
import io.vina.model.User
import io.vina.screen.home.HomeView
import io.vina.screen.home.mainView
import io.vina.screen.plans.newplan.dagger.NewPlanActivityComponent
import io.vina.screen.plans.newplan.domain.NewPlanState
import io.vina.screen.plans.newplan.domain.NewPlanStateHolder
import io.vina.shared.provider.ResourceProvider
import kotlinx.android.synthetic.main.item_my_vinas_empty.view.*
import kotlinx.android.synthetic.main.screen_plan_people.view.*
import studio.welvador.lib.rx.RxSchedulers
import studio.welvador.lib.rx.update
import javax.inject.Inject

/**
 * Shared avatar side length: 50 converted through the dp extension.
 */
val planAvatarSide = 50.dp

class NewPlanPeopleController(args: Bundle? = null) :
        VinaVMController<NewPlanActivityComponent, NewPlanPeopleComponent, NewPlanPeopleViewModel>(args) {

    @Inject lateinit var resource: ResourceProvider
    @Inject lateinit var schedulers: RxSchedulers
    @Inject lateinit var state: NewPlanStateHolder

    /**
     * Unsynchronized lazy, so it is created on first access and must only be read from one thread.
     */
    val inflater by lazy(LazyThreadSafetyMode.NONE) { LayoutInflater.from(activity) }

    override val layoutId = R.layout.screen_plan_people

    override fun createControllerComponent(activityComponent: NewPlanActivityComponent): NewPlanPeopleComponent =
            activityComponent.newPeople()

    override fun onInject(component: NewPlanPeopleComponent) = component.inject(this)

    override fun onAttach(view: View) {
        super.onAttach(view);
        // Called on every attach, before the streams below are subscribed.
        viewModel.addCurrentUser()

        // Remove first so the decorator is never attached twice on re-attach
        view.plan_people_photos.removeItemDecoration(viewModel.decorator)
        view.plan_people_photos.addItemDecoration(viewModel.decorator)

        state.observable
                .bindToLifecycle(view)
                .ofType(NewPlanState.WithPlace::class.java)
                .subscribe {
                    // A null people list is ignored; otherwise the people are added with plus to
                    // the current selected value rather than replacing it.
                    it.people?.let { people -> viewModel.selectedUsers.update { it.plus(people) } }
                }

        // Missing arguments or a missing key give an empty array; also only scopes the value here.
        args?.getStringArray("new-plan-people").also {
            // Each emission destructures into the invite list, the selected set and the active
            // filter; work is moved from IO to main by the schedulers, and errors go to safeLog.
            viewModel.filteredUsers(it ?: arrayOf())
                    .compose(schedulers.fromIoToMain())
                    .bindToLifecycle(view)
                    .subscribe({ (inviteds, selected, filter) ->
                        showUsers(view, inviteds, filter)
                        showSelectedUsers(view, selected)
                    }, ::safeLog)
        }

        view.plan_people_vinas.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                viewModel.updateFilter(PlanFilterOption.VINAS)
            }
        })

        view.plan_people_matches.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                viewModel.updateFilter(PlanFilterOption.MATCHES)
            }
        })

        viewModel.filters
                .bindToLifecycle(view)
                .subscribe {
                    // Only the button that matches the current filter gets the accent color; the
                    // other one is black.
                    view.plan_people_matches.filterColor(it == PlanFilterOption.MATCHES)
                    view.plan_people_vinas.filterColor(it == PlanFilterOption.VINAS)
                }
    }

    fun showUsers(view: View, users: List<ListItem>, filterOption: PlanFilterOption) {
        // An empty list still shows one placeholder item chosen by the filter. For example, an
        // empty MATCHES result shows the empty-matches section.
        view.plan_people_list.show(if (users.isEmpty()) listOf(when (filterOption) {
            PlanFilterOption.VINAS -> { R.layout.item_my_vinas_no_vinas.showStatic() }
            PlanFilterOption.MATCHES -> { showEmptyMatchesSection() }
        }) else users)
    }

    /**
     * The placeholder's button finishes the activity first, then emits HomeView.Card on mainView.
     */
    fun showEmptyMatchesSection(): ListItem = R.layout.item_my_vinas_empty.showAs {
        Picasso.get()
                .load(R.drawable.my_vinas_matches_empty)
                .into(my_vinas_empty_icon)
        my_vinas_empty_content.setText(R.string.my_vinas_matches_empty_text)
        my_vinas_empty_button.setText(R.string.my_vinas_matches_empty_button)
        my_vinas_empty_button.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                this@showAs.activity.finish()
                mainView.onNext(HomeView.Card)
            }
        })
    }

    private fun TextView.filterColor(condition: Boolean) {
        // The color is looked up by resource id: accent when the condition holds, black otherwise.
        setTextColor(resource.color[if (condition) R.color.colorAccent else R.color.black])
    }

    /**
     * The first user gets a userPhoto item and the rest get invitedPhoto items in set order, so
     * three selected users give one user photo plus two invited photos. The set must not be empty,
     * because first() throws on an empty set.
     */
    fun showSelectedUsers(parent: View, selected: Set<User>) {
        parent.plan_people_photos.show(
                viewModel.userPhoto(selected.first()) and if (selected.size > 1) {
                    selected.toList().subList(1, selected.size).map { viewModel.invitedPhoto(it) }
                } else {
                    emptyList<ListItem>()
                }
        )
        // The label depends only on the count: more than one selected shows the add text, and
        // exactly one shows the open text.
        parent.plan_people_save.setText(if (selected.size > 1) {
            R.string.new_plan_people_add
        } else {
            R.string.new_plan_people_open
        })
        // The listener is replaced on each emission, so it captures the latest selection.
        parent.plan_people_save.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                state.update {
                    // Only WithPlace moves on to WithInvites, copying activity, start, end and
                    // place. Any other state is returned unchanged, so a repeat click after the
                    // switch does nothing.
                    when (it) {
                        is NewPlanState.WithPlace -> {
                            NewPlanState.WithInvites(it.activity, it.start, it.end, it.place, selected.toList())
                        }
                        else -> it
                    }
                }
            }
        })
    }

}
