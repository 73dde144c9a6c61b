/*
 * Binds the contact rights layout and routes its two buttons to RequestRights: next asks for the
 * contacts permission, and skip moves on without it. It also exposes the current user's avatar URL
 * taken from UserService.
 */
package io.vina.screen.invite.rights

import android.databinding.ViewDataBinding
import android.view.View
import android.widget.Button
import io.vina.R
import io.vina.databinding.ScreenInviteRightsBinding
import io.vina.extensions.DebouncingOnClickListener
import io.vina.screen.invite.list.domain.RequestRights
import io.vina.service.user.UserService
import studio.welvador.lib.viewmodel.lifecycle.RxDataBindingViewModel
import javax.inject.Inject

class InviteRightsViewModel @Inject constructor(
        private val requestRights: RequestRights,
        private val userService: UserService) : RxDataBindingViewModel() {


    override fun createDataBinding(view: View): ViewDataBinding = ScreenInviteRightsBinding.bind(view)

    override fun onBindView(view: View) {
        super.onBindView(view)

        // Both buttons use DebouncingOnClickListener and only forward to the public handlers, so
        // calling those handlers directly triggers the same actions.
        view.findViewById<Button>(R.id.invite_next).setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) {
                onRequestRights()
            }
        })

        view.findViewById<Button>(R.id.invite_skip).setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) {
                onSkipRights()
            }
        })
    }


    fun onRequestRights() {
        requestRights.requestContactRights()
    }

    fun onSkipRights() {
        requestRights.skipContactRights()
    }

    /**
     * Falls back to the literal string undefined when there is no current user or the user has no
     * avatar URL.
     */
    fun getAvatarUrl(): String {
        return userService.currentUser?.avatarUrl ?: "undefined"
    }


}
