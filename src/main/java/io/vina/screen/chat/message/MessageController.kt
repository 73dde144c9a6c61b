/*
 * Runs one conversation screen. It resolves the conversation from its Uri argument, shows a
 * provisional title built from the conversation's own participants, and then replaces it with
 * names from the backend details fetched through Service. A child router under the placeholder
 * holds MessageContentController as its root, and tapping the title either opens a profile or
 * pushes the user controls. conversationUpdatedEvent makes the controller redo the title and
 * details. If the conversation can't be resolved, it shows a toast and finishes the activity.
 */
package io.vina.screen.chat.message

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.widget.AppCompatImageView
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import com.bluelinelabs.conductor.RouterTransaction
import com.calroto.sdk.LayerClient
import com.calroto.sdk.exceptions.LayerException
import com.calroto.sdk.messaging.Conversation
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.squareup.picasso.Picasso
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.vina.R
import io.vina.api.Service
import io.vina.base.VinaController
import io.vina.extensions.DebouncingOnClickListener
import io.vina.extensions.showIf
import io.vina.extensions.toast
import io.vina.model.ConversationDetails
import io.vina.model.ConversationResponse
import io.vina.model.User
import io.vina.screen.chat.domain.LayerManager
import io.vina.screen.chat.message.dagger.MessageActivityComponent
import io.vina.screen.chat.message.dagger.MessageSubcomponent
import io.vina.screen.plans.newplan.NewPlanActivity
import io.vina.screen.profile.ProfileActivity
import io.vina.service.user.UserProvider
import javax.inject.Inject
import me.grantland.widget.AutofitTextView
import studio.welvador.lib.rx.RxSchedulers
import timber.log.Timber

/**
 * Shared across the process: every attached MessageController reacts to each emission, whatever
 * conversation it shows.
 */
val conversationUpdatedEvent = PublishSubject.create<ConversationResponse>()

class MessageController(args: Bundle? = null)
  : VinaController<MessageActivityComponent, MessageSubcomponent>(args) {
  override val layoutId = R.layout.screen_message

  // Set in onInject. MessageContentController reads it as its own component, so it must be set
  // before that child is created.
  lateinit var subcomponent: MessageSubcomponent
  // Starts as an empty list and hands the latest participant list, without the current user, to
  // each new subscriber.
  val conversationParticipants = BehaviorSubject.createDefault(emptyList<User>())

  @Inject lateinit var picasso: Picasso
  @Inject lateinit var layerManager: LayerManager
  @Inject lateinit var userProvider: UserProvider
  @Inject lateinit var schedulers: RxSchedulers
  @Inject lateinit var service: Service
  @Inject lateinit var mixpanel: MixpanelAPI

  constructor(conversationId: Uri) : this(Bundle().apply {
    putParcelable(ConversationKey, conversationId)
  })

  // Resolved once, on first read. A LayerException re-authenticates the current user and yields
  // null. Because lazy keeps that null, onAttach takes the missing-conversation path for this
  // controller's whole lifetime.
  val conversation: Conversation? by lazy {
    try {
      Log.d("CONVR-ID", args?.getParcelable<Uri>(ConversationKey).toString())
      args?.getParcelable<Uri>(MessageController.ConversationKey)?.let { result ->
        val conversation = layerManager.layerClient.getConversation(result)
        Log.d("RESULT", conversation.toString())
        conversation
      }
    } catch (ex: LayerException) {
      val user = userProvider.currentUser
      if (user != null) {
        layerManager.authenticateWithId(user)
      }
      null
    }
  }

  override fun createControllerComponent(activityComponent: MessageActivityComponent) =
    activityComponent.newMessageSubcomponent()

  override fun onInject(component: MessageSubcomponent) {
    subcomponent = component
    component.inject(this)
  }

  override fun onAttach(view: View) {
    super.onAttach(view)

    val conversation = this.conversation
    if (conversation != null) {
      val currentUsersLayerUsername = userProvider.currentUser?.layerUsername
      setupDefaultTitle(conversation, currentUsersLayerUsername, view)
      // The backend id is the last path segment of the Layer conversation URI
      getConversationDetails(view, conversation.id.toString().replace('/', ' ').split(' ').last())
      view.findViewById<AppCompatImageView>(R.id.app_bar_back).setOnClickListener({
        getActivity()?.finish()
      })

      val childRouter = getChildRouter(view.findViewById<FrameLayout>(R.id.placeholder))

      // The child router survives detach and reattach, so the content controller is set as root
      // only the first time.
      if (!childRouter.hasRootController()) {
        childRouter.setRoot(RouterTransaction.with(MessageContentController(conversation.id)))
      }

      conversationUpdatedEvent
        .bindToLifecycle(this)
        .subscribe {
          mixpanel.track("Add to Chat")
          val conversation = layerManager.layerClient.getConversation(Uri.parse("layer:///conversations/${it.id}"))
          setupDefaultTitle(conversation, currentUsersLayerUsername, view)
          it.id?.let {
            getConversationDetails(view, it)
          }
        }

      view.findViewById<AppCompatImageView>(R.id.report_issue).showIf(false)

      view.findViewById<AppCompatImageView>(R.id.report_issue).setOnClickListener(object : DebouncingOnClickListener() {
        override fun doClick(v: View) {
          LayerClient.sendLogs(layerManager.layerClient, getActivity())
        }
      })
    } else {
      handleMissingConversation()
    }

  }

  private fun setupDefaultTitle(conversation: Conversation, currentUsersLayerUsername: String?, view: View) {

    // Named participants only, leaving out one fixed user id and the current user
    val participantNames = conversation.participants.filter { it.displayName != null && it.userId != "bwvtPmIFPz" && it.userId != currentUsersLayerUsername }.map { it.displayName }.sorted()
    // For example, participants Zoe and Amy give "Amy, Zoe 〉".
    view.findViewById<AutofitTextView>(R.id.title).text = "${participantNames.joinToString(", ")} 〉"
  }

  // Fetches on the IO scheduler and delivers on main. Errors are only logged, which leaves the
  // default title in place.
  fun getConversationDetails(view: View, conversationId: String) {
    service.getConversation(conversationId).compose(schedulers.fromIoToMainForSingle())
      .bindToLifecycle(view)
      .subscribe(Consumer {
        setupTitle(it, view)
      }, Consumer {
        Timber.e(it)
      })
  }

  // Assigned only inside setupTitle, so invoking it before the first details response throws
  // UninitializedPropertyAccessException.
  lateinit var showUsersController: () -> Unit

  fun setupTitle(response: ConversationDetails, view: View) {
    val user = userProvider.currentUser
    val currentUserId = user?.id

    val childRouter = getChildRouter(view.findViewById<FrameLayout>(R.id.placeholder))

    // Drops null entries and the current user. A null users field skips the title, participant and
    // button updates below.
    val users = response.users?.filter { it?.id != currentUserId }?.filterNotNull()

    if (users != null) {
      // First names Ben and Ana give "Ana, Ben 〉"; users with no first name are left out.
      view.findViewById<AutofitTextView>(R.id.title).text = "${users.sortedBy { it.firstName }.mapNotNull { it.firstName }.joinToString(", ")} 〉"
      conversationParticipants.onNext(users)

      view.findViewById<AutofitTextView>(R.id.title).setOnClickListener(object : DebouncingOnClickListener() {
        override fun doClick(v: View) {
          // Reacts only while the content controller is the sole entry, so a tap made while
          // another controller is pushed does nothing.
          if (childRouter.backstackSize == 1) {
            // With one other user, the tap opens that user's profile directly; with more, it
            // pushes the user controls.
            if (users.size == 1) {
              navigateToUserProfile(users.first())
            } else {
              getChildRouter(view.findViewById<FrameLayout>(R.id.placeholder)).pushController(RouterTransaction.with(MessageUsersControlsController(args)))
            }
          }
        }
      })

      view.findViewById<AppCompatImageView>(R.id.create_plans).setOnClickListener(object : DebouncingOnClickListener() {
        override fun doClick(v: View) {
          getActivity()?.let {
            val intent = Intent(it, NewPlanActivity::class.java)
            // Pre-fills the new plan with the ids of everyone shown in the title.
            intent.putExtra("new-plan-people", users.map { it.id() }.toTypedArray())
            it.startActivity(intent)
          }
        }
      })
    }

    showUsersController = {
      childRouter.pushController(RouterTransaction.with(MessageParticipantsController(response)))
    }
  }

  fun navigateToUserProfile(user: User) {
    getActivity()?.let {
      val intent = Intent(it, ProfileActivity::class.java)
      intent.putExtra("profile-activity-id", user.id)
      it.startActivity(intent)
    }
  }

  private fun handleMissingConversation() {
    toast("Whoops, seems like this conversation hasn't been synced yet!")
    getActivity()?.finish()
  }

  companion object {
    const val ConversationKey = "conversationId"
  }

}
