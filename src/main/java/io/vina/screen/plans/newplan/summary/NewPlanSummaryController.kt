/*
 * Shows the last step of making a plan: it renders the shared plan (activity, place, dates,
 * people), lets the user write a note and choose how open the plan is, then sends it. The view
 * model supplies three streams (plan, note and invitation state). Each is rendered into the view
 * on attach and bound to the view's lifecycle, and UI events flow back through the view model's
 * update methods. A three-page pager picks invite only, my network or everyone, and a seek bar
 * picks the number of open spots; together they drive the invitation text and colours. Confirming
 * reads the pager, seek bar and note back from the views and calls createPlanWithInvites.
 */
package io.vina.screen.plans.newplan.summary

import android.animation.ArgbEvaluator
import android.graphics.Color
import android.os.Bundle
import android.support.v4.view.ViewPager
import android.support.v4.widget.NestedScrollView
import android.support.v7.widget.AppCompatButton
import android.support.v7.widget.AppCompatSeekBar
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.squareup.picasso.Picasso
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import de.hdodenhof.circleimageview.CircleImageView
import io.vina.R
import io.vina.base.HorizontalRecyclerListView
import io.vina.base.ListItem
import io.vina.base.VinaVMController
import io.vina.base.showAs
import io.vina.extensions.DebouncingOnClickListener
import io.vina.extensions.and
import io.vina.extensions.beGone
import io.vina.extensions.beVisible
import io.vina.extensions.color
import io.vina.extensions.errorAndPlaceholder
import io.vina.extensions.dp
import io.vina.extensions.screenWidthPixels
import io.vina.extensions.hideKeyboard
import io.vina.extensions.loadUserPhoto
import io.vina.extensions.onPageChangeListener
import io.vina.extensions.onSeekChanged
import io.vina.extensions.onSymmetricScroll
import io.vina.extensions.safeLog
import io.vina.extensions.editable
import io.vina.extensions.showIf
import io.vina.extensions.toast
import io.vina.inputvalidation.DispatcherTextChanged
import io.vina.inputvalidation.Validator
import io.vina.model.User
import io.vina.screen.onboarding.status.LimitValidator
import io.vina.screen.plans.domain.PlansDateFormatter
import io.vina.screen.plans.newplan.dagger.NewPlanActivityComponent
import io.vina.screen.plans.newplan.domain.NewPlanState
import io.vina.service.user.UserProvider
import io.vina.shared.provider.ResourceProvider
import java.util.Date
import javax.inject.Inject
import studio.welvador.lib.rx.RxSchedulers

private const val SUMMARY_NOTE_KEY = "summary-note-key"

class NewPlanSummaryController
	: VinaVMController<NewPlanActivityComponent, NewPlanSummaryComponent, NewPlanSummaryViewModel>() {

	@Inject
	lateinit var schedulers: RxSchedulers

	@Inject
	lateinit var userProvider: UserProvider

	@Inject
	lateinit var dateFormatter: PlansDateFormatter

	@Inject
	lateinit var picasso: Picasso

	@Inject
	lateinit var resource: ResourceProvider

	// Maximum note length, enforced through LimitValidator and shown in the counter as length/200.
	private val noteLengthLimit: Int = 200
	// Top of the spots seek bar. Progress equal to this means any number of spots and is sent as a
	// null capacity; lower progress values are sent as progress + 1.
	internal val vinasInviteLimit: Int = 51
	// Pager label colours: colorNormal at rest, colorPrivate for the invite-only page and
	// colorAccent for the other two pages, blended by changeTextColorAndSize.
	private val colorAccent = Color.parseColor("#72d2d1")
	private val colorNormal = Color.parseColor("#C3C3C3")
	private val colorPrivate = Color.parseColor("#DDCCB9")

	override val layoutId: Int = R.layout.screen_plan_summary

	override fun createControllerComponent(activityComponent: NewPlanActivityComponent) = activityComponent.newSummary()

	override fun onInject(component: NewPlanSummaryComponent) {
		component.inject(this)
	}

	override fun onAttach(view: View) {
		super.onAttach(view)
		// The screen cannot render the host line or photo without a signed-in user, so a missing
		// one fails at once.
		val currentUser = userProvider.currentUser ?: throw IllegalStateException("No current user in NewPlanSummaryController")
		view.findViewById<TextView>(R.id.plan_create_summary_hosted_by).text =
				resource.stringf[R.string.new_plan_summary_hosted_by](currentUser.firstName.orEmpty())
		picasso.load(currentUser.userPhotoUrl())
				.errorAndPlaceholder()
				.into(view.findViewById<CircleImageView>(R.id.plan_create_summary_host))

		// Each stream is bound to the view, so its subscription ends when this view detaches and a
		// later attach subscribes again.
		viewModel.planState
				.bindToLifecycle(view)
				.subscribe(
						{ renderPlanState(view, it) },
						{ safeLog(it) }
				)

		viewModel.noteState
				.bindToLifecycle(view)
				.subscribe(
						{ renderNoteState(view, it) },
						{ safeLog(it) }
				)

		// Only the open-spot count and the invitation type are used here; the middle value, the
		// people count, is ignored. This stream emits nothing until updateInvitesCount has been
		// called, which renderPlanState does.
		viewModel.invitationState()
				.bindToLifecycle(view)
				.subscribe {
					renderInvitationState(view, it.first, it.third)
				}

		// The second callback repaints the counter in its normal colour and the third in its error
		// colour; both recompute the length against the limit from the input.
		Validator.create(view.findViewById<EditText>(R.id.plan_create_summary_note_input))
				.validate(LimitValidator(noteLengthLimit))
				.map { it.toString() }
				.subscribe(
						DispatcherTextChanged(),
						{ updateNoteCounter(view, false) },
						{ updateNoteCounter(view, true) }
				)

		val pager = view.findViewById<ViewPager>(R.id.plan_create_summary_type)
		// Each page is a third of the screen wide. Padding both sides by that width less 20dp
		// leaves the neighbouring labels visible beside the centred one.
		val pageWidth = (activity?.screenWidthPixels ?: 0) / 3
		pager.clipToPadding = false
		pager.adapter = PlanTypeAdapter(LayoutInflater.from(activity),
				{ pager.setCurrentItem(it, true) })
		// With all three pages kept alive, every label exists for findViewWithTag while scrolling.
		pager.offscreenPageLimit = 3
		pager.setFadingEdgeLength(0)

		pager.setPadding(pageWidth - px(20), 0, pageWidth - px(20), 0)
		// Each attach adds the listeners below again, so the previous ones go first.
		pager.clearOnPageChangeListeners()
		// Pager labels are tagged 100 + position (see PlanTypeAdapter), so start + 100 addresses
		// the label at the listener's start position.
		pager.onSymmetricScroll { start, offset ->
			pager.changeTextColorAndSize(start + 100, offset, px(14), 4)
		}

		// Choosing a page changes the invitation type, which re-renders the state text and the
		// seek bar colour.
		pager.onPageChangeListener {
			viewModel.updateInviteState(planStateForPosition(it))
		}
	}

	override fun onSaveViewState(view: View, outState: Bundle) {
		super.onSaveViewState(view, outState)
		val noteView = view.findViewById<TextView>(R.id.plan_create_summary_note)
		// Saves the note as it is shown, so a recreated view can restore it.
		outState.putString("summary-note-key", noteView.text.toString())
	}

	override fun onRestoreViewState(view: View, savedViewState: Bundle) {
		super.onRestoreViewState(view, savedViewState)
		val saved = savedViewState.getString("summary-note-key", "")
		view.findViewById<TextView>(R.id.plan_create_summary_note).setText(saved)
		// A non-blank saved note restores WithNote. A blank one opens the editor (AddNote) rather
		// than returning to Initial.
		viewModel.updateNoteState { if (saved.isNotBlank()) PlanSummaryState.WithNote(saved) else PlanSummaryState.AddNote() }
	}

	// Converts dp to pixels with the scale densityDpi / 160, truncating fractions. For example, at
	// 480 dpi the scale is 3, so px(20) = 60. The forced non-null resources requires the
	// controller to be attached.
	fun px(dp: Int): Int {
		val densityDpi = resources!!.displayMetrics.densityDpi
		val scale = densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT.toFloat()
		return (dp.toFloat() * scale).toInt()
	}

	// Inverse of px: at 480 dpi, dp(60) = 20.
	fun dp(px: Int): Int {
		val densityDpi = resources!!.displayMetrics.densityDpi
		val scale = densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT.toFloat()
		return (px.toFloat() / scale).toInt()
	}

	// Grows and recolours the label tagged [tag] by [offset]; its neighbours are reset to the base look.
	fun View.changeTextColorAndSize(tag: Int, offset: Float, baseSize: Int, maxSize: Int) {
		(findViewWithTag<View>(tag) as TextView).also {
			val evaluator = ArgbEvaluator()
			// Size grows linearly with offset. At 320 dpi, baseSize px(14) = 28 and px(4) = 8, so
			// offset 0.5 gives 28 + 8 * 0.5 = 32 px.
			it.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseSize + (px(maxSize) * offset))
			// Tag 100 is the first page (invite only), which blends towards colorPrivate; the
			// other pages blend towards colorAccent. The blend fraction is twice the offset.
			val textColor = evaluator.evaluate(2 * offset, colorNormal, when (tag - 100) {
				0 -> colorPrivate
				else -> colorAccent
			}) as Int
			it.setTextColor(textColor)
		}

		// At either end of the pager a neighbour may not exist, hence the null checks.
		findViewWithTag<TextView?>(tag - 1).also {
			if (it != null) {
				it.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseSize.toFloat())
				it.setTextColor(colorNormal)
			}
		}

		findViewWithTag<TextView?>(tag + 1).also {
			if (it != null) {
				it.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseSize.toFloat())
				it.setTextColor(colorNormal)
			}
		}
	}

	// Expects a complete plan: place, start, end and people are forced non-null and throw if
	// missing.
	fun renderPlanState(view: View, newPlan: NewPlanState.WithInvites) {
		view.findViewById<TextView>(R.id.plan_create_summary_goal).text =
				"${newPlan.activity} !"

		view.findViewById<TextView>(R.id.plan_create_summary_place).text =
				"${newPlan.place!!.name}\n${newPlan.place.address}\n"

		view.findViewById<TextView>(R.id.plan_create_summary_date).text =
				dateFormatter.formatDateWithName(Date(newPlan.start!!))

		// An end of zero or less means no end time, and the end label is left as it was.
		val end = if (newPlan.end!! > 0) newPlan.end else null
		end?.let {
			view.findViewById<TextView>(R.id.plan_create_summary_date_end).text =
					dateFormatter.formatDateWithName(Date(it))
		}

		val people = newPlan.people!!
		// Seeds the invite count so invitationState can start emitting before the seek bar moves.
		viewModel.updateInvitesCount(people.size)
		view.findViewById<HorizontalRecyclerListView>(R.id.plan_create_summary_people)
				.show(peoplePhotos(people))

		view.findViewById<TextView>(R.id.plan_create_summary_count_min).text = "${people.size}"
		view.findViewById<AppCompatSeekBar>(R.id.plan_create_summary_count).max = vinasInviteLimit
		// Progress 0 shows none, vinasInviteLimit shows any, and other values show the number;
		// each change also updates the view model's count.
		view.findViewById<AppCompatSeekBar>(R.id.plan_create_summary_count).onSeekChanged {
			view.findViewById<TextView>(R.id.plan_create_summary_spots).text =
					when (it) {
						0 -> resource.string[R.string.new_plan_summary_seek_none]
						vinasInviteLimit -> resource.string[R.string.new_plan_summary_seek_any]
						else -> resource.stringf[R.string.new_plan_summary_seek_some](it)
					}
			viewModel.updateInvitesCount(it)
		}
		// After 100 ms, a plan whose people list has exactly one entry starts at unlimited spots
		// on page 2 (everyone). Otherwise it starts at zero spots on page 1 (my network).
		view.findViewById<AppCompatSeekBar>(R.id.plan_create_summary_count).postDelayed({
			view.findViewById<AppCompatSeekBar>(R.id.plan_create_summary_count).progress =
					if (newPlan.people.size == 1) vinasInviteLimit else 0
			view.findViewById<ViewPager>(R.id.plan_create_summary_type).setCurrentItem(if (newPlan.people.size == 1) 2 else 1, true)
		}, 100)

		// The confirm click is rebound on every plan emission, so it always sends the latest plan.
		confirmClick(view, newPlan)
	}

	// Each note state shows a different set of views. Initial shows the host line, host photo and
	// confirm. AddNote shows only the note editor. WithNote shows the saved note text with the
	// host photo and confirm.
	fun renderNoteState(view: View, status: PlanSummaryState) {
		view.findViewById<TextView>(R.id.plan_create_summary_hosted_by).showIf(status is PlanSummaryState.Initial)
		view.findViewById<LinearLayout>(R.id.plan_create_summary_note_layout).showIf(status is PlanSummaryState.AddNote)
		view.findViewById<LinearLayout>(R.id.plan_create_summary_initial).showIf(status !is PlanSummaryState.AddNote)
		view.findViewById<CircleImageView>(R.id.plan_create_summary_host).showIf(status !is PlanSummaryState.AddNote)
		view.findViewById<TextView>(R.id.plan_create_summary_note).showIf(status is PlanSummaryState.WithNote)
		view.findViewById<TextView>(R.id.plan_create_summary_note).text =
				(status as? PlanSummaryState.WithNote)?.note ?: ""
		view.findViewById<Button>(R.id.plan_create_summary_confirm).showIf(status !is PlanSummaryState.AddNote)
		if (status is PlanSummaryState.AddNote) {
			// Only an AddNote carrying text (entered from WithNote) fills the editor; a fresh
			// AddNote leaves the input as it was.
			status.initial?.let {
				view.findViewById<EditText>(R.id.plan_create_summary_note_input).editable = it
			}
		}
		view.findViewById<EditText>(R.id.plan_create_summary_note_input).setOnFocusChangeListener { _, hasFocus ->
			if (hasFocus) {
				view.findViewById<NestedScrollView>(R.id.plan_create_summary_scroll).scrollTo(0, 1500.dp)
			}
		}
		view.findViewById<AppCompatButton>(R.id.plan_create_summary_note_action).also {
			it.text = resource.string[when (status) {
				PlanSummaryState.Initial -> R.string.new_plan_add_note
				is PlanSummaryState.AddNote -> R.string.new_plan_save
				is PlanSummaryState.WithNote -> R.string.new_plan_edit
			}]
			// The listener captures the status being rendered, and every render replaces it, so a
			// click acts on the latest status. Initial goes to an empty AddNote. AddNote goes to
			// WithNote with the typed text and hides the keyboard. WithNote goes back to AddNote
			// filled with the note.
			it.setOnClickListener(object : DebouncingOnClickListener() {
				override fun doClick(v: View) {
					if (status == PlanSummaryState.Initial) {
						viewModel.updateNoteState { PlanSummaryState.AddNote() }
					} else if (status is PlanSummaryState.AddNote) {
						viewModel.updateNoteState {
							activity?.hideKeyboard()
							PlanSummaryState.WithNote(view.findViewById<EditText>(R.id.plan_create_summary_note_input).text.toString())
						}
					} else if (status is PlanSummaryState.WithNote) {
						viewModel.updateNoteState {
							PlanSummaryState.AddNote(view.findViewById<TextView>(R.id.plan_create_summary_note).text.toString())
						}
					}
				}
			})
		}
	}

	// open is the seek progress. PUBLIC and NETWORK use the accent colour, and INVITE uses the
	// invite colour.
	fun renderInvitationState(view: View, open: Int, state: PlanInvitationState) {
		val color = if (state == PlanInvitationState.PUBLIC || state == PlanInvitationState.NETWORK) {
			resource.color[R.color.colorAccent]
		} else {
			resource.color[R.color.plan_invite]
		}
		view.findViewById<TextView>(R.id.plan_create_summary_count_min).setTextColor(color)
		view.findViewById<AppCompatSeekBar>(R.id.plan_create_summary_count).also {
			it.color(color)
			// An open plan that has zero spots is moved to one spot after a second.
			if ((state == PlanInvitationState.PUBLIC || state == PlanInvitationState.NETWORK) && it.progress == 0) {
				view.findViewById<AppCompatSeekBar>(R.id.plan_create_summary_count).postDelayed({
					view.findViewById<AppCompatSeekBar>(R.id.plan_create_summary_count).progress = 1
				}, 1000)
			}
		}
		// The text depends on both type and count; for example, NETWORK with open 3 uses the
		// network_some string formatted with 3.
		view.findViewById<TextView>(R.id.plan_create_summary_state_text).also {
			it.text = when (state) {
				PlanInvitationState.PUBLIC -> when (open) {
					0 -> resource.string[R.string.new_plan_summary_open_not_enough]
					vinasInviteLimit -> resource.string[R.string.new_plan_summary_open_any]
					else -> resource.stringf[R.string.new_plan_summary_open_some](open)
				}
				PlanInvitationState.NETWORK -> when (open) {
					0 -> resource.string[R.string.new_plan_summary_open_not_enough]
					vinasInviteLimit -> resource.string[R.string.new_plan_summary_network_any]
					else -> resource.stringf[R.string.new_plan_summary_network_some](open)
				}
				else -> when (open) {
					0 -> resource.string[R.string.new_plan_summary_private_none]
					vinasInviteLimit -> resource.string[R.string.new_plan_summary_private_any]
					else -> resource.stringf[R.string.new_plan_summary_private_some](open)
				}
			}
			// Zero spots is shown in red only for PUBLIC and NETWORK plans; an invite-only plan
			// with zero uses the normal text colour.
			val inviteColor = when (state) {
				PlanInvitationState.PUBLIC, PlanInvitationState.NETWORK -> when (open) {
					0 -> R.color.vinaRed
					else -> R.color.textColorPrimary
				}
				else -> R.color.textColorPrimary
			}
			it.setTextColor(resource.color[inviteColor])
		}

	}

	// Shows the current length against the limit, such as 37/200, in red when validation failed.
	fun updateNoteCounter(view: View, isError: Boolean) {
		view.findViewById<TextView>(R.id.oplan_create_summary_note_counter).also {
			it.text = "${view.findViewById<EditText>(R.id.plan_create_summary_note_input).length()}/$noteLengthLimit"
			it.setTextColor(resource.color[if (isError) R.color.vinaRed else R.color.black])
		}
	}

	// The first person gets the bordered photo from userPhoto and the rest get plain photos. An
	// empty list throws because of first().
	private fun peoplePhotos(people: List<User>): List<ListItem> {
		val userPhoto = userPhoto(people.first())
		return userPhoto.and(
				if (people.size > 1) {
					people.subList(1, people.size).map { invitedPersonPhoto(it) }
				} else {
					emptyList()
				}
		)
	}

	fun userPhoto(user: User): ListItem = R.layout.item_plan_photo_item.showAs {
		(this as CircleImageView).apply {
			setBorderColor(resource.color[R.color.colorAccent])
			borderWidth = 2.dp
			loadUserPhoto(user, picasso)
		}
	}

	fun invitedPersonPhoto(person: User): ListItem = R.layout.item_plan_photo_item.showAs {
		(this as CircleImageView).loadUserPhoto(person, picasso)
	}

	// The button text depends on whether the plan holds more than one person.
	fun confirmClick(view: View, plan: NewPlanState.WithInvites) {
		view.findViewById<Button>(R.id.plan_create_summary_confirm).also {
			it.text = if (plan.people.size > 1) {
				resource.string[R.string.new_plan_summary_send_invites]
			} else {
				resource.string[R.string.new_plan_summary_send_plans]
			}
			it.setOnClickListener(object : DebouncingOnClickListener() {
				override fun doClick(v: View) {
					view.findViewById<FrameLayout>(R.id.plan_create_summary_loading).beVisible()
					view.findViewById<Button>(R.id.plan_create_summary_confirm).isEnabled = false
					val invitesProgress = view.findViewById<AppCompatSeekBar>(R.id.plan_create_summary_count).progress
					// Progress at the limit means unlimited and is sent as null. Otherwise one is
					// added, so progress 0 sends capacity 1 and progress 4 sends 5.
					val invitesCount = if (invitesProgress == vinasInviteLimit) null else invitesProgress + 1
					val state = planStateForPosition(view.findViewById<ViewPager>(R.id.plan_create_summary_type).currentItem)
					val note = view.findViewById<TextView>(R.id.plan_create_summary_note).text.toString()
					// The request is bound to the controller and moved from the IO scheduler to
					// the main one. On success the loading overlay stays up and the shared state
					// moves to Sent. On failure the overlay hides, the button is enabled again and
					// a toast asks the user to retry.
					viewModel.createPlanWithInvites(plan, invitesCount, state, note)
							.bindToLifecycle(this@NewPlanSummaryController)
							.compose(schedulers.fromIoToMainForSingle())
							.subscribe(
									{
										view.findViewById<Button>(R.id.plan_create_summary_confirm).isEnabled = true
										viewModel.updateNewPlanState(it)
									},
									{
										view.findViewById<FrameLayout>(R.id.plan_create_summary_loading).beGone()
										view.findViewById<Button>(R.id.plan_create_summary_confirm).isEnabled = true
										toast("Something went wrong while creating plan! Please try again")
									}
							)
				}
			})
		}
	}

	// Positions follow PlanTypeAdapter's order (invite only, my network, everyone); any position
	// beyond 1 counts as PUBLIC.
	fun planStateForPosition(position: Int): PlanInvitationState = when (position) {
		0 -> PlanInvitationState.INVITE
		1 -> PlanInvitationState.NETWORK
		else -> PlanInvitationState.PUBLIC
	}
}
