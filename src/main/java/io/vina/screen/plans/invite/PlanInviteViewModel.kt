/*
 * Backs the plan invite screen: it loads a plan from a cached repository page, then turns the
 * people provider's filtered user stream into list rows. Each user gets one of three row types:
 * selected, already involved with the plan, or unselected. Tapping a selectable row adds or
 * removes that user in the provider's selectedUsers. That change flows back through filtered, so
 * the list re-emits with the new row types. sendInvitesFor then creates one invitation per chosen
 * user.
 */
package io.vina.screen.plans.invite

import com.squareup.picasso.Picasso
import io.reactivex.Completable
import io.reactivex.Observable
import io.vina.R
import io.vina.base.ListItem
import io.vina.base.showAs
import io.vina.extensions.and
import io.vina.extensions.loadUserPhoto
import io.vina.model.Maybe
import io.vina.model.Plan
import io.vina.model.User
import io.vina.screen.plans.PlansPage
import io.vina.screen.plans.domain.PlanInvitationsInteractor
import io.vina.screen.plans.domain.PlanPeopleProvider
import io.vina.screen.plans.newplan.people.PlanFilterOption
import io.vina.screen.plans.repository.PlansRepository
import kotlinx.android.synthetic.main.item_plan_person.view.*
import studio.welvador.lib.dagger.ActivityScope
import studio.welvador.lib.rx.RxSchedulers
import studio.welvador.lib.rx.update
import studio.welvador.lib.viewmodel.lifecycle.RxViewModel
import javax.inject.Inject

@ActivityScope
class PlanInviteViewModel @Inject constructor(private val repository: PlansRepository,
                                              private val schedulers: RxSchedulers,
                                              internal val peopleProvider: PlanPeopleProvider,
                                              internal val picasso: Picasso,
                                              private val invitations: PlanInvitationsInteractor) : RxViewModel() {

    /**
     * hide() exposes the provider's streams without their subject identity, so callers can read
     * them but cannot push values through these references.
     */
    val filter = peopleProvider.filters.hide()
    val people = peopleProvider.selectedUsers.hide()

    fun getPlan(planId: String, cache: PlansPage): Observable<Maybe<Plan>> = repository.getCache(cache).findPlan(planId).compose(schedulers.fromIoToMain())

    fun updateFilter(option: PlanFilterOption) = peopleProvider.updateFilter(option)

    /**
     * The already-involved set is computed once from the plan passed in, so later changes to the
     * plan are not reflected in these rows. Only selection and filter changes re-map the users.
     */
    fun filteredUsers(plan: Plan) = alreadyInvited(plan).let { previouslyInvited ->
        peopleProvider.filtered { user, selected ->
            mapUsers(user, selected, previouslyInvited)
        }.compose(schedulers.fromIoToMain())
    }

    // Owner, people who already replied and people already invited
    private fun alreadyInvited(plan: Plan): Set<User> = plan.owner.and(plan.rsvps.orEmpty().map { it.user }.plus(plan.invitations.orEmpty().map { it.recipient })).filterNotNull().toSet()

    fun mapUsers(user: User, selected: Set<User>, preselected: Set<User>): ListItem {
        // Selection is checked first, so a user who is both selected and already involved renders
        // as selected.
        return if (user in selected)
            selectedUserRow(user)
        else if (user in preselected)
            preselectedUserRow(user)
        else
            unselectedUserRow(user)
    }

    fun selectedUserRow(user: User): ListItem {
        return R.layout.item_plan_person_selected.showAs {
            plan_person_name.text = user.firstName
            plan_person_photo.loadUserPhoto(user, picasso)
            // The removal runs 150 ms after the tap, posted on the row's view, rather than during
            // the click.
            setOnClickListener {
                postDelayed({
                    peopleProvider.selectedUsers.update { it.minus(user) }
                }, 150)
            }
        }
    }

    fun unselectedUserRow(user: User): ListItem {
        return R.layout.item_plan_person.showAs {
            plan_person_name.text = user.firstName
            plan_person_photo.loadUserPhoto(user, picasso)
            setOnClickListener {
                postDelayed({
                    peopleProvider.selectedUsers.update { it.plus(user) }
                }, 150)
            }
        }
    }

    /**
     * This row has no click listener, so already-involved users cannot be toggled into the
     * selection.
     */
    fun preselectedUserRow(user: User): ListItem {
        return R.layout.item_plan_person_invited.showAs {
            plan_person_name.text = user.firstName
            plan_person_photo.loadUserPhoto(user, picasso)
        }
    }

    /**
     * An empty set merges no Completables and completes at once. If any invitation fails, the
     * merged Completable fails.
     */
    fun sendInvitesFor(selectedUsers: Set<User>, plan: Plan): Completable {
        return selectedUsers.map { invitations.createInvitation(plan, it) }.let {
            Completable.merge(it)
        }.compose(schedulers.fromIoToMainForCompletable())
    }

}
