/*
 * Shows one plan's detail screen and keeps it in step with a stream of plan states from
 * RsvpViewModel. onAttach reads the plan id and cache page from the arguments, subscribes
 * displayPlanState to viewModel.getPlan, and then asks the view model to refetch the plan. Each
 * Success state rebuilds the whole screen, including the header, the attendee strip, the RSVP
 * buttons, the actions and the comment list, and it reassigns every click listener so that each
 * one captures the latest Plan. Error states fill the shared empty view. The controller-wide
 * fields clickedToChangeResponse and commentsGeneration carry state across these repeated renders.
 */
package io.vina.screen.plans.rspv

import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewCompat
import android.support.v4.widget.NestedScrollView
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.github.curioustechizen.ago.RelativeTimeTextView
import com.squareup.picasso.Picasso
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import de.hdodenhof.circleimageview.CircleImageView
import io.reactivex.subjects.PublishSubject
import io.vina.R
import io.vina.base.HorizontalRecyclerListView
import io.vina.base.ItemCompactDecorator
import io.vina.base.VinaVMController
import io.vina.base.showAs
import io.vina.extensions.DebouncingOnClickListener
import io.vina.extensions.State
import io.vina.extensions.beGone
import io.vina.extensions.beVisible
import io.vina.extensions.clear
import io.vina.extensions.dp
import io.vina.extensions.editable
import io.vina.extensions.emptyAction
import io.vina.extensions.errorAndPlaceholder
import io.vina.extensions.hideKeyboard
import io.vina.extensions.lightenColorFilter
import io.vina.extensions.onAnimation
import io.vina.extensions.onLayout
import io.vina.extensions.safeLog
import io.vina.extensions.showIf
import io.vina.extensions.showInBrowser
import io.vina.extensions.showInMaps
import io.vina.extensions.textIfPresent
import io.vina.extensions.toast
import io.vina.extensions.uri
import io.vina.model.Plan
import io.vina.model.RsvpStatus
import io.vina.screen.communitypicker.RevealViewGroup
import io.vina.screen.home.HomeView
import io.vina.screen.home.mainView
import io.vina.screen.plans.PlansPage
import io.vina.screen.plans.domain.PlansDateFormatter
import io.vina.screen.plans.edit.PlanEditActivity
import io.vina.screen.plans.invite.PlanInviteActivity
import io.vina.screen.plans.newplan.NewPlanActivity
import io.vina.screen.plans.planShareLink
import io.vina.screen.plans.rspv.dagger.RsvpActivityComponent
import io.vina.screen.plans.whosein.WhoseInActivity
import io.vina.screen.profile.ProfileActivity
import io.vina.shared.provider.ResourceProvider
import io.vina.shared.showSharePicker
import javax.inject.Inject
import me.grantland.widget.AutofitTextView
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/** Controllers keys and other */
const val rsvpPlanActivityKey = "rsvp-id"
/**
 * Holds the PlansPage constant name. onAttach reads the same literal, so both must change
 * together.
 */
const val rsvpPlanActivityCache = "rsvp-plan-category"
/**
 * Optional boolean extra. When it is absent, onAttach treats it as false.
 */
const val rsvpIsFromNotification = "rsvp-is-from-notification"

/**
 * Emits when a plan has been deleted
 */
val planDeletedEvent by lazy { PublishSubject.create<Unit>() }

/**
 * Uses the activity component as its controller component as well (see createControllerComponent).
 */
class RsvpController(args: Bundle? = null) : VinaVMController<RsvpActivityComponent, RsvpActivityComponent, RsvpViewModel>(args) {

    @Inject
    lateinit var formatter: PlansDateFormatter

    /**
     * Loads the host, attendee, current-user and comment photos.
     */
    @Inject
    lateinit var picasso: Picasso

    /**
     * Supplies strings, format strings and colors. Color values are converted with toInt() before
     * they are applied to views.
     */
    @Inject
    lateinit var resource: ResourceProvider

    /**
     * A single instance, so the remove-then-add done on every render leaves exactly one decoration
     * on the attendee list.
     */
    private val decorator = ItemCompactDecorator()

    /**
     * Fires after a comment post succeeds. onAttach reacts by focusing a row in the comment list.
     */
    private val newCommentEvent = PublishSubject.create<Unit>()

    /**
     * Computed once at construction and passed to userPhotoUrl for each attendee photo.
     */
    private val attendeePhotosSize = 50.dp

    /**
     * Counts comment list rebuilds, so rows posted by an earlier rebuild are not added.
     */
    private var commentsGeneration = 0

    override val layoutId: Int = R.layout.screen_rsvp

    override fun onInject(component: RsvpActivityComponent) {
        component.inject(this)
    }

    override fun onAttach(view: View) {
        super.onAttach(view)

        val toolbar = view.findViewById(R.id.toolbar) as Toolbar
        toolbar.navigationIcon = ContextCompat.getDrawable(toolbar.context, R.drawable.ic_arrow_back_black_24dp)
        toolbar.setNavigationOnClickListener({ activity?.finish() })

        val planId = args.getString("rsvp-id")
        // The extra must be the exact name of a PlansPage constant, as written by planCache.name
        // elsewhere in this class. valueOf throws IllegalArgumentException for any other string.
        val planCache = PlansPage.valueOf(args.getString("rsvp-plan-category"))

        val isFromNotification = args.getBoolean("rsvp-is-from-notification", false)
        if (isFromNotification) {
            // Only launches from a notification push HomeView.Plans to mainView.
            mainView.onNext(HomeView.Plans())
        }

        // Subscribes before refreshedPlan is called. When the plan is not cached, getPlan returns
        // planState, and the refresh result pushed into it then reaches displayPlanState.
        viewModel.getPlan(planCache, planId).bindToLifecycle(view).subscribe{ displayPlanState(it, view, planId, planCache) }
        // Fetches comments first and then the plan. Success, a 404 (PlanMissingException) or any
        // other failure each arrives as a new planState value.
        viewModel.refreshedPlan(planId)
        // planDeletedEvent is a single lazily created subject for the whole process. Any emission
        // closes this screen while its view is attached.
        planDeletedEvent.bindToLifecycle(view).subscribe(
                { activity?.finish() },
                { safeLog(it) }
        )
        newCommentEvent.bindToLifecycle(view).subscribe(
                {
                    // Waits for the next animation frame and then a layout pass, so the rows of
                    // the rebuilt comment list have been added before the list is inspected.
                    view.onAnimation({
                        view.findViewById<View>(R.id.rsvp_comments_list).onLayout {
                            try {
                                val pos = (view.findViewById(R.id.rsvp_comments_list) as LinearLayout).childCount
                                // Focus is requested only when the list holds 1 to 3 children, and
                                // it goes to the last child. For example, with 2 rows the child at
                                // index 1 gets focus; with 4 or more rows nothing happens.
                                if (1 <= pos && 3 >= pos) {
                                    val child = (view.findViewById(R.id.rsvp_comments_list) as LinearLayout).getChildAt(pos - 1)
                                    (view.findViewById(R.id.rsvp_comments_list) as LinearLayout).requestChildFocus(child, child)
                                }
                            } catch (e: Exception) {
                                // Any failure from the lookups or casts above is logged instead of
                                // crashing the frame callback.
                                safeLog(e)
                            }
                        }
                    })
                },
                { safeLog(it) }
        )
    }

    /**
     * Exactly one of the three containers is visible for Loading, Success or Error. For
     * State.Initial all three are hidden.
     */
    fun displayPlanState(state: State<Plan>, view: View, planId: String, planCache: PlansPage) {
        view.findViewById<View>(R.id.rsvp_loading).showIf(state is State.Loading)
        view.findViewById<View>(R.id.rsvp_scrollview).showIf(state is State.Success)
        view.findViewById<View>(R.id.rsvp_empty).showIf(state is State.Error)

        when(state) {
            is State.Success -> {
                populatePlanView(view, state.value, planCache)
                populateCommentsView(view, state.value)
            }
            is State.Error -> {
                // PlanMissingException comes from a 404 in RsvpViewModel.refreshedPlan. Every
                // other error gets the retry view.
                when(state.error) {
                    is PlanMissingException -> {
                        showMissingPlanView(view.findViewById(R.id.rsvp_empty))
                    }
                    else -> showError(view.findViewById(R.id.rsvp_empty), planId)
                }
            }
            else -> {}
        }
    }

    /**
     * Runs on every Success emission. Visibilities, texts and listeners are therefore all
     * reassigned, and each listener closes over the newest plan.
     */
    fun populatePlanView(view: View, plan: Plan, planCache: PlansPage) {
        val currentUserId = viewModel.currentUser.id()

        view.findViewById<View>(R.id.rsvp_loading).beGone()
        view.findViewById<View>(R.id.rsvp_scrollview).beVisible()

        displayPlanDetails(view, plan)
        displayPlanActions(view, plan, planCache)
        setupScrollBehavior(view)

        // Until the current user has an RSVP the response buttons are shown. After that, the
        // attendee strip and the response label replace them.
        view.findViewById<View>(R.id.rsvp_buttons).showIf(!plan.rsvped(currentUserId))

        view.findViewById<View>(R.id.rsvp_people).showIf(plan.rsvped(currentUserId))

        view.findViewById<View>(R.id.rsvp_response).showIf(plan.rsvped(currentUserId))

        (view.findViewById(R.id.rsvp_people) as HorizontalRecyclerListView).removeItemDecoration(decorator)
        (view.findViewById(R.id.rsvp_people) as HorizontalRecyclerListView).addItemDecoration(decorator)
        (view.findViewById(R.id.rsvp_people) as HorizontalRecyclerListView).show(plan.rsvps?.filter { it.status != "no" }?.sortedBy { it.status == "yes" }?.map {
            // Rsvps with status "no" are filtered out, and sortedBy(status == "yes") puts false
            // before true, so "maybe" entries come first. For example, [yes A, maybe B, no C]
            // shows B, then A. Null rsvps show an empty strip.
            R.layout.item_rsvp_attendee_photo.showAs { _ ->
                val userPhoto = this as CircleImageView
                with(picasso) {
                    // Cancels any pending load aimed at this view, so an earlier request cannot
                    // overwrite the new photo.
                    cancelRequest(userPhoto)
                    load(it.user?.userPhotoUrl(attendeePhotosSize))
                            .errorAndPlaceholder()
                            .into(userPhoto)
                }
                if (it.status == "maybe") {
                    // Lightens the photo of each "maybe" attendee so it stands apart from "yes"
                    // attendees.
                    userPhoto.colorFilter = lightenColorFilter
                }
            }
        } ?: emptyList())
        // Any tap that ends with ACTION_UP opens WhoseInActivity for this plan and page. Returning
        // true consumes every touch event, so the list's own touch handling never runs.
        view.findViewById<View>(R.id.rsvp_people).setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                activity?.let {
                    it.startActivity(Intent(it, WhoseInActivity::class.java).let {
                        it.putExtra("whosein-key", plan.id())
                        it.putExtra("whosein-cache", planCache.name)
                        it
                    })
                }
            }
            true
        }

        // The first tap only changes the label to the change prompt. A later tap hides the label
        // and the strip and brings the RSVP buttons back. Nothing happens unless meta.can_rsvp is
        // true.
        view.findViewById<View>(R.id.rsvp_response).setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                if (plan.meta?.can_rsvp == true) {
                    if (clickedToChangeResponse) {
                        view.findViewById<View>(R.id.rsvp_buttons).beVisible()
                        view.findViewById<View>(R.id.rsvp_response).beGone()
                        view.findViewById<View>(R.id.rsvp_people).beGone()
                    } else {
                        (view.findViewById(R.id.rsvp_response) as TextView).text = resource.string[R.string.rsvp_change]
                        (view.findViewById(R.id.rsvp_response) as TextView).setTextColor(resource.color[R.color.plan_silver].toInt())
                        clickedToChangeResponse = true
                    }
                }
            }
        })
        // Only an explicit false attaches the button listeners; true or null clears them.
        if (plan.atCapacity == false) {
            // Each button calls updateRsvp with its own status. Debouncing keeps rapid repeat taps
            // from posting twice.
            view.findViewById<View>(R.id.rsvp_button_cant).setOnClickListener(object : DebouncingOnClickListener() {
                override fun doClick(v: View) {
                    updateRsvp(view, plan, RsvpStatus.NO)
                }
            })
            view.findViewById<View>(R.id.rsvp_button_yes).setOnClickListener(object : DebouncingOnClickListener() {
                override fun doClick(v: View) {
                    updateRsvp(view, plan, RsvpStatus.YES)
                }
            })
            view.findViewById<View>(R.id.rsvp_button_maybe).setOnClickListener(object : DebouncingOnClickListener() {
                override fun doClick(v: View) {
                    updateRsvp(view, plan, RsvpStatus.MAYBE)
                }
            })
        } else {
            view.findViewById<View>(R.id.rsvp_button_cant).setOnClickListener(null)
            view.findViewById<View>(R.id.rsvp_button_yes).setOnClickListener(null)
            view.findViewById<View>(R.id.rsvp_button_maybe).setOnClickListener(null)
        }
        // Dimming follows only atCapacity == true. With null, the buttons stay fully opaque but
        // have no listeners, because of the branch above.
        view.findViewById<View>(R.id.rsvp_button_yes).alpha = if (plan.atCapacity == true) 0.3f else 1f
        view.findViewById<View>(R.id.rsvp_button_cant).alpha = if (plan.atCapacity == true) 0.3f else 1f
        view.findViewById<View>(R.id.rsvp_button_maybe).alpha = if (plan.atCapacity == true) 0.3f else 1f
        view.findViewById<View>(R.id.rsvp_at_capacity).showIf(plan.atCapacity == true)

        // A null status leaves the label as already set. Any status other than "no", "yes" or
        // "maybe" throws IllegalStateException while rendering.
        plan.findStatus(currentUserId)?.let { status ->
            (view.findViewById(R.id.rsvp_response) as TextView).setTextColor(
                    when (status) {
                        "no" -> resource.color[R.color.vinaRed]
                        "yes" -> resource.color[R.color.colorAccent]
                        "maybe" -> resource.color[R.color.plan_invite]
                        else -> throw IllegalStateException("Unknown rsvp status type")
                    }.toInt()
            )
            (view.findViewById(R.id.rsvp_response) as TextView).text = when (status) {
                "no" -> "can't make it"
                "yes" -> "yes!"
                "maybe" -> "maybe"
                else -> throw IllegalStateException("Unknown rsvp status type")
            }
        }

        // Forwards the category from the arguments rather than the planCache parameter, though
        // both come from the same extra. The !! throws if the view has no context.
        view.findViewById<View>(R.id.rsvp_edit).setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                val context = view.context!!
                context.startActivity(Intent(context, PlanEditActivity::class.java).let {
                    it.putExtra("plan-edit-plan-id", plan.id())
                    it.putExtra("plan-edit-category", args.getString("rsvp-plan-category"))
                    it
                })
            }
        })

        // A null meta or a null can_comment hides the comment section.
        view.findViewById<View>(R.id.rsvp_comments).showIf(plan.meta?.can_comment ?: false)

        view.findViewById<View>(R.id.rsvp_comments_send).setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                val newComment = (view.findViewById(R.id.rsvp_comment_body) as EditText).editable
                // Whitespace-only text is ignored, so no request is sent and the field is left as
                // it is.
                if (!newComment.trim().isBlank()) {
                    activity?.let { it.hideKeyboard() }
                    // The field is cleared both after success and after failure. The scroll event
                    // is sent only on success.
                    viewModel.sendComment(plan, newComment).bindToLifecycle(view).subscribe(
                            {
                                newCommentEvent.onNext(Unit)
                                (view.findViewById(R.id.rsvp_comment_body) as EditText).clear()
                            },
                            {
                                safeLog(it)
                                (view.findViewById(R.id.rsvp_comment_body) as EditText).clear()
                            }
                    )
                }
            }
        })

        // With a null website, this method leaves the link's visibility and listener untouched.
        plan.website?.let { url ->
            view.findViewById<View>(R.id.rsvp_place_url).beVisible()
            view.findViewById<View>(R.id.rsvp_place_url).setOnClickListener(object : DebouncingOnClickListener() {
                override fun doClick(v: View) {
                    showInBrowser(url.uri)
                }
            })
        }
    }

    /**
     * The toolbar title and the goal line use the same formatted activity string. The title only
     * shows once the page is scrolled (see setupScrollBehavior).
     */
    fun displayPlanDetails(view: View, plan: Plan) {
        (view.findViewById(R.id.toolbar_title) as AutofitTextView).text = resource.stringf[R.string.plan_activity](plan.activity.orEmpty())
        (view.findViewById(R.id.rsvp_goal) as TextView).text = resource.stringf[R.string.plan_activity](plan.activity.orEmpty())
        (view.findViewById(R.id.rsvp_date) as TextView).text = formatter.formatWithDayNameMultilineDuration(plan)

        val place = plan.place
        val address = plan.address
        // Visibility checks only for null, while the text also checks for blanks. For example,
        // place "Cafe" with address "Main St" gives "Cafe\nMain St"; a blank address gives just
        // "Cafe".
        view.findViewById<View>(R.id.rsvp_place).showIf(place != null || address != null)
        (view.findViewById(R.id.rsvp_place) as TextView).text = "${plan.place ?: ""}" + if (address != null && !address.isBlank()) "\n$address" else ""
        view.findViewById<View>(R.id.rsvp_place).setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                // Tapping does nothing when googleUrl is null.
                plan.googleUrl?.let { url -> showInMaps(url.uri) }
            }
        })
        val distance = plan.distance
        // Distance shows only alongside the place row and only when it is non-null and not blank.
        view.findViewById<View>(R.id.rsvp_place_distance).showIf((place != null || address != null) && distance != null && !distance.isBlank())
        (view.findViewById(R.id.rsvp_place_distance) as TextView).text = plan.distance

        val note = plan.description?.trim()?.removeSurrounding("\n")
        (view.findViewById(R.id.rsvp_note) as TextView).textIfPresent(note)

        (view.findViewById(R.id.rsvp_host_name) as TextView).text = resource.stringf[R.string.rsvp_hostedby](plan.owner?.firstName.orEmpty())
        // Owner photo. A null owner passes a null URL, which errorAndPlaceholder is applied to.
        picasso.load(plan.owner?.userPhotoUrl()).errorAndPlaceholder().into(view.findViewById(R.id.rsvp_host_photo) as CircleImageView)

        // The current user's photo beside the comment input.
        picasso.load(viewModel.currentUser.userPhotoUrl()).errorAndPlaceholder().into(view.findViewById(R.id.rsvp_comment_user_photo) as  CircleImageView)

        // The host photo and the host name both go through openOwnerProfile, which skips
        // navigation for the user's own plans.
        view.findViewById<View>(R.id.rsvp_host_photo).setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                openOwnerProfile(plan)
            }
        })
        view.findViewById<View>(R.id.rsvp_host_name).setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                openOwnerProfile(plan)
            }
        })
    }

    /**
     * A null meta hides every action. The actions row is shown when at least one of invite or
     * share is allowed.
     */
    fun displayPlanActions(view: View, plan: Plan, planCache: PlansPage) {
        view.findViewById<View>(R.id.rsvp_edit).showIf(plan.meta?.can_update ?: false)

        view.findViewById<View>(R.id.rsvp_share).showIf(plan.meta?.can_share ?: false)

        view.findViewById<View>(R.id.rsvp_invite).showIf(plan.meta?.can_invite ?: false)

        view.findViewById<View>(R.id.rsvp_actions_layout).showIf(plan.meta?.can_invite == true || plan.meta?.can_share == true)

        view.findViewById<View>(R.id.rsvp_invite).setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                activity?.let {
                    it.startActivity(Intent(it, PlanInviteActivity::class.java).let {
                        it.putExtra("plan-invite-id-key", plan.id)
                        it.putExtra("plan-invite-cache-key", planCache.name)
                        it
                    })
                }
            }
        })

        // The share title string is passed twice, in two of the picker's arguments.
        view.findViewById<View>(R.id.rsvp_share).setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                activity?.let {
                    it.showSharePicker(planShareLink(plan), resource.string[R.string.plans_share_title], resource.string[R.string.plans_share_title])
                }
            }
        })
    }

    fun setupScrollBehavior(view: View) {
        // The comparison is strict. At scrollY equal to 64dp the title and shadow stay hidden and
        // the toolbar stays transparent; one pixel further turns them on and makes it white.
        val scrolledMinHeight = 64.dp
        (view.findViewById(R.id.rsvp_scrollview) as NestedScrollView).setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
            view.findViewById<View>(R.id.toolbar_title).showIf(scrollY > scrolledMinHeight)
            view.findViewById<View>(R.id.toolbar_shadow).showIf(scrollY > scrolledMinHeight)
            view.findViewById<View>(R.id.toolbar).setBackgroundColor(resource.color[if (scrollY > scrolledMinHeight) R.color.white else R.color.transparent].toInt())
        })
    }

    /**
     * Rebuilds the comment list from plan.comments on every Success, with the newest first by
     * createdAt.
     */
    fun populateCommentsView(view: View, plan: Plan) {
        val currentUserId = viewModel.currentUser.id()

        val inflater = LayoutInflater.from(view.context)
        (view.findViewById(R.id.rsvp_comments_list) as LinearLayout).apply {
            val comments = plan.comments ?: emptyList()
            // The plan owner may delete any comment. Otherwise only the comment's sender may (see
            // isCommentSender).
            val canDelete = plan.owner?.id() == currentUserId
            // Each rebuild takes a new generation number before clearing, and every row posted
            // below compares against it. For example, if rebuild 1 posts 3 rows and rebuild 2 runs
            // before they execute, commentsGeneration is 2, so the 3 stale rows are skipped.
            val generation = ++commentsGeneration
            removeAllViews()

            // Every row is inflated and added in its own animation callback, so the list fills
            // over following frames rather than within this call.
            comments.sortedByDescending { it.createdAt }.forEach { comment ->
                ViewCompat.postOnAnimation(this, {
                    if (generation == commentsGeneration) addView((inflater.inflate(R.layout.item_rsvp_comment, this, false) as RevealViewGroup).apply {
                        picasso.load(comment.sender?.userPhotoUrl()).errorAndPlaceholder().into(findViewById(R.id.rsvp_comment_item_photo) as CircleImageView)

                        // The profile tap is attached only when the viewer is neither the plan
                        // owner nor the comment's sender.
                        if (!canDelete && comment.sender?.id != currentUserId) {
                            findViewById<View>(R.id.rsvp_comment_item_photo).setOnClickListener(object : DebouncingOnClickListener() {
                                override fun doClick(v: View) {
                                    activity?.let { activity ->
                                        activity.startActivity(Intent(activity, ProfileActivity::class.java).let {
                                            it.putExtra("profile-activity-id", comment.sender?.id())
                                            it
                                        })
                                    }
                                }
                            })
                        }

                        (findViewById(R.id.rsvp_comment_item_sender) as TextView).text = comment.sender?.firstName
                        (findViewById(R.id.rsvp_comment_item_body) as TextView).text = comment.body
                        (findViewById(R.id.rsvp_comment_item_date) as RelativeTimeTextView).setReferenceTime(
                                DateTime.parse(comment.updatedAt).withZone(DateTimeZone.getDefault()).millis
                        )

                        val isCommentSender = currentUserId == comment.sender?.id()
                        // The second argument is true only for the plan owner or the comment's
                        // author.
                        initialize(comment.id(), canDelete || isCommentSender, false, object: RevealViewGroup.Callback {
                            // Both callbacks are deliberate no-ops.
                            override fun onRevealedChanged(hasBecomeRevealed: Boolean) = Unit
                            override fun onClick(v: RevealViewGroup) = Unit
                        })

                        revealedView().setOnClickListener(object : DebouncingOnClickListener() {
                            override fun doClick(v: View) {
                                // Changes the row's state before the delete request is sent. On
                                // success, the view model removes the comment from the plan and
                                // the repository. Errors are only logged.
                                changeState(false, true)
                                viewModel.deleteComment(comment, plan).bindToLifecycle(view).subscribe(
                                        {  },
                                        { safeLog(it) }
                                )
                            }
                        })
                    })
                })
            }
        }
    }

    /**
     * Fills the shared empty view for a plan that returned 404. Its action closes this screen and
     * opens NewPlanActivity.
     */
    fun showMissingPlanView(view: View) {
        (view.findViewById(R.id.rsvp_error_title) as TextView).setText(R.string.rsvp_error_missing_title)
        (view.findViewById(R.id.rsvp_error_subtitle) as TextView).setText(R.string.rsvp_error_missing_subtitle)

        (view.findViewById(R.id.rsvp_error_action_title) as TextView).setText(R.string.plans_empty_action)
        (view.findViewById(R.id.rsvp_error_action) as FrameLayout).setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                activity?.finish()
                // finish() only schedules the close, so the activity is still available here to
                // start the new screen.
                activity?.let { activity ->
                    activity.startActivity(Intent(activity, NewPlanActivity::class.java))
                }
            }
        })
    }

    /**
     * The retry button calls refreshedPlan again. Its result arrives through the planState
     * subscription made in onAttach.
     */
    fun showError(view: View, planId: String) {
        (view.findViewById(R.id.rsvp_error_title) as TextView).setText(R.string.rsvp_error_failed_title)
        (view.findViewById(R.id.rsvp_error_subtitle) as TextView).setText(R.string.rsvp_error_failed_subtitle)

        (view.findViewById(R.id.rsvp_error_action_title) as TextView).setText(R.string.rsvp_error_failed_action)
        (view.findViewById(R.id.rsvp_error_action) as FrameLayout).setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                viewModel.refreshedPlan(planId)
            }
        })
    }

    /**
     * Set by the first tap on the response label. Every listener attached across re-renders reads
     * and writes this same field.
     */
    private var clickedToChangeResponse = false

    /**
     * Publishes the change through the shared RSVP event first, then posts it. A failed post only
     * shows a toast.
     */
    fun updateRsvp(view: View, plan: Plan, status: RsvpStatus) {
        viewModel.updateRsvp(plan, status)
        viewModel.postRsvp(plan.id(), status).bindToLifecycle(view).subscribe(
                { emptyAction() },
                { toast("Changing of the RSVP status failed") }
        )
    }

    /**
     * Tapping one's own plan does nothing. Otherwise ProfileActivity opens with the owner's id.
     */
    fun openOwnerProfile(plan: Plan) {
        if (plan.owner?.id() != viewModel.currentUser.id()) {
            activity?.let { activity ->
                activity.startActivity(Intent(activity, ProfileActivity::class.java).let {
                    it.putExtra("profile-activity-id", plan.owner?.id())
                    it
                })
            }
        }
    }

    /**
     * Returns the activity component unchanged, so the controller and its activity share one
     * graph.
     */
    override fun createControllerComponent(activityComponent: RsvpActivityComponent) = activityComponent
}
