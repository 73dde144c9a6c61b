/*
 * Shows the screen for a match with another user, whose avatar, first name and username come from
 * the controller's args bundle. Each attach puts a loading controller over the screen. It then
 * creates a conversation with that user, or reuses one kept from an earlier attach, counts the
 * match on the current user once, and fills in both avatars and the greeting text. Only once a
 * conversation id is known does setupView hide the loading overlay and wire the skip and "now"
 * buttons. The injected fields are lateinit, so onInject must have run before onAttach reads them.
 */
package io.vina.screen.stack.ditto

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import com.bluelinelabs.conductor.RouterTransaction
import com.squareup.picasso.Picasso
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import io.vina.R
import io.vina.api.Service
import io.vina.base.VinaController
import io.vina.extensions.DebouncingOnClickListener
import io.vina.extensions.beGone
import io.vina.extensions.beVisible
import io.vina.model.ConversationResponse
import io.vina.screen.chat.domain.CreateConversation
import io.vina.screen.chat.domain.DeferredConversationSync
import io.vina.screen.home.HomeView
import io.vina.screen.home.mainView
import io.vina.screen.loading.LoadingController
import io.vina.screen.stack.ditto.dagger.DittoScreenActivityComponent
import io.vina.screen.stack.ditto.dagger.DittoScreenSubcomponent
import io.vina.service.user.UserService
import javax.inject.Inject
import studio.welvador.lib.extensions.CircleTransform
import studio.welvador.lib.rx.RxSchedulers

class DittoController(args: Bundle? = null) : VinaController<DittoScreenActivityComponent, DittoScreenSubcomponent>(args) {
    @Inject internal lateinit var createConversation: CreateConversation
    @Inject internal lateinit var picasso: Picasso
    @Inject internal lateinit var schedulers: RxSchedulers
    @Inject internal lateinit var service: Service
    @Inject internal lateinit var syncConversation: DeferredConversationSync
    @Inject internal lateinit var userService: UserService

    override val layoutId = R.layout.screen_ditto

    // Kept once the conversation is made and the match counted, so that coming back to the screen
    // (after another app, or a rotation) neither asks for another conversation nor counts again.
    private var conversationId: String? = null
    /**
     * Set only in the success callback of the user update. If that update fails or is disposed
     * first, this stays false and the next attach tries again.
     */
    private var matchCounted = false

    override fun createControllerComponent(activityComponent: DittoScreenActivityComponent) =
            activityComponent.newDittoScreenSubcomponent()

    override fun onInject(component: DittoScreenSubcomponent) = component.inject(this)

    override fun onAttach(view: View) {
        super.onAttach(view)

        view.findViewById<Toolbar>(R.id.toolbar).run {
            navigationIcon = ContextCompat.getDrawable(context, R.drawable.ic_arrow_back_black_24dp)
            setNavigationOnClickListener {
                activity?.finish()
            }
        }

        val otherAvatar = args.getString("dittor_activity_other_avatar")
        val otherFirstname = args.getString("dittor_activity_other_firstname")
        val otherUsername = args.getString("dittor_activity_other_username")

        // The loading controller is the root of a child router inside the ditto_loading frame. It
        // stays visible until setupView runs or the conversation request fails.
        getChildRouter(view.findViewById<FrameLayout>(R.id.ditto_loading)).setRoot(RouterTransaction.with(LoadingController()))
        view.findViewById<FrameLayout>(R.id.ditto_loading).beVisible()

        // setupView returns Unit, which is never null, so the elvis branch runs only when no
        // conversation id is kept. A kept id skips the network request entirely.
        conversationId?.let { setupView(it, view) } ?: createConversation
                .create { participants = listOf(otherUsername, "bwvtPmIFPz") }
                .compose(schedulers.fromIoToMainForSingle<ConversationResponse>())
                .bindToLifecycle(view)
                .subscribe({
                    // A response with a null id neither stores an id nor calls setupView. The
                    // loading overlay then stays visible and the buttons get no listeners.
                    val conversationId = it.id
                    if (conversationId != null) {
                        this.conversationId = conversationId
                        setupView(conversationId, view)
                    }
                }, {
                    // On failure only the overlay is hidden; the buttons are left without the
                    // listeners that setupView would add.
                    view.findViewById<FrameLayout>(R.id.ditto_loading).beGone()
                })

        // The subscription is disposed with the view; a match not yet counted is counted at the
        // next attach.
        if (!matchCounted) userService
                .updateCurrentUser { it.matchesCount += 1 }
                .compose(schedulers.fromIoToMainForCompletable())
                .bindToLifecycle(view)
                .subscribe { matchCounted = true }

        // Both avatars are loaded again on every attach and cropped by CircleTransform.
        picasso.load(otherAvatar).transform(CircleTransform()).into(view.findViewById<AppCompatImageView>(R.id.ditto_other_avatar))

        picasso.load(userService.currentUser?.avatarUrl)
                .transform(CircleTransform())
                .into(view.findViewById<AppCompatImageView>(R.id.ditto_me_avatar))

        // The other user's first name fills the wantToMeetFormat string resource.
        view.findViewById<TextView>(R.id.ditto_meet_text).text = view.context.getString(R.string.wantToMeetFormat, otherFirstname)
    }

    /**
     * id is the conversation id, captured by the "now" button so that it can sync that
     * conversation later.
     */
    private fun setupView(id: String, view: View) {
        view.findViewById<FrameLayout>(R.id.ditto_loading).beGone()

        view.findViewById<Button>(R.id.ditto_button_skip).setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                activity?.finish()
            }
        })

        view.findViewById<Button>(R.id.ditto_button_now).setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                // finish() only asks the activity to close, so the same click still sends
                // HomeView.Chat to mainView and starts the sync for this conversation.
                activity?.finish()
                mainView.onNext(HomeView.Chat)

                syncConversation.justSync(id)
            }
        })
    }
}
