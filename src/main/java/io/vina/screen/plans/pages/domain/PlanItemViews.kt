/*
 * Builds the list items for the plans screen: full plan cards with a row of participant photos,
 * the item_plan_rsvp_no card, section headers, empty-state placeholders and a loading item. Each
 * builder passes a layout resource to showAs with a block that binds data and click handlers onto
 * the inflated root view. Plan cards open the RSVP, invite or share flows through debounced
 * listeners that carry the plan id and the page name. The item_plan_rsvp_no card adds a hide
 * button that, after a confirmation dialog, hands the plan and the current user to the repository.
 */
package io.vina.screen.plans.pages.domain

import android.content.Intent
import android.support.v7.app.AlertDialog
import android.support.v7.widget.AppCompatImageView
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.squareup.picasso.Picasso
import de.hdodenhof.circleimageview.CircleImageView
import io.vina.R
import io.vina.base.HorizontalRecyclerListView
import io.vina.base.ItemCompactDecorator
import io.vina.base.ListItem
import io.vina.base.showAs
import io.vina.base.showStatic
import io.vina.extensions.DebouncingOnClickListener
import io.vina.extensions.activity
import io.vina.extensions.dp
import io.vina.extensions.lightenColorFilter
import io.vina.extensions.loadUserPhoto
import io.vina.extensions.showIf
import io.vina.extensions.textIfPresent
import io.vina.model.Plan
import io.vina.model.RsvpStatus
import io.vina.model.User
import io.vina.screen.plans.PlansPage
import io.vina.screen.plans.domain.PlansDateFormatter
import io.vina.screen.plans.invite.PlanInviteActivity
import io.vina.screen.plans.newplan.NewPlanActivity
import io.vina.screen.plans.planShareLink
import io.vina.screen.plans.plansPageScrollEvent
import io.vina.screen.plans.repository.PlansRepository
import io.vina.screen.plans.rspv.RsvpActivity
import io.vina.service.user.UserProvider
import io.vina.shared.provider.ResourceProvider
import io.vina.shared.showSharePicker
import javax.inject.Inject
import me.grantland.widget.AutofitTextView
import studio.welvador.lib.dagger.ActivityScope

@ActivityScope
class PlanItemViews @Inject constructor(
  private val picasso: Picasso,
  internal val formatter: PlansDateFormatter,
  private val resource: ResourceProvider,
  internal val userProvider: UserProvider) {

  /**
   * One decorator instance serves every photo row; it is removed before being added on each bind,
   * so a reused row never ends up holding it twice.
   */
  private val decorator = ItemCompactDecorator()

  fun planView(plan: Plan, page: PlansPage) = view(plan, page, R.layout.item_plan)

  fun rsvpView(plan: Plan, page: PlansPage) = view(plan, page, R.layout.item_plan_rsvp)

  fun rsvpNoView(plan: Plan, page: PlansPage, repo: PlansRepository) =
    viewNoRsvp(plan, page, repo)

  /**
   * Shared by planView and rsvpView, which differ only in the layout they pass.
   */
  private fun view(plan: Plan, page: PlansPage, layout: Int) = layout.showAs {
    val root = this

    root.findViewById<TextView>(R.id.plan_date).text =
      formatter.formatWithDayName(plan)

    root.findViewById<TextView>(R.id.plan_activity).text =
      root.context.getString(R.string.plan_activity, plan.activity)

    root.findViewById<TextView>(R.id.plan_location).textIfPresent(plan.place)

    // The owner's photo always comes first, as a one-item list, or the list is empty when the plan
    // has no owner.
    val owner = plan.owner?.let({ listOf(userPhoto(it)) }) ?: emptyList()

    // Despite its name, this holds the owner's id. It is used to drop the owner from the rsvps and
    // later to compare against the current user for the distance label.
    val participantId = plan.owner?.id()
    // Keeps rsvps that are not the owner's and whose status differs from the lowercased NO enum
    // name. Null rsvps make participants null, which later counts as zero.
    val participants = plan.rsvps
      ?.filter { participantId != it.user?.id() }
      ?.filter { it.status != RsvpStatus.NO.name.toLowerCase() }
      ?.map { it.user to it.status }

    // Only the first five participants get photos. A participant without a user throws, and a null
    // status becomes an empty string, which invitedPhoto treats as not maybe.
    val users = participants?.take(5)?.map { (user, status) ->
      invitedPhoto(user ?: error("Missing user in planItem"), status ?: "")
    } ?: emptyList()

    // Example: 8 participants give 8 + 1 - 6 = 3, so a "+3" item follows the photos; 5
    // participants give 0, so no extra item is added.
    val hiddenCount = (participants?.size
       ?: 0) + 1 - visiblePhotosCount // +1 for the owner, who is filtered out above; the owner and 5 invited photos are shown

    val additional = if (hiddenCount > 0) moreUsers(hiddenCount) else emptyList()

    root.findViewById<HorizontalRecyclerListView>(R.id.plan_users_photos)
      .removeItemDecoration(decorator)
    root.findViewById<HorizontalRecyclerListView>(R.id.plan_users_photos)
      .addItemDecoration(decorator)
    root.findViewById<HorizontalRecyclerListView>(R.id.plan_users_photos)
      .show(owner + users + additional)

    // Null meta or a null flag hides the button.
    root.findViewById<AppCompatImageView>(R.id.plan_share)
      .showIf(plan.meta?.can_share ?: false)
    root.findViewById<AppCompatImageView>(R.id.plan_add_vinas)
      .showIf(plan.meta?.can_invite ?: false)

    // Tapping the card opens the RSVP screen, passing the page name as the plan category.
    root.setOnClickListener(object : DebouncingOnClickListener() {
      override fun doClick(v: View) {
        val context = root.context
        context.startActivity(Intent(context, RsvpActivity::class.java).apply {
          putExtra("rsvp-id", plan.id)
          putExtra("rsvp-plan-category", page.name)
        })
      }
    })

    // Opens the invite screen; the page name is passed as the cache key.
    root.findViewById<AppCompatImageView>(R.id.plan_add_vinas)
      .setOnClickListener(object : DebouncingOnClickListener() {
        override fun doClick(v: View) {
          val context = root.context
          context.startActivity(Intent(context, PlanInviteActivity::class.java).apply {
            putExtra("plan-invite-id-key", plan.id)
            putExtra("plan-invite-cache-key", page.name)
          })
        }
      })

    // Shares the link built by planShareLink through the activity's share picker.
    root.findViewById<AppCompatImageView>(R.id.plan_share)
      .setOnClickListener(object : DebouncingOnClickListener() {
        override fun doClick(v: View) {
          root.activity.showSharePicker(
            planShareLink(plan),
            root.context.getString(R.string.plans_share_title),
            root.context.getString(R.string.plans_share_title))
        }
      })

    // Elvis binds tighter than the comparison, so this reads (unread count or 0) > 0; the label
    // shows only when there are unread comments.
    root.findViewById<TextView>(R.id.plan_comments)
      .showIf( plan.meta?.let { it.unread_comments ?: 0 } ?: 0 > 0)

    // The distance is shown only when the plan has a place and a distance and the current user is
    // not the owner. With no owner and no current user, both ids are null and the label stays
    // hidden.
    root.findViewById<TextView>(R.id.plan_distance)
      .showIf(plan.place != null
          && userProvider.currentUser?.id() != participantId
          && plan.distance != null)
    // The text is set even when the view is hidden.
    root.findViewById<TextView>(R.id.plan_distance).text = plan.distance
  }

  /**
   * Binds the same date, activity and location fields as view, but with no photo row, comment
   * label or distance; instead it wires a hide button.
   */
  private fun viewNoRsvp(plan: Plan, page: PlansPage, repo: PlansRepository) =
    R.layout.item_plan_rsvp_no.showAs {
      val root = this
      root.findViewById<TextView>(R.id.plan_date).text =
        formatter.formatWithDayName(plan)

      root.findViewById<TextView>(R.id.plan_activity).text =
        root.context.getString(R.string.plan_activity, plan.activity)

      root.findViewById<TextView>(R.id.plan_location).textIfPresent(plan.place)

      root.findViewById<AppCompatImageView>(R.id.plan_share)
        .showIf(plan.meta?.can_share ?: false)
      root.findViewById<AppCompatImageView>(R.id.plan_add_vinas)
        .showIf(plan.meta?.can_invite ?: false)

      root.setOnClickListener(object : DebouncingOnClickListener() {
        override fun doClick(v: View) {
          val context = root.context
          context.startActivity(Intent(context, RsvpActivity::class.java).apply {
            putExtra("rsvp-id", plan.id)
            putExtra("rsvp-plan-category", page.name)
          })
        }
      })

      root.findViewById<AppCompatImageView>(R.id.plan_hide)
        .setOnClickListener(object : DebouncingOnClickListener() {
          override fun doClick(v: View) {
            // Only the positive button calls hidePlan, and it throws if no current raw user exists
            // at confirmation time; the negative button just dismisses.
            AlertDialog.Builder(root.context)
              .setTitle(R.string.plans_remove_title)
              .setMessage(R.string.plans_remove_content)
              .setNegativeButton(R.string.plans_remove_negative, { dialog, _ ->
                dialog.dismiss()
              })
              .setPositiveButton(R.string.plans_remove_positive, { dialog, _ ->
                repo.hidePlan(plan, userProvider.currentRawUser
                  ?: error("Current user is null onPlanHide!"))
                dialog.dismiss()
              })
              .create()
              .show()
          }
        })

      root.findViewById<AppCompatImageView>(R.id.plan_add_vinas)
        .setOnClickListener(object : DebouncingOnClickListener() {
          override fun doClick(v: View) {
            val context = root.context
            context.startActivity(Intent(context, PlanInviteActivity::class.java).apply {
              putExtra("plan-invite-id-key", plan.id)
              putExtra("plan-invite-cache-key", page.name)
            })
          }
        })

      root.findViewById<AppCompatImageView>(R.id.plan_share)
        .setOnClickListener(object : DebouncingOnClickListener() {
          override fun doClick(v: View) {
            root.activity.showSharePicker(
              planShareLink(plan),
              root.context.getString(R.string.plans_share_title),
              root.context.getString(R.string.plans_share_title))
          }
        })
    }

  /**
   * The header layout's root must be a TextView or the cast throws; this overload takes literal
   * text.
   */
  fun sectionTitle(title: String) = R.layout.item_plan_section_header.showAs {
    (this as TextView).text = title
  }

  /**
   * Same as above, but takes a string resource id.
   */
  fun sectionTitle(title: Int) = R.layout.item_plan_section_header.showAs {
    (this as TextView).setText(title)
  }

  /**
   * Each empty state is returned as a one-element list so it can be used directly as list content.
   */
  fun emptyDiscover() = listOf(
    R.layout.item_plans_empty_discover.showAs {
      val root = this
      root.findViewById<FrameLayout>(R.id.plans_empty_discover_action)
        .setOnClickListener(object : DebouncingOnClickListener() {
          override fun doClick(v: View) {
            val activity = root.activity
            activity.startActivity(Intent(activity, NewPlanActivity::class.java))
          }
        })
    })

  fun emptyMy() = listOf(
    R.layout.item_plans_empty_my.showAs {
      val root = this
      root.findViewById<FrameLayout>(R.id.plans_empty_my_discover)
        .setOnClickListener(object : DebouncingOnClickListener() {
          override fun doClick(v: View) {
            // Emits DISCOVER on the shared scroll event instead of starting an activity, so the
            // pager switches to the discover page.
            plansPageScrollEvent.onNext(PlansPage.DISCOVER)
          }
        })
      root.findViewById<FrameLayout>(R.id.plans_empty_my_action)
        .setOnClickListener(object : DebouncingOnClickListener() {
          override fun doClick(v: View) {
            val activity = root.activity
            activity.startActivity(Intent(activity, NewPlanActivity::class.java))
          }
        })
    })

  fun emptyHosting() = listOf(
    R.layout.item_plans_empty_hosting.showAs {
      val root = this
      root.findViewById<FrameLayout>(R.id.plans_empty_hosting_action)
        .setOnClickListener(object : DebouncingOnClickListener() {
          override fun doClick(v: View) {
            val activity = root.activity
            activity.startActivity(Intent(activity, NewPlanActivity::class.java))
          }
        })
    })

  /**
   * Only the owner's photo gets the 2dp accent-colored border; invited photos have none.
   */
  private fun userPhoto(user: User) = R.layout.item_plan_photo_item.showAs {
    (this as CircleImageView).borderColor = resource.color[R.color.colorAccent]
    this.borderWidth = 2.dp
    this.loadUserPhoto(user, picasso)
  }

  /**
   * Photos of users with a maybe status are drawn with lightenColorFilter; all other photos are
   * drawn unfiltered.
   */
  private fun invitedPhoto(user: User, status: String) =
    R.layout.item_plan_photo_item.showAs {
      (this as CircleImageView).loadUserPhoto(user, picasso)
      if (status == RsvpStatus.MAYBE.name.toLowerCase()) {
        this.colorFilter = lightenColorFilter
      }
    }

  /**
   * A static item with no binding, shown while plans load.
   */
  fun plansLoading() = listOf(R.layout.item_plans_loading.showStatic())

  /**
   * The count is formatted through the plus_num string, for example "+3".
   */
  fun moreUsers(count: Int) = listOf(R.layout.item_plan_plus.showAs {
    (this as AutofitTextView).text = resource.stringf[R.string.plus_num](count)
  })

}

/**
 * Owner plus five invited photos; it must stay in step with take(5) in view, or the "+N" count
 * will be off.
 */
private const val visiblePhotosCount = 6
