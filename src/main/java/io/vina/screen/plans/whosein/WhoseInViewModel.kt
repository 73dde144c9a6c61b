/*
 * Builds the rows of a plan's "who's in" list. getPlanItems looks the plan up in the cached page
 * through the repository, fetches it through the interactor when the cache has none, and turns it
 * into rows with partitionAttendees. That work runs on the IO scheduler and the result arrives on
 * main. partitionAttendees sorts RSVPs and pending invitations into titled sections made from
 * sectionTitle, userItem and divider rows. Tapping a person row opens that user's profile.
 */
package io.vina.screen.plans.whosein

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.squareup.picasso.Picasso
import io.reactivex.Observable
import io.reactivex.Single
import io.vina.R
import io.vina.base.ListItem
import io.vina.base.showAs
import io.vina.base.showStatic
import io.vina.extensions.DebouncingOnClickListener
import io.vina.extensions.activity
import io.vina.extensions.and
import io.vina.extensions.dp
import io.vina.extensions.errorAndPlaceholder
import io.vina.model.Maybe
import io.vina.model.Plan
import io.vina.model.User
import io.vina.screen.plans.PlansPage
import io.vina.screen.plans.domain.PlansInteractor
import io.vina.screen.plans.repository.PlansRepository
import io.vina.screen.profile.ProfileActivity
import io.vina.shared.provider.ResourceProvider
import kotlinx.android.synthetic.main.item_plan_who_person.view.*
import studio.welvador.lib.dagger.ActivityScope
import studio.welvador.lib.rx.RxSchedulers
import studio.welvador.lib.viewmodel.lifecycle.RxViewModel
import javax.inject.Inject

@ActivityScope
class WhoseInViewModel @Inject constructor(
    private val repository: PlansRepository,
    private val schedulers: RxSchedulers,
    private val picasso: Picasso,
    private val resource: ResourceProvider,
    private val plans: PlansInteractor
) : RxViewModel() {

    /**
     * Side size passed to userPhotoUrl, so every person row asks for a photo of the same size.
     */
    private val photosSideSize = 42.dp

    fun getPlanItems(cache: PlansPage, planId: String): Observable<List<ListItem>> {
        return repository
            .getCache(cache)
            .findPlan(planId)
            .flatMapSingle {
                // On a cache miss the fetched response body is used. A null body fails the stream
                // at the `!!` below.
                when (it) {
                    is Maybe.Empty -> plans.plan(planId).map { it.body() }
                    is Maybe.Just -> Single.just(it.data)
                }
            }
            .map { partitionAttendees(it!!) }
            .compose(schedulers.fromIoToMain<List<ListItem>>())
    }

    fun partitionAttendees(plan: Plan): List<ListItem> {
        // Ids of users who already answered, so their invitations are not shown as pending
        val respondedIds: Set<String?> = plan.rsvps?.mapNotNull { it.user?.id() }?.toSet() ?: emptySet()

        // Only invitations whose replied flag is explicitly false count, so a null flag is left
        // out. Recipients who already have an RSVP are dropped. For example, an invitee with
        // replied false and a "maybe" RSVP appears only under maybe.
        val waitingFor = plan.invitations?.filter {
            it.replied == false
                    && !respondedIds.contains(it.recipient?.id())
        }
            ?.mapNotNull { it.recipient }
            ?: emptyList()

        // Only the exact statuses "yes", "maybe" and "no" are shown, and any other status is
        // dropped. A user with two RSVPs of one status is listed twice.
        val byStatus = plan.rsvps?.groupBy { it.status }
        val yes = byStatus?.get("yes")?.mapNotNull { it.user } ?: emptyList()
        val maybe = byStatus?.get("maybe")?.mapNotNull { it.user } ?: emptyList()
        val no = byStatus?.get("no")?.mapNotNull { it.user } ?: emptyList()

        // A section is a count title, one row per user, then a divider. An empty group adds
        // nothing. For example, three waiting users give five items.
        val waitingSection = when (waitingFor.isNotEmpty()) {
            true ->
                sectionTitle(
                    resource.stringf[R.string.whose_in_waiting](waitingFor.size)
                ).and(
                    waitingFor
                        .map { userItem(it) }
                        .plus(divider())
                )

            false -> emptyList()
        }

        val yesSection = when (yes.isNotEmpty()) {
            true ->
                sectionTitle(
                    resource.stringf[R.string.whose_in_yes](yes.size)
                ).and(
                    yes
                        .map { userItem(it) }
                        .plus(divider())
                )

            false -> emptyList()
        }

        val maybeSection = when (maybe.isNotEmpty()) {
            true ->
                sectionTitle(
                    resource.stringf[R.string.whose_in_maybe](maybe.size)
                ).and(
                    maybe
                        .map { userItem(it) }
                        .plus(divider())
                )

            false -> emptyList()
        }

        // This section has no trailing divider because it is always placed last.
        val noSection = when (no.isNotEmpty()) {
            true ->
                sectionTitle(
                    resource.stringf[R.string.whose_in_no](no.size)
                ).and(no.map { userItem(it) })

            false -> emptyList()
        }

        // The display order is yes, maybe, waiting, no, whatever order the sections were built in.
        return yesSection + maybeSection + waitingSection + noSection
    }

    fun divider(): ListItem = R.layout.item_plan_who_divider.showStatic()

    fun sectionTitle(title: String): ListItem = R.layout.item_plan_who_title.showAs {
        this as TextView
        text = title
    }

    fun userItem(user: User): ListItem = R.layout.item_plan_who_person.showAs {
        // The view may be reused for another user, so the earlier pending load is cancelled first.
        // This keeps an old photo from landing on this row.
        picasso.cancelRequest(this.plan_who_photo)
        picasso.load(user.userPhotoUrl(photosSideSize))
            .errorAndPlaceholder()
            .into(this.plan_who_photo)
        this.plan_who_firstname.text = user.firstName
        // Starts the profile screen from the activity hosting this row, passing the user id under
        // "profile-activity-id".
        this.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                this@showAs.activity.run {
                    startActivity(Intent(this, ProfileActivity::class.java).apply {
                        putExtra("profile-activity-id", user.id())
                    })
                }
            }
        })
    }
}
