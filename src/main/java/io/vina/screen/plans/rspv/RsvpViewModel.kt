package io.vina.screen.plans.rspv

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.vina.extensions.cache
import io.vina.extensions.error
import io.vina.extensions.State
import io.vina.extensions.success
import io.vina.model.Maybe
import io.vina.model.Plan
import io.vina.model.PlanComment
import io.vina.model.RsvpStatus
import io.vina.model.User
import io.vina.screen.plans.PlansPage
import io.vina.screen.plans.domain.PlanCommentsInteractor
import io.vina.screen.plans.domain.PlansInteractor
import io.vina.screen.plans.domain.RsvpChangeEvent
import io.vina.screen.plans.repository.PlansCache
import io.vina.screen.plans.repository.PlansRepository
import io.vina.screen.plans.rspv.domain.RsvpsInteractor
import io.vina.service.user.UserProvider
import javax.inject.Inject
import retrofit2.Response
import studio.welvador.lib.dagger.ActivityScope
import studio.welvador.lib.rx.RxSchedulers
import studio.welvador.lib.viewmodel.lifecycle.RxViewModel

/**
 * One instance per activity scope, so everything injected into this screen shares the same
 * planState.
 */
@ActivityScope
class RsvpViewModel @Inject constructor(
    private val rsvpsInteractor: RsvpsInteractor,
    private val repository: PlansRepository,
    private val schedulers: RxSchedulers,
    private val plans: PlansInteractor,
    private val commentsInteractor: PlanCommentsInteractor,
    private val rsvpChangeEvent: RsvpChangeEvent,
    userProvider: UserProvider,
) : RxViewModel() {

  /** Current user for quick access */
  val currentUser: User =
      userProvider.currentUser ?: throw IllegalStateException("Current user is null")

  /** State of the plan shown in this screen */
  val planState = cache<State<Plan>>(State.Initial)

  /** Returns the cached plan for an id, or the plan state when it isn't cached */
  fun getPlan(page: PlansPage, planId: String): Observable<State<Plan>> {
    // A cache hit emits a single success. A miss falls through to planState, which keeps emitting
    // as refreshedPlan pushes results.
    return getCachedPlan(page, planId).flatMap { planM ->
      when (planM) {
        is Maybe.Empty -> planState
        is Maybe.Just -> {
          Observable.just(success(planM.data))
        }
      }
    }
  }

  /**
   * Fetch a fresh copy of the plan from the network, so it isn't stale from the repository/cache
   */
  fun refreshedPlan(planId: String) {
      // Every outcome lands in planState. A 404 becomes PlanMissingException, other HTTP failures
      // a generic error, and thrown errors pass through as they are.
      planWithCommentsFromNetwork(planId).subscribe({ response ->
        if (response.isSuccessful) {
          val plan = response.body()
          // A successful response without a body leaves both the cache and planState unchanged.
          if (plan != null) {
            // The cache is updated before planState observers are notified.
            updateCachedPlan(plan)
            planState.onNext(success(plan))
          }
        } else {
          // In this case response is not successful, which means we should show an error to the
          // user
          if (response.code() == 404) {
            // This plan is missing entirely from our servers
            planState.onNext(error(PlanMissingException()))
          } else {
            // Otherwise we show a generic error
            planState.onNext(error(RuntimeException("Plan fetch failed")))
          }
        }
      }, { e -> planState.onNext(error(e)) })
  }

  /**
   * Perform a double fetch: load the comments, then the plan, and attach the comments to the plan
   */
  fun planWithCommentsFromNetwork(planId: String): Single<Response<Plan>> =
      commentsInteractor.getComments(planId).flatMap { comments ->
        getPlanFromNetwork(planId).map { responsePlan ->
          responsePlan.body()?.comments = comments
          // The comments are set on the body object and the same Response is returned. An error
          // response has no body, so it passes through untouched.
          responsePlan
        }
      }.compose(schedulers.fromIoToMainForSingle())

  /** Fetch the plan directly from the network */
  fun getPlanFromNetwork(planId: String): Single<Response<Plan>> = plans.plan(planId)

  /** Returns the plans cache for a page */
  fun getCache(page: PlansPage): PlansCache = repository.getCache(page)

  /** Given an id returns a maybe plan */
  fun getCachedPlan(page: PlansPage, planId: String): Observable<Maybe<Plan>> =
      getCache(page).findPlan(planId).compose(schedulers.fromIoToMain())

  /** Writes the plan to the cache */
  fun updateCachedPlan(plan: Plan) = repository.updatePlan(plan)

  // Comments flows

  /** Post a comment and add it to the cached plan */
  fun sendComment(plan: Plan, comment: String): Completable =
      commentsInteractor.postComment(plan.id(), comment).compose(schedulers.fromIoToMainForSingle())
          .doOnSuccess { comment ->
            plan.comments = (plan.comments ?: emptyList()).plus(comment)
            plan.meta = plan.meta?.copy(unread_comments = 0)
            repository.updatePlan(plan)
          }.toCompletable()

  /** Delete a comment and remove it from the cached plan */
  fun deleteComment(comment: PlanComment, plan: Plan): Completable =
      commentsInteractor.deleteComment(comment.id()).doOnComplete {
        // minus drops only the first element equal to the comment. If it isn't in the list, the
        // list stays unchanged.
        plan.comments = (plan.comments ?: emptyList()).minus(comment)
        repository.updatePlan(plan)
      }.compose(schedulers.fromIoToMainForCompletable())

  // Actions flow

  /** Rsvp post/update */
  fun postRsvp(planId: String, status: RsvpStatus): Completable = rsvpsInteractor.createRsvp(planId,
      currentUser.id(), status.name.toLowerCase(), System.currentTimeMillis() / 1000
  ).compose(schedulers.fromIoToMainForSingle()).doOnSuccess { plan ->
    if (status == RsvpStatus.YES || status == RsvpStatus.MAYBE) {
      // Only YES and MAYBE add the plan to the MY page. Other statuses just update existing copies
      // before MY is refreshed.
      repository.insertOrUpdatePlan(PlansPage.MY, plan)
    }
    repository.updatePlan(plan)
    repository.refresh(PlansPage.MY)
  }.toCompletable()

  // Rsvp events

  /**
   * Publishes an rsvp change through the shared rsvp change event
   */
  fun updateRsvp(plan: Plan, status: RsvpStatus) = rsvpChangeEvent.updateRsvp(plan, status)
}
