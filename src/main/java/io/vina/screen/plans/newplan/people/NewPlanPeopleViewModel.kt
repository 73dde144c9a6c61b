/*
 * Builds the list rows for picking people for a new plan, keeping the picked users in the
 * selectedUsers state that PlanPeopleProvider holds. filteredUsers asks the provider for a
 * filtered stream and renders each user through mapUsers, which chooses a selected or an
 * unselected row. Tapping a row removes or adds that user after a delay, and tapping a photo opens
 * that user's profile.
 */
package io.vina.screen.plans.newplan.people

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.squareup.picasso.Picasso
import de.hdodenhof.circleimageview.CircleImageView
import io.reactivex.Observable
import io.vina.R
import io.vina.base.ItemCompactDecorator
import io.vina.base.ListItem
import io.vina.base.showAs
import io.vina.extensions.DebouncingOnClickListener
import io.vina.extensions.activity
import io.vina.extensions.dp
import io.vina.extensions.loadUserPhoto
import io.vina.model.User
import io.vina.screen.plans.domain.PlanPeopleProvider
import io.vina.screen.profile.ProfileActivity
import io.vina.service.user.UserProvider
import io.vina.shared.provider.ResourceProvider
import javax.inject.Inject
import studio.welvador.lib.dagger.ControllerScope
import studio.welvador.lib.rx.update
import studio.welvador.lib.viewmodel.lifecycle.RxViewModel

@ControllerScope
class NewPlanPeopleViewModel @Inject constructor(
        val picasso: Picasso,
        val resource: ResourceProvider,
        val userProvider: UserProvider,
        val peopleProvider: PlanPeopleProvider) : RxViewModel() {

    val decorator = ItemCompactDecorator()
    /**
     * Same state the row click handlers change, so the list and any other observer of it see every
     * tap.
     */
    val selectedUsers = peopleProvider.selectedUsers
    val filters = peopleProvider.filters

    /**
     * The provider does the filtering and calls back into mapUsers for each user with the current
     * selection; preselectedId is passed through unchanged.
     */
    fun filteredUsers(preselectedId: Array<String>): Observable<Triple<List<ListItem>, Set<User>, PlanFilterOption>> {
        return peopleProvider.filtered(preselectedId) { user, selected ->
            mapUsers(user, selected)
        }
    }

    fun addCurrentUser() {
        // Adds the current user only when absent, so repeated calls leave the selection as it was.
        peopleProvider.selectedUsers.update { users ->
            if (!users.contains(userProvider.currentUser)) {
                // Reached only when the current user is not in the selection; a null current user
                // throws IllegalStateException instead of adding nothing.
                val user = userProvider.currentUser ?: error("Missing current user in NewPlanPeopleViewModel")
                users + user
            } else users
        }
    }

    fun updateFilter(option: PlanFilterOption) {
        peopleProvider.updateFilter(option)
    }

    fun mapUsers(user: User, selected: Set<User>): ListItem {
        // Example: with selected = {A}, user A gets the selected layout, whose tap removes A,
        // while user B gets the plain layout, whose tap adds B.
        return when (selected.contains(user)) {
            true -> selectedUserRow(user)
            false -> unselectedUserRow(user)
        }
    }

    fun selectedUserRow(user: User): ListItem {
        return R.layout.item_plan_person_selected.showAs { row ->
            val name = row.findViewById<TextView>(R.id.plan_person_name)
            name.text = user.firstName
            val photo = row.findViewById<CircleImageView>(R.id.plan_person_photo)
            photo.loadUserPhoto(user, picasso)

            // The photo has its own listener, so a photo tap opens the profile without toggling
            // the selection.
            photo.setOnClickListener(object : DebouncingOnClickListener() {
                override fun doClick(v: View) {
                    val activity = row.activity
                    val intent = Intent(activity, ProfileActivity::class.java)
                    intent.putExtra("profile-activity-id", user.id())
                    activity.startActivity(intent)
                }
            })

            // Apply the selection change after a short delay
            row.setOnClickListener {
                // The update runs on the row's UI thread 150 ms after the tap; removing a user
                // already gone leaves the selection unchanged.
                row.postDelayed({
                    peopleProvider.selectedUsers.update { selected -> selected.minus(user) }
                }, 150L)
            }
        }
    }

    fun unselectedUserRow(user: User): ListItem {
        return R.layout.item_plan_person.showAs { row ->
            val name = row.findViewById<TextView>(R.id.plan_person_name)
            name.text = user.firstName
            val photo = row.findViewById<CircleImageView>(R.id.plan_person_photo)
            photo.loadUserPhoto(user, picasso)

            photo.setOnClickListener(object : DebouncingOnClickListener() {
                override fun doClick(v: View) {
                    val activity = row.activity
                    val intent = Intent(activity, ProfileActivity::class.java)
                    intent.putExtra("profile-activity-id", user.id())
                    activity.startActivity(intent)
                }
            })

            // Apply the selection change after a short delay
            row.setOnClickListener {
                row.postDelayed({
                    peopleProvider.selectedUsers.update { selected -> selected.plus(user) }
                }, 150L)
            }
        }
    }

    fun userPhoto(user: User): ListItem {
        return R.layout.item_plan_photo_item.showAs { row ->
            val photo = row as CircleImageView
            // The accent border with a 2 dp width is what sets this photo apart from invitedPhoto,
            // which uses the same layout.
            photo.borderColor = resource.color.get(R.color.colorAccent)
            photo.borderWidth = 2.dp
            photo.loadUserPhoto(user, picasso)
        }
    }

    fun invitedPhoto(user: User): ListItem {
        return R.layout.item_plan_photo_item.showAs { row ->
            val photo = row as CircleImageView
            photo.loadUserPhoto(user, picasso)
        }
    }
}
