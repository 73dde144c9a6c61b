/*
 * Shows the bottom overlay for the user's own profile. Tapping its edit button opens the account
 * editor activity.
 */
package io.vina.screen.profile.overlays

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import com.bluelinelabs.conductor.Controller

import io.vina.R
import io.vina.extensions.DebouncingOnClickListener
import io.vina.screen.account.edit.AccountEditActivity

class EditOptionController @JvmOverloads constructor(args: Bundle? = null):
	Controller(args) {
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View =
		inflater.inflate(R.layout.profile_bottom_my, container, false)

	override fun onAttach(view: View) {
		super.onAttach(view)
		view.findViewById<Button>(R.id.my_profile_edit)
			.setOnClickListener(object : DebouncingOnClickListener() {
				override fun doClick(v: View) {
					// The controller may be detached from any activity, in which case activity is
					// null and the tap is ignored.
					activity?.run {
						startActivity(Intent(this, AccountEditActivity::class.java))
					}
				}
			})
	}
}
