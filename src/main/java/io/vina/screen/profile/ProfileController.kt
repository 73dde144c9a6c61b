/*
 * Renders a user's profile and wires up its actions. In onAttach, ProfileController subscribes to
 * the view model's profile state. Initial starts a load, Success fills every section through
 * showProfile and its helpers, and Error shows a retry panel that calls getProfile again. The
 * bottom area depends on how the profile was reached: from the card stack, as a stranger, or as
 * the current user. The stack and stranger options play a fading decision overlay before acting.
 * profileUpdate reloads the current user's own profile when emitted, and extendedProfileTutorial
 * is emitted from the options menu.
 */
package io.vina.screen.profile

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v4.widget.NestedScrollView
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.squareup.picasso.Picasso
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import com.yuyakaido.android.cardstackview.SwipeDirection
import de.hdodenhof.circleimageview.CircleImageView
import io.vina.R
import io.vina.base.HorizontalRecyclerListView
import io.vina.base.ListItem
import io.vina.base.VinaVMController
import io.vina.extensions.DebouncingOnClickListener
import io.vina.extensions.State
import io.vina.extensions.beGone
import io.vina.extensions.beVisible
import io.vina.extensions.dp
import io.vina.extensions.emptyEvent
import io.vina.extensions.event
import io.vina.extensions.activity
import io.vina.extensions.root
import io.vina.extensions.safeLog
import io.vina.extensions.sealed
import io.vina.extensions.showIf
import io.vina.extensions.withActivity
import io.vina.model.InstagramPhotos
import io.vina.model.Maybe
import io.vina.model.QuizResult
import io.vina.model.User
import io.vina.screen.faq.FaqActivity
import io.vina.screen.loading.LoadingView
import io.vina.screen.plans.newplan.NewPlanActivity
import io.vina.screen.profile.dagger.ProfileActivityComponent
import io.vina.screen.profile.dagger.ProfileControllerComponent
import io.vina.screen.profile.instagram.instagramPhotoItemViewType
import io.vina.screen.profile.overlays.EditOptionController
import io.vina.screen.profile.overlays.StackOptionsController
import io.vina.screen.stack.ditto.activity.DittoScreenActivity
import io.vina.screen.stack.menu.CardMenu
import io.vina.screen.stack.menu.reportDialog
import io.vina.screen.stack.stackReportEvent
import io.vina.screen.stack.stackSwipeEvent
import io.vina.shared.view.CommunityView
import me.grantland.widget.AutofitTextView
import studio.welvador.lib.extensions.CircleTransform

/**
 * Signals that the current user's profile changed; onAttach reloads on it only when the profile
 * shown is the current user's.
 */
val profileUpdate = emptyEvent()
/**
 * Receives true when the options menu's tutorial entry is chosen.
 */
val extendedProfileTutorial = event<Boolean>()

/**
 * Reads its user id and stack flag from args, so it must be created with the extras that
 * ProfileActivity passes through.
 */
class ProfileController(args: Bundle? = null)
    : VinaVMController<
        ProfileActivityComponent,
        ProfileControllerComponent,
        ProfileViewModel>(args) {

    override val layoutId = R.layout.screen_profile

    override fun createControllerComponent(activityComponent: ProfileActivityComponent) =
            activityComponent.profileSubcomponent()

    override fun onInject(component: ProfileControllerComponent) {
        component.inject(this)
    }

    override fun onAttach(view: View) {
        super.onAttach(view)

        // These are the same key strings as profileIdKey and profileFromStackKey. A missing id
        // fails below before any view is bound, while a missing stack flag defaults to false.
        val userId = args.getString("profile-activity-id")
        val inStack = args.getBoolean("profile-activity-from-stack", false)
        if (userId == null) {
            throw IllegalArgumentException("userId in ProfileController must not be null!")
        }
        // The back arrow finishes the hosting activity rather than popping this controller.
        view.findViewById<Toolbar>(R.id.toolbar).apply {
            navigationIcon = ContextCompat.getDrawable(context, R.drawable.ic_arrow_back_black_24dp)
            setNavigationOnClickListener { activity?.finish() }
        }

        // Each state change first syncs the loading view and hides the error panel. A retry from
        // showError therefore clears the panel as soon as Loading arrives.
        viewModel.profile.bindToLifecycle(view).subscribe {
            val loadingView: LoadingView = view.findViewById(R.id.profile_loading)
            loadingView.showIf(it == State.Initial || it == State.Loading)
            view.findViewById<View>(R.id.profile_error).beGone()
            when (it) {
                // Initial is the view model's starting value, so a fresh view model starts its
                // first load here.
                State.Initial -> {
                    viewModel.getProfile(userId)
                }
                State.Loading -> Unit
                is State.Success -> {
                    showProfile(view, it.value, inStack)
                }
                is State.Error -> {
                    showError(view, it.error, userId)
                }
            }.sealed
        }

        // For the current user's own profile, reload whenever profileUpdate fires. For anyone
        // else, wait for the outcome of a swipe made from the stranger options, then leave the
        // screen.
        if (viewModel.isCurrentUser(userId)) {
            profileUpdate.bindToLifecycle(view).subscribe {
                viewModel.getProfile(userId)
            }
        } else {
            viewModel.matchUpdated.bindToLifecycle(view).subscribe {
                val (match, user) = it
                // A mutual match opens the ditto screen first, using empty strings for a missing
                // name, username or photo. The activity finishes either way.
                if (match.ditto) {
                    withActivity { startActivity(
                            DittoScreenActivity.invoke(
                                    firstName = match.you?.firstName ?: "",
                                    layerUsername = match.you?.layerUsername ?: "",
                                    avatarUrl = user.userPhotoUrl() ?: "")(this)) }
                }
                activity?.finish()
            }
        }
    }

    // Picks one child controller for the bottom area, and the order of checks matters. A profile
    // opened from the stack gets stack behaviour even if it is also a stranger or the current
    // user, and stranger wins over isMe. Example: inStack=false with stranger=true gives the
    // stranger options, whose swipe goes to the view model rather than the stack.
    fun showBottomActions(user: User, inStack: Boolean, view: ViewGroup) {
        val layout: FrameLayout = view.findViewById(R.id.profile_bottom_content)
        val stranger = user.userMeta?.is_stranger ?: false
        val isMe = viewModel.isCurrentUser(user.id())
        // When none of the three conditions holds, the bottom layout is left as it is and no child
        // router is created.
        if (!(inStack || stranger || isMe)) {
            return
        }
        layout.showIf(inStack || stranger || isMe)
        val router = getChildRouter(layout)
        val controller = when {
            inStack ->
                StackOptionsController {
                    showDecisionOverlay(view, it) {
                        stackSwipeEvent.onNext(it)
                        activity?.overridePendingTransition(R.anim.translate_stay, R.anim.translate_top_to_bottom)
                        activity?.finish()
                    }
                }
            stranger ->
                StackOptionsController {
                    showDecisionOverlay(view, it) {
                        viewModel.matchUser(it, user)
                    }
                }
            isMe -> // from above conditions !(inStack || stranger) -> isMe == true
                EditOptionController()
            else -> {
                throw IllegalStateException("No such option can happen in profile controller stack:$inStack, is:$isMe")
            }
        }
        router.root(controller)
    }

    // Shows the matched-actions row only for another user's profile that is not a stranger, was
    // not opened from the stack, and is already a match. Example: isMyMatch=true, stranger=false,
    // inStack=false and someone else's profile give shouldShow=true; flipping any one of these
    // hides the row.
    fun showMatchedAction(user: User, inStack: Boolean, layout: LinearLayout) {
        val isMyProfile = viewModel.isCurrentUser(user.id())
        val isStranger = user.userMeta?.is_stranger ?: false
        val isSwiped = inStack
        val isMyVina = user.isMyMatch
        val shouldShow = !isMyProfile && !isStranger && !isSwiped && isMyVina
        layout.showIf(shouldShow)
    }

    // Runs on each Success state. It sets up the bottom actions, matched actions, scroll behaviour
    // and toolbar menu before filling the content. The friends list is fetched last to decide
    // whether this user was already added.
    fun showProfile(view: View, user: User, inStack: Boolean) {
        val picasso = Picasso.get()
        showBottomActions(user, inStack, view as ViewGroup)
        showMatchedAction(user, inStack, view.findViewById(R.id.profile_actions_layout))
        observeScroll(view)
        showToolbarMenu(user, view)
        view.findViewById<LinearLayout>(R.id.profile_layout).beVisible()
        view.findViewById<LoadingView>(R.id.profile_loading).beGone()
        // Falls back to the last name when the first name is null. The title stays hidden until
        // observeScroll shows it.
        view.findViewById<Toolbar>(R.id.toolbar)
                .findViewById<TextView>(R.id.toolbar_title).text = user.firstName ?: user.lastName

        // Requests the photo at a size of 220.dp for the circular header image.
        picasso.load(user.userPhotoUrl(220.dp))
                .into(view.findViewById<CircleImageView>(R.id.profile_header_image))

        view.findViewById<TextView>(R.id.profile_header_name).text =
                user.firstName

        view.findViewById<TextView>(R.id.profile_header_location).text =
                viewModel.userLocation(user)

        view.findViewById<TextView>(R.id.profile_header_status).text =
                user.status

        // The about header is shown only for non-empty text; the content view receives the same
        // text either way.
        val about = viewModel.userAbout(user)
        view.findViewById<TextView>(R.id.profile_about_header).run {
            showIf(about.isNotEmpty())
        }

        view.findViewById<TextView>(R.id.profile_about_content).text =
                viewModel.userAbout(user)

        showCoreQuizResults(view, user)
        showQuizResults(view, user.quizResults)

        showGuiltyPleasures(view, user.guiltyPleasure)
        showEmojies(view, user.emojis)
        showSelfLove(view, user.selfLove)
        showSundayActivities(view, user.sundayActivities)

        showCommunities(view, user)
        showInstagramPhotos(view, user)

        // Decides whether this user is already among the current user's friends. An Empty result
        // counts as not added; otherwise any friendship whose friend id equals this user's id
        // counts as added. Errors are only logged, which leaves the add, message and plan actions
        // unwired.
        viewModel.friendsObservable()
                .bindToLifecycle(view)
                .subscribe({
                    when (it) {
                        is Maybe.Empty -> showAddAction(view, user, false)
                        is Maybe.Just ->
                            showAddAction(view, user, it.data.any { it.friend?.id() == user.id() })
                    }
                }, {
                    safeLog(it)
                })
    }

    // Hides the loading view and the content, then shows the error panel. Its action reruns
    // getProfile, whose Loading emission hides this panel again through the onAttach subscriber.
    fun showError(view: View, error: Throwable, userId: String) {
        view.findViewById<LoadingView>(R.id.profile_loading).beGone()
        view.findViewById<LinearLayout>(R.id.profile_layout).beGone()
        view.findViewById<View>(R.id.profile_error).apply {
            beVisible()
            findViewById<TextView>(R.id.profile_error_title).setText(R.string.profile_error_title)
            findViewById<TextView>(R.id.profile_error_subtitle).setText(R.string.profile_error_subtitle)
            findViewById<TextView>(R.id.profile_error_action_title).setText(R.string.profile_error_action)
            findViewById<FrameLayout>(R.id.profile_error_action).setOnClickListener(object : DebouncingOnClickListener() {
                override fun doClick(v: View) {
                    viewModel.getProfile(userId)
                }

            })
        }
    }

    // Only other users' profiles get the options menu. The menu is cleared before inflating, so
    // repeated calls don't add duplicate items. The listener consumes every click, but only
    // profile_menu acts.
    fun showToolbarMenu(user: User, view: View) {
        if (viewModel.isCurrentUser(user.id()).not()) {
            view.findViewById<Toolbar>(R.id.toolbar).apply {
                this.menu.clear()
                this.inflateMenu(R.menu.profile_toolbar_menu)
                this.setOnMenuItemClickListener {
                    when (it.itemId) {
                        R.id.profile_menu -> showOptionsMenu(user, view)
                    }
                    true
                }
            }
        }
    }

    // A null core quiz hides the whole section. Otherwise three text fields take string resource
    // ids and three images load drawable ids through Picasso. Each id comes from the view model's
    // mapping of 0, 1 or any other value.
    fun showCoreQuizResults(view: View, user: User) {
        val core = user.coreQuiz
        if (core == null) {
            view.findViewById<LinearLayout>(R.id.profile_core_quiz_layout)
                    .beGone()
            return
        }
        view.findViewById<LinearLayout>(R.id.profile_core_quiz_layout)
                .beVisible()
        val picasso = Picasso.get()

        view.findViewById<AutofitTextView>(R.id.profile_core_quiz_live_work)
                .setText(viewModel.liveWork(core))

        view.findViewById<AutofitTextView>(R.id.profile_core_quiz_introvert_extrovert)
                .setText(viewModel.introvertExtrovert(core))

        view.findViewById<AutofitTextView>(R.id.profile_core_quiz_plan_spontaneous)
                .setText(viewModel.planSpontaneous(core))

        picasso.load(viewModel.coffeeWine(core))
                .into(view.findViewById<ImageView>(R.id.profile_core_quiz_coffee_wine))

        picasso.load(viewModel.dayNight(core))
                .into(view.findViewById<ImageView>(R.id.profile_core_quiz_day_night))

        picasso.load(viewModel.indoorsOutdoors(core))
                .into(view.findViewById<ImageView>(R.id.profile_core_quiz_indoors_outdoors))

    }

    // A null list hides the section. Rows are cleared before adding, so a reload doesn't duplicate
    // results. An empty list clears the rows but leaves the section's visibility as it was.
    fun showQuizResults(view: View, results: List<QuizResult>?) {
        if (results == null) {
            view.findViewById<LinearLayout>(R.id.profile_quizzes_results)
                    .beGone()
            return
        }

        val layout = view.findViewById<LinearLayout>(R.id.profile_quizzes_results)
        val inflater = LayoutInflater.from(view.context)
        layout.removeAllViews()
        if (results.isNotEmpty()) layout.beVisible()
        results.forEach {
            // Inflating with the parent but without attaching gives the row the parent's layout
            // params; the row is then added explicitly.
            val profileQuizResult = inflater.inflate(R.layout.vt_profile_quiz_result, layout, false)
            layout.addView(profileQuizResult)
            // Title and subtitle are upper-cased; a null name or description leaves the text null.
            profileQuizResult.findViewById<TextView>(R.id.vt_profile_quiz_result_title)
                    .text = it.name?.toUpperCase()
            profileQuizResult.findViewById<TextView>(R.id.vt_profile_quiz_result_subtitle)
                    .text = it.profileDescription?.toUpperCase()
            // Each quiz icon is cropped to a circle.
            Picasso.get().load(it.imageUrl)
                    .transform(CircleTransform())
                    .into(profileQuizResult.findViewById<ImageView>(R.id.vt_profile_quiz_result_icon))
        }
    }

    // This method and the next three differ only in the view ids they hand to showAditionalField,
    // which hides a section whose text is null or empty.
    fun showGuiltyPleasures(view: View, pleasures: String?) {
        val pleasuresLayout = view.findViewById<LinearLayout>(R.id.profile_pleasures_layout)
        val pleasuresContent = view.findViewById<TextView>(R.id.profile_pleasures_content)
        showAditionalField(pleasuresLayout, pleasuresContent, pleasures)
    }

    fun showEmojies(view: View, emojies: String?) {
        val emojiesLayout = view.findViewById<LinearLayout>(R.id.profile_emojies_layout)
        val emojiesContent = view.findViewById<TextView>(R.id.profile_emojies_content)
        showAditionalField(emojiesLayout, emojiesContent, emojies)
    }

    fun showSelfLove(view: View, selfLove: String?) {
        val selfLoveLayout = view.findViewById<LinearLayout>(R.id.profile_selflove_layout)
        val selfLoveContent = view.findViewById<TextView>(R.id.profile_selflove_content)
        showAditionalField(selfLoveLayout, selfLoveContent, selfLove)
    }

    fun showSundayActivities(view: View, sundayActivities: String?) {
        val sundayActivitiesLayout = view.findViewById<LinearLayout>(R.id.profile_sundays_layout)
        val sundayActivitiesContent = view.findViewById<TextView>(R.id.profile_sunday_content)
        showAditionalField(sundayActivitiesLayout, sundayActivitiesContent, sundayActivities)
    }

    fun showAditionalField(layout: ViewGroup, content: TextView, toShow: String?) {
        // A null or empty value hides the whole section. Otherwise the text is set and the
        // section is shown.
        if (toShow == null || toShow.isEmpty()) {
            layout.beGone()
        } else {
            layout.beVisible()
            content.text = toShow
        }
    }


    // Lays out communities in rows of three slots. The container is cleared first so repeated
    // calls don't duplicate rows, and an empty grouping hides both the header and the container.
    // Example: seven communities give rows of 3, 3 and 1.
    fun showCommunities(view: View, user: User) {
        val communities = viewModel.groupCommunities(user)
        val communitiesView = view.findViewById<LinearLayout>(R.id.profile_communities_layout)
        val headerView = view.findViewById<TextView>(R.id.profile_communities_header)
        val inflater = LayoutInflater.from(view.context)
        communitiesView.removeAllViews()
        if (communities.isEmpty()) {
            headerView.beGone()
            communitiesView.beGone()
            return
        }
        headerView.beVisible()
        communitiesView.beVisible()
        communities.forEach {
            val row = inflater.inflate(R.layout.vt_profile_community_item, communitiesView, false)
            communitiesView.addView(row)
            // zip stops at the shorter list. In a last row of one or two communities, the
            // remaining slots are never touched and keep their inflated state.
            it.zip(listOf(row.findViewById<CommunityView>(R.id.vt_profile_community_item_first),
                    row.findViewById<CommunityView>(R.id.vt_profile_community_item_second),
                    row.findViewById<CommunityView>(R.id.vt_profile_community_item_third)))
                    .forEach {
                        val (community, view) = it
                        view.showIf(community != null)
                        if (community != null) {
                            Picasso.get().load(community.imageUrl)
                                    .transform(CircleTransform())
                                    .into(view.icon())
                            view.name().text = community.name
                        }
                    }
        }
    }

    // The section needs all four conditions: showInstagram exactly true, a profile other than the
    // current user's, and both an Instagram token and uid. A null showInstagram counts as false.
    fun showInstagramPhotos(view: View, user: User) {
        val shouldShow = user.showInstagram == true && !viewModel.isCurrentUser(user.id()) && user.instagramAuthToken != null && user.instagramUid != null
        val recyclerParent = view.findViewById<FrameLayout>(R.id.profile_instagram_recycler_parent)
        recyclerParent.showIf(shouldShow)
        if (shouldShow) {
            // An empty picture list or a failed request hides the section again after it was
            // shown.
            viewModel.instagramPhotosSingle(user)
                    .bindToLifecycle(view)
                    .subscribe({ photos ->
                        if (photos.pictures.isEmpty()) {
                            view.findViewById<FrameLayout>(R.id.profile_instagram_recycler_parent).beGone()
                        } else {
                            val recycler: HorizontalRecyclerListView = view.findViewById(R.id.vt_profile_instagram_recycler)
                            recycler.show(mapInstagramPhotos(photos))
                        }
                    }, {
                        view.findViewById<FrameLayout>(R.id.profile_instagram_recycler_parent).beGone()
                    })

        }
    }

    // Turns each picture into a list item built from its thumbnail URL, all sharing one Picasso
    // instance.
    fun mapInstagramPhotos(photos: InstagramPhotos): List<ListItem> {
        val picasso = Picasso.get()
        return photos.pictures.map { instagramPhotoItemViewType(picasso, it.thumbnail.url) }
    }

    // isMyVina comes from the friends check in showProfile. When it is true, no click listener is
    // set on the add layout here. Message and plan are wired in both cases, and the status text
    // and icon follow the flag.
    fun showAddAction(view: View, user: User, isMyVina: Boolean) {
        val picasso = Picasso.get()
        if (!isMyVina) {
            val addLayout = view.findViewById<LinearLayout>(R.id.profile_actions_add)
            addLayout.setOnClickListener(object : DebouncingOnClickListener() {
                override fun doClick(v: View) {
                    viewModel.addFriend(user)
                }

            })
        }

        val messageLayout = view.findViewById<LinearLayout>(R.id.profile_actions_message)
        messageLayout.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                viewModel.openConversation(user)
            }

        })

        val planLayout = view.findViewById<LinearLayout>(R.id.profile_actions_plan)
        // Opens the plan screen with this user's id as the only element of the new-plan-people
        // array.
        planLayout.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                activity?.apply {
                    val intent = Intent(this, NewPlanActivity::class.java)
                    intent.putExtra("new-plan-people", arrayOf(user.id()))
                    startActivity(intent)
                }
            }

        })
        // true shows the "view" text with the my-vina icon; false shows the "add" text with the
        // add icon.
        view.findViewById<TextView>(R.id.profile_actions_status_text).setText(
                when (isMyVina) {
                    true -> R.string.profile_matched_view
                    false -> R.string.profile_matched_add
                })

        picasso.load(when (isMyVina) {
            false -> R.drawable.ic_add_to_vinas_matched_profile
            true -> R.drawable.ic_is_my_vina
        }).into(view.findViewById<AppCompatImageView>(R.id.profile_actions_status_icon))

    }

    // Plays the decision overlay over the profile, then reports the decision. Left picks the skip
    // layout; Right and every other direction pick the hey layout. The overlay fades from alpha 0
    // to 1 over 350 ms. Only when the fade ends is the swipe tracked and onFinish called with the
    // same direction.
    fun showDecisionOverlay(parent: ViewGroup, swipeDirection: SwipeDirection, onFinish: (SwipeDirection) -> Unit) {
        val layoutTemplate = when (swipeDirection) {
            SwipeDirection.Left -> R.layout.screen_stack_extended_overlay_skip
            else -> R.layout.screen_stack_extended_overlay_hey
        }

        // activity is cast to Context for the inflater. The overlay is added on top of the root
        // view passed in as parent.
        val overlay = LayoutInflater.from(activity as Context).inflate(layoutTemplate, parent, false)
        parent.addView(overlay)

        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 350
            addUpdateListener {
                overlay.alpha = it.animatedValue as Float
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) = Unit

                override fun onAnimationEnd(animation: Animator?) {
                    viewModel.trackSwipeDirection(swipeDirection)
                    onFinish(swipeDirection)
                }

                override fun onAnimationCancel(animation: Animator?) = Unit

                override fun onAnimationStart(animation: Animator?) = Unit
            })
        }.start()

    }

    // Starts with a transparent toolbar and a hidden title and shadow, then switches all three
    // once the content scrolls past 280.dp. The test is strict: at a scrollY of exactly 280.dp the
    // toolbar stays transparent, and only beyond it does it turn white with the title and shadow
    // shown.
    fun observeScroll(view: View) {
        val travelSize = 280.dp

        val colorWhite = ContextCompat.getColor(view.context, R.color.white)
        val colorTransparent = ContextCompat.getColor(view.context, R.color.transparent)

        view.findViewById<View>(R.id.toolbar_shadow).beGone()
        view.findViewById<Toolbar>(R.id.toolbar).findViewById<TextView>(R.id.toolbar_title).beGone()
        view.findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(colorTransparent)

        view.findViewById<NestedScrollView>(R.id.profile_contents)
                .setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { scrollView, scrollX, scrollY, oldScrollX, oldScrollY ->
                    view.findViewById<Toolbar>(R.id.toolbar).findViewById<TextView>(R.id.toolbar_title).showIf(travelSize < scrollY)
                    view.findViewById<View>(R.id.toolbar_shadow).showIf(travelSize < scrollY)
                    view.findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(if (travelSize < scrollY) colorWhite else colorTransparent)
                })
    }


    // Opens the card menu as a dialog fragment tagged report_dialog. Its callbacks report, block,
    // open the FAQ screen, and emit true on extendedProfileTutorial.
    fun showOptionsMenu(user: User, view: View) {
        CardMenu(user,
                this::reportClicked,
                this::blockClicked,
                {
                    activity?.let { it.startActivity(Intent(it, FaqActivity::class.java)) }
                },
                {
                    extendedProfileTutorial.onNext(true)
                })
                .show(view.activity.supportFragmentManager, "report_dialog")
    }

    fun reportClicked(menu: CardMenu, user: User) {
        // The context is taken before dismiss, because requireContext throws once the fragment is
        // detached. This lets the report dialog outlive the menu.
        val context = menu.requireContext()
        reportDialog(context) {
            // The reason chosen in the dialog is passed with the user to the view model.
            viewModel.reportUser(user, it)
        }.show()
        menu.dismiss()
    }

    // Blocks the user, notifies the stack through stackReportEvent and closes the profile; the
    // menu is dismissed last.
    fun blockClicked(menu: CardMenu, user: User) {
        viewModel.blockUser(user)
        stackReportEvent.onNext(Unit)
        activity?.finish()
        menu.dismiss()
    }
}
