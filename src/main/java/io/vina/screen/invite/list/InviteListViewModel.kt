/*
 * Builds a screen that lists device contacts who are not yet on the remote contact list, so the
 * user can invite them. In onBindView, the remote list is fetched first, then the device contacts,
 * and the filtered result is pushed into the contacts subject. A second subscription to that
 * subject hides the loader and draws either the list or the empty state. Tapping a contact records
 * an invitation time and saves it remotely. The save callback then removes that contact from the
 * subject, which redraws the screen.
 */
package io.vina.screen.invite.list

import android.databinding.ViewDataBinding
import android.support.v7.widget.AppCompatImageView
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.bluelinelabs.conductor.RouterTransaction
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.squareup.picasso.Picasso
import com.trello.rxlifecycle2.kotlin.bindToLifecycle

import io.reactivex.subjects.BehaviorSubject
import io.vina.R
import io.vina.base.ListItem
import io.vina.base.RecyclerListView
import io.vina.base.showAs
import io.vina.databinding.ScreenInviteListBinding
import io.vina.extensions.DebouncingOnClickListener
import io.vina.extensions.safeLog
import io.vina.model.VinaContact
import io.vina.screen.home.HomeController
import io.vina.screen.invite.list.domain.LocalContacts
import io.vina.screen.list.domain.RemoteContacts
import io.vina.screen.loading.LoadingController

import java.util.Date

import javax.inject.Inject

import studio.welvador.lib.dagger.ControllerScope
import studio.welvador.lib.extensions.CircleTransform
import studio.welvador.lib.extensions.getRandomPlaceholder
import studio.welvador.lib.rx.update
import studio.welvador.lib.viewmodel.lifecycle.RxDataBindingViewModel

import timber.log.Timber

/**
 * Scoped to the controller, so one instance serves that controller's view bindings.
 */
@ControllerScope
class InviteListViewModel @Inject constructor(
  private val controller: InviteListController,
  private val localContacts: LocalContacts,
  private val remoteContacts: RemoteContacts,
  private val picasso: Picasso,
  val mixpanel: MixpanelAPI
) : RxDataBindingViewModel() {

  /**
   * Not seeded, so subscribers receive a value only once contacts have loaded; later subscribers,
   * including the one set up in onBindView, receive the latest list at once.
   */
  val contacts = BehaviorSubject.create<List<VinaContact>>()

  override fun createDataBinding(view: View): ViewDataBinding = ScreenInviteListBinding.bind(view)

  override fun onBindView(view: View) {
    super.onBindView(view)

    // The loader stays up until the contacts subscriber or showLoadingError removes it.
    showLoader(view)

    // Each remote emission triggers one device-contacts load, and the two lists are paired so the
    // next step can compare them.
    remoteContacts.get()
        .bindToLifecycle(view)
        .flatMap { remote ->
          localContacts.loadContact()
              .map { remote to it }
        }
        // Keep only device contacts that are not already on the remote list
        .map { (remote, device) ->
          device.filter {
            // Uses List.contains, so matching depends on VinaContact's equality, not on any single
            // id field.
            !remote.contains(it)
          }
        }
        .subscribe(contacts::onNext, { showLoadingError(view, it) })

    // The debouncing listener keeps rapid double taps from running the navigation twice.
    view.findViewById<Button>(R.id.finish).setOnClickListener(object : DebouncingOnClickListener() {
      override fun doClick(v: View) {
        onFinish()
      }
    })

    // Every emission hides the loader and redraws either the empty state or the whole list.
    contacts
          .bindToLifecycle(view)
          .subscribe({ list ->
            hideLoader(view)

            if (list.isEmpty()) {
              showEmptyState(view)
            } else {
              hideEmptyState(view)

              // Rebuilds every row from the emitted list rather than patching the rows already
              // shown.
              view.findViewById<RecyclerListView>(R.id.recycler).show(list.map {
                contactItemView(it)
              })
            }
          }, ::safeLog)
  }

  fun showLoader(view: View) {
    // Mounts a LoadingController as the root of a child router inside the loader frame.
    controller.getChildRouter(view.findViewById<FrameLayout>(R.id.loader))
        .setRoot(RouterTransaction.with(LoadingController()))
  }

  fun hideLoader(view: View) {
    // Looks up the child router for the same loader frame and removes it, taking the loading
    // screen with it.
    controller.removeChildRouter(controller.getChildRouter(view.findViewById<FrameLayout>(R.id.loader)))
  }

  fun hideEmptyState(view: View) {
    view.findViewById<View>(R.id.emptyLayout).visibility = View.GONE
  }

  fun showEmptyState(view: View) {
    val emptyLayout = view.findViewById<View>(R.id.emptyLayout)
    emptyLayout.visibility = View.VISIBLE

    // The empty layout is reused here with its button hidden and the "no more contacts" text.
    emptyLayout.findViewById<Button>(R.id.my_vinas_empty_button).visibility = View.GONE

    emptyLayout.findViewById<TextView>(R.id.my_vinas_empty_content)
        .setText(R.string.my_vinas_contacts_empty_no_more)

    picasso.load(R.drawable.my_vinas_contacts_empty)
        .into(emptyLayout.findViewById<ImageView>(R.id.my_vinas_empty_icon))
  }

  fun contactItemView(contact: VinaContact): ListItem =
      R.layout.item_contact.showAs { view ->
        view.setOnClickListener(object : DebouncingOnClickListener() {
          override fun doClick(v: View) {
            onContactClick(contact)
          }
        })

        view.findViewById<TextView>(R.id.contact_name_first).text = contact.firstName
        view.findViewById<TextView>(R.id.contact_name_last).text = contact.lastName

        // A random placeholder shows until the contact's localIcon loads, and the avatar is
        // cropped to a circle.
        Picasso.get()
            .load(contact.localIcon)
            .placeholder(getRandomPlaceholder())
            .transform(CircleTransform())
            .into(view.findViewById<AppCompatImageView>(R.id.contact_avatar))

      }

  fun showLoadingError(view: View, throwable: Throwable) {
    // After a failure, contacts never receives a value, so neither the list nor the empty state is
    // drawn.
    Timber.e(throwable, " Cannot load remoteContacts!")
    hideLoader(view)
  }

  fun onContactClick(localContact: VinaContact) {
    // Mutates the passed contact in place, storing the current time in epoch milliseconds before
    // the save.
    localContact.app_invitation_sent_at = Date().time
    remoteContacts.save(localContact) {
      mixpanel.track("Invited Contact")
      // Removes every row with the same localId and emits the result, so a 3-item list redraws
      // with 2. Removing the last one shows the empty state.
      contacts.update { list ->
        list.filter { it.localId != localContact.localId }
      }
    }
  }

  fun onFinish() {
    // During onboarding, HomeController replaces the whole back stack. Otherwise the router pops
    // back to the tagged account screen.
    if (controller.onboarding) controller.router.setRoot(RouterTransaction.with(HomeController()))
    else controller.router.popToTag("io.vina.screen.account.AccountController")
  }
}
