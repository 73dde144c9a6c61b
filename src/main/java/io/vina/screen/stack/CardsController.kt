/*
 * Hosts the stack screen: an app bar, a community picker drawer that slides down, a loading area
 * and a content area, the last three each driven by its own child router. Once the picker reports
 * an active community, the loading router is dropped, the title is set and the empty-stack buttons
 * are wired. On attach it emits on showCardsController whether the current user has a location,
 * which swaps the content between the card stack and a location prompt. isCommunityPickerVisible
 * is the one toggle state shared by the app bar click, back handling and the title logic.
 */
package io.vina.screen.stack

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bluelinelabs.conductor.RouterTransaction
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import io.reactivex.subjects.PublishSubject
import io.vina.R
import io.vina.activity.ActivityComponent
import io.vina.base.VinaController
import io.vina.extensions.DebouncingOnClickListener
import io.vina.extensions.root
import io.vina.extensions.safeLog
import io.vina.model.Community
import io.vina.permissions.PermissionRequest
import io.vina.screen.communitypicker.CommunityPickerController
import io.vina.screen.loading.LoadingController
import io.vina.screen.root.TaggedController
import io.vina.screen.settings.activity.SettingsActivity
import io.vina.screen.stack.location.StackLocationController
import io.vina.service.user.UserProvider
import io.vina.shared.ConductorPermissionDispatcher
import io.vina.shared.IntentUtils
import io.vina.shared.showSharePicker
import javax.inject.Inject

/**
 * A process-wide subject with no payload. StackController debounces its emissions and reloads the
 * deck, so a community change anywhere can ask for a fresh deck.
 */
val communitySelected by lazy { PublishSubject.create<Unit>() }

class CardsController : VinaController<ActivityComponent, ActivityComponent>(null), TaggedController {

    override val layoutId = R.layout.screen_cards

    @Inject
    lateinit var userProvider: UserProvider

    /**
     * The same instance is the drawer router's root and the source of the activeCommunity events
     * subscribed in onCreateView.
     */
    private val communitiesController = CommunityPickerController()

    private val locationRequest: PermissionRequest by lazy {
        PermissionRequest.create(ConductorPermissionDispatcher(this), ACCESS_FINE_LOCATION)
    }

    lateinit var loading: ViewGroup
    lateinit var drawer: ViewGroup
    lateinit var content: ViewGroup
    lateinit var appBarTitle: TextView
    lateinit var appBarDropDown: ImageView
    lateinit var appBar: LinearLayout

    /**
     * True while the drawer is slid down. Only toggleDrawer changes it.
     */
    private var isCommunityPickerVisible = false
    private var activeCommunity: Community? = null

    /**
     * true puts StackController in the content area and false puts StackLocationController there.
     * It is subscribed in onAttach.
     */
    val showCardsController: PublishSubject<Boolean> = PublishSubject.create()

    companion object {
        const val TAG = "io.vina.screen.stack.CardsController"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val view = super.onCreateView(inflater, container)
        appBar = view.findViewById(R.id.app_bar_content)
        drawer = view.findViewById(R.id.drawer)
        content = view.findViewById(R.id.content)
        loading = view.findViewById(R.id.cards_controller_loading)
        appBarTitle = view.findViewById(R.id.app_bar_title)
        appBarDropDown = view.findViewById(R.id.screen_cards_app_bar_drop_down)

        appBar.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                toggleDrawer()
            }
        })

        // The drawer can only be parked above the screen once it has a measured height. So this
        // waits for the first pre-draw, moves the drawer up by its own height and removes itself,
        // so later layouts don't move it again. If the height is still zero at that point, the
        // drawer stays where it is.
        view.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                if (drawer.height > 0) {
                    drawer.y = -drawer.height.toFloat()
                }
                view.viewTreeObserver.removeOnPreDrawListener(this)
                return true
            }
        })

        getChildRouter(loading).root(LoadingController())
        getChildRouter(drawer).root(communitiesController)

        // Each active community update refreshes the title, removes the spinner and rebinds the
        // empty-stack buttons. Errors are only logged.
        communitiesController.activeCommunity
                .bindToLifecycle(this).subscribe({
                    onActiveCommunityObtained(it)
                }, {
                    safeLog(it)
                })
        return view
    }

    override fun onInject(component: ActivityComponent) = component.inject(this)

    override fun onAttach(view: View) {
        super.onAttach(view)

        val contentRouter = getChildRouter(content)

        // This must subscribe before the onNext below, because a PublishSubject does not replay
        // and an earlier emission would be lost. Both branches replace the content router's root,
        // so each emission swaps the whole content child.
        showCardsController
                .bindToLifecycle(view).subscribe({ show ->
                    if (show) {
                        contentRouter.root(StackController())
                        showTutorialOnFirstRun(view.context)
                    } else {
                        contentRouter.root(StackLocationController())
                    }
                }, {
                    safeLog(it)
                })

        val userLocation = userProvider.currentUser?.location
        // The content choice depends only on the stored user location. For example, a current user
        // with no location yet gets StackLocationController.
        locationRequest.executeCheck()
        showCardsController.onNext(userLocation != null)
    }

    private fun showTutorialOnFirstRun(context: Context) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        // The flag is written right after emitting, so the tutorial event fires only on the first
        // stack display until app preferences are cleared.
        if (!prefs.getBoolean("first_tutorial_shown", false)) {
            stackTutorialEvent.onNext(true)
            prefs.edit().putBoolean("first_tutorial_shown", true).apply()
        }
    }

    /**
     * Back closes an open picker and is consumed. Otherwise it is left to the parent.
     */
    override fun handleBack(): Boolean {
        if (isCommunityPickerVisible) {
            toggleDrawer()
            return true
        } else {
            return false
        }
    }

    private fun onActiveCommunityObtained(active: Community) {
        activeCommunity = active

        // While the picker is open the title shows the pick-community prompt, so it is left alone
        // here. toggleDrawer restores the name on closing.
        if (!isCommunityPickerVisible) {
            appBarTitle.text = active.name
        }
        // kill the progress indicator
        removeChildRouter(getChildRouter(loading))

        applyEmptyStackContent(active)
    }

    private fun applyEmptyStackContent(active: Community) {
        // The name is matched without regard to case, and a null name counts as not the vina
        // community.
        val isVinaCommunity = active.name?.equals("vina community", ignoreCase = true) ?: false

        // Each button is looked up among the current content child's views and may be absent, in
        // which case its binding is skipped.
        val joinCommunity = content.findViewById<Button>(R.id.join_community_button)
        if (joinCommunity != null) {
            joinCommunity.setText(
                    if (isVinaCommunity)
                        R.string.cards_stack_empty_join else R.string.cards_stack_empty_vina_community)
            joinCommunity.setOnClickListener(object : DebouncingOnClickListener() {
                override fun doClick(v: View) = toggleDrawer()
            })
        }

        val endExpand = content.findViewById<Button>(R.id.stack_end_expand)
        if (endExpand != null) {
            endExpand.setOnClickListener(object : DebouncingOnClickListener() {
                override fun doClick(v: View) {
                    activity?.let { act ->
                        act.startActivity(Intent(act, SettingsActivity::class.java))
                    }
                }
            })
        }

        val endShare = content.findViewById<Button>(R.id.stack_end_share)
        if (endShare != null) {
            endShare.setOnClickListener(object : DebouncingOnClickListener() {
                override fun doClick(v: View) {
                    val context = content.context
                    // The share text is the localized title followed by a store link for the app's
                    // package.
                    val title = context.getString(R.string.dialog_share_title) + " " +
                            IntentUtils.playStoreLink("io.vina")
                    val subtitle = context.getString(R.string.dialog_share_subtitle)
                    context.showSharePicker(title, subtitle)
                }
            })
        }
    }

    /**
     * Flips the picker between open and closed. The drawer slides to y 0 or back up by its height,
     * the drop-down arrow rotates through 180 degrees in the matching direction, and the title
     * switches between the prompt and the community name.
     */
    private fun toggleDrawer() {
        if (isCommunityPickerVisible) {
            // hide
            drawer.animate().y(-drawer.height.toFloat()).start()
            isCommunityPickerVisible = false
            val isVinaCommunity = activeCommunity?.name?.equals("vina community", ignoreCase = true) ?: false
            // The vina community is shown as "VINA". Any other community shows its name, and the
            // title is blank when no community has arrived yet.
            appBarTitle.text = if (isVinaCommunity) "VINA" else activeCommunity?.name

            val valueAnimator = ValueAnimator.ofFloat(0f, 180f)
            valueAnimator.addUpdateListener { valueAnimator -> appBarDropDown.rotation = valueAnimator.animatedValue as Float }
            valueAnimator.start()

        } else {
            // show
            drawer.animate().y(0f).start()
            isCommunityPickerVisible = true

            // Makes sure the drawer router has a root before the drawer is shown.
            if (!getChildRouter(drawer).hasRootController())
                getChildRouter(drawer).setRoot(RouterTransaction.with(CommunityPickerController()))

            val valueAnimator =
                    ValueAnimator.ofFloat(180f, 0f)
            valueAnimator.addUpdateListener { valueAnimator -> appBarDropDown.rotation = valueAnimator.animatedValue as Float }
            valueAnimator.start()

            appBarTitle.text = resources!!.getString(R.string.community_picker_pick_community)
        }
    }

    override fun createControllerComponent(activityComponent: ActivityComponent): ActivityComponent = activityComponent

    override val tag: String get() = TAG }
