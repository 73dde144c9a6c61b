/*
 * Fills the Facebook invite screen with contacts and lets the user add them one at a time. On
 * binding, a loading controller sits in the loader frame until the contact stream answers, then
 * either an empty layout or a recycler of contact rows is shown and the loader router is removed.
 * Tapping a row saves it as a remote contact and redraws the list without it. Next opens the
 * contact list or the rights screen, depending on the READ_CONTACTS check.
 */
package io.vina.screen.invite.facebook

import android.Manifest
import android.databinding.ViewDataBinding
import android.support.v7.widget.AppCompatCheckBox
import android.support.v7.widget.AppCompatImageView
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bluelinelabs.conductor.RouterTransaction
import com.squareup.picasso.Picasso
import com.trello.rxlifecycle2.kotlin.bindToLifecycle

import io.vina.R
import io.vina.base.ListItem
import io.vina.base.RecyclerListView
import io.vina.base.showAs
import io.vina.databinding.ScreenInviteFbBinding
import io.vina.extensions.DebouncingOnClickListener
import io.vina.extensions.beGone
import io.vina.extensions.beVisible
import io.vina.model.User
import io.vina.model.VinaContact
import io.vina.permissions.PermissionRequest
import io.vina.screen.invite.facebook.domain.FacebookContacts
import io.vina.screen.invite.list.InviteListController
import io.vina.screen.invite.rights.InviteRightsController
import io.vina.screen.list.domain.RemoteContacts
import io.vina.screen.loading.LoadingController
import io.vina.shared.ConductorPermissionDispatcher
import io.vina.shared.provider.ResourceProvider

import studio.welvador.lib.dagger.ControllerScope
import studio.welvador.lib.viewmodel.lifecycle.RxDataBindingViewModel

import studio.welvador.lib.extensions.getRandomPlaceholder
import studio.welvador.lib.extensions.CircleTransform

import timber.log.Timber

import javax.inject.Inject

@ControllerScope
class InviteFacebookViewModel @Inject constructor(
        private val controller: InviteFacebookController,
        private val facebookContacts: FacebookContacts,
        private val remoteContacts: RemoteContacts,
        private val picasso: Picasso,
        private val resource: ResourceProvider
) : RxDataBindingViewModel() {

	override fun createDataBinding(view: View): ViewDataBinding = ScreenInviteFbBinding.bind(view)

	override fun onBindView(view: View) {
		super.onBindView(view)
		// This loader router is removed in both subscribe callbacks below, so success and failure
		// alike must keep that removal call.
		controller.getChildRouter(view.findViewById<FrameLayout>(R.id.loader)).setRoot(RouterTransaction.with(LoadingController()))
		// Bound to the view's lifecycle so the subscription does not outlive the view.
		facebookContacts.get().bindToLifecycle(view).subscribe({ contacts ->
			if (contacts.isEmpty()) {
				view.findViewById<View>(R.id.emptyLayout).beVisible()
				view.findViewById<TextView>(R.id.intro).beGone()
				view.findViewById<AppCompatCheckBox>(R.id.hideCheckBox).beGone()
				view.findViewById<TextView>(R.id.checkBoxNote).beGone()
				view.findViewById<LinearLayout>(R.id.contentFrame).beGone()
				fillInEmptyLayout(view.findViewById<View>(R.id.emptyLayout))
			} else {
				view.findViewById<LinearLayout>(R.id.contentFrame).beVisible()
				view.findViewById<View>(R.id.emptyLayout).beGone()
				// Each row receives the full list so that a later click can rebuild the list from
				// it.
				view.findViewById<RecyclerListView>(R.id.recycler).show(
                        contacts.map { fbContactItem(it, contacts, view) }
                )
			}
			controller.removeChildRouter(controller.getChildRouter(view.findViewById<FrameLayout>(R.id.loader)))
		}, {
			// On error only the loader goes away; neither the content frame nor the empty layout
			// is touched.
			controller.removeChildRouter(controller.getChildRouter(view.findViewById<FrameLayout>(R.id.loader)))
			Timber.e(it, " Cannot load facebookContacts!")
		})
		view.findViewById<Button>(R.id.invite_next).setOnClickListener(object : DebouncingOnClickListener() {
			override fun doClick(v: View) {
				onNext()
			}
		})
	}

	/**
	 * Reuses the my-vinas empty layout: its button is hidden and its text and image are replaced
	 * with the Facebook-specific ones.
	 */
	fun fillInEmptyLayout(view: View) {
		view.findViewById<Button>(R.id.my_vinas_empty_button).beGone()
		view.findViewById<TextView>(R.id.my_vinas_empty_content).text = resource.string.get(R.string.invite_facebook_empty)
		picasso.load(R.drawable.my_vinas_matches_empty).into(view.findViewById<ImageView>(R.id.my_vinas_empty_icon))
	}

	/**
	 * The whole row is clickable and hands its user, its list and the screen view to
	 * onContactClick.
	 */
	fun fbContactItem(user: User, others: List<User>, view: View): ListItem = R.layout.item_contact_fb.showAs {
		this.setOnClickListener(object : DebouncingOnClickListener() {
			override fun doClick(v: View) {
				onContactClick(user, others, view)
			}
		})
		findViewById<TextView>(R.id.fb_contact_name).text = user.firstName
		findViewById<TextView>(R.id.fb_contact_lastName).text = user.lastName
		Picasso.get().load(user.userPhotoUrl())
				.placeholder(getRandomPlaceholder())
				.transform(CircleTransform())
				.into(findViewById<AppCompatImageView>(R.id.fb_contact_avatar))
	}

	fun onContactClick(mutualFacebookUser: User, others: List<User>, view: View) {
		// Only name, Facebook uid and email are copied into the new contact.
		val newFriend = VinaContact().apply {
			firstName = mutualFacebookUser.firstName
			lastName = mutualFacebookUser.lastName
			facebookUid = mutualFacebookUser.facebookUid
			email = mutualFacebookUser.email
		}
		// The list is shown again only once the save callback runs, rebuilt from the list passed
		// in without the saved contact.
		remoteContacts.save(newFriend) {
			// Identity comparison drops only this exact User instance; clicking the second of
			// three rows redraws two rows, each holding that two-item list for its next click.
			val remaining = others.filter { it !== mutualFacebookUser }
			view.findViewById<RecyclerListView>(R.id.recycler).show(
                    remaining.map { fbContactItem(it, remaining, view) }
            )
		}
	}

	fun onNext() = openInvite()

	private fun openInvite() {
		val permReq = PermissionRequest.create(
				ConductorPermissionDispatcher(controller),
				Manifest.permission.READ_CONTACTS
		)
		permReq.executeCheck()
		// Both screens receive the controller's onboarding value; only the permission result
		// decides which one is pushed.
		when {
			permReq.hasPermission() ->
				controller.router.pushController(RouterTransaction.with(InviteListController(controller.onboarding)))
			else -> {
				controller.router.pushController(RouterTransaction.with(InviteRightsController(controller.onboarding)))
			}
		}
	}
}
