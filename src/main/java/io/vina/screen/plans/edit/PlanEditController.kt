/*
 * Edits an existing plan. On attach it reads a plan id and a category from its args and loads the
 * plan once through the view model. After that, each later emission of the view model's plan cache
 * redraws the form. Each field opens a bottom sheet or a date and time picker, and the chosen
 * value goes to the view model through planUpdate. Save calls updatePlan, and cancel asks for
 * confirmation before it deletes the plan. Place search runs in a PlaceAutocomplete activity. Its
 * result comes back through onActivityResult to viewModel.newPlace, and the location sheet shows
 * it by listening to viewModel.locationUpdate.
 */
package io.vina.screen.plans.edit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.TextInputEditText
import android.support.v4.content.ContextCompat
import android.support.v7.widget.AppCompatSeekBar
import android.support.v7.widget.Toolbar
import android.text.format.DateUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.google.android.gms.location.places.ui.PlaceAutocomplete
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import io.vina.R
import io.vina.base.RxLayout
import io.vina.base.VinaVMController
import io.vina.extensions.DebouncingOnClickListener
import io.vina.extensions.activity
import io.vina.extensions.beGone
import io.vina.extensions.beVisible
import io.vina.extensions.calendar
import io.vina.extensions.coerceNoon
import io.vina.extensions.editable
import io.vina.extensions.onSeekChanged
import io.vina.extensions.safeLog
import io.vina.extensions.seconds
import io.vina.extensions.timeOf
import io.vina.extensions.timePoint
import io.vina.model.Maybe
import io.vina.model.Plan
import io.vina.screen.loading.LoadingView
import io.vina.screen.plans.PlansPage
import io.vina.screen.plans.domain.PlansDateFormatter
import io.vina.screen.plans.edit.dagger.PlanEditActivityComponent
import io.vina.screen.plans.edit.dagger.PlanEditControllerComponent
import io.vina.screen.plans.edit.options.PlanEditSheet
import io.vina.screen.plans.newplan.datetime.showDatePicker
import io.vina.screen.plans.newplan.datetime.showTimePicker
import io.vina.screen.plans.newplan.domain.PlanPlace
import io.vina.shared.provider.ResourceProvider
import io.vina.shared.view.centeredDialog
import java.util.Calendar
import javax.inject.Inject
import timber.log.Timber

/**
 * The args must hold "plan-edit-plan-id" and "plan-edit-category", and the category must be the
 * exact name of a PlansPage constant.
 */
class PlanEditController(args: Bundle? = null) : VinaVMController<PlanEditActivityComponent, PlanEditControllerComponent, PlanEditViewModel>(args) {

    override val layoutId = R.layout.screen_plan_edit_content

    @Inject lateinit var formatter: PlansDateFormatter
    @Inject lateinit var resource: ResourceProvider

    // Maximum of the capacity seek bar; this value stands for an open invite (no capacity)
    internal val vinasInviteLimit = 51

    /**
     * The same request code is registered in fillPlanData, sent with the place picker intent, and
     * checked in onActivityResult, so all three uses must stay equal.
     */
    private val editPlanPickerRequest: Int = 94859717

    override fun createControllerComponent(activityComponent: PlanEditActivityComponent): PlanEditControllerComponent {
        return activityComponent.planEditControllerComponent()
    }

    override fun onInject(component: PlanEditControllerComponent) {
        component.inject(this)
    }

    override fun onAttach(view: View) {
        super.onAttach(view)

        // The back arrow closes the whole host activity, not only this controller.
        val toolbar: Toolbar = view.findViewById(R.id.toolbar)
        toolbar.navigationIcon = ContextCompat.getDrawable(toolbar.context, R.drawable.ic_arrow_back_black_24dp)
        toolbar.setNavigationOnClickListener { activity?.finish() }

        val title: TextView = view.findViewById(R.id.toolbar_title)
        title.text = resource.string[R.string.new_plan_lets]

        // If the category string matches no PlansPage name, valueOf throws
        // IllegalArgumentException.
        val planId: String = args.getString("plan-edit-plan-id")
        val category: String = args.getString("plan-edit-category")
        val planType: PlansPage = PlansPage.valueOf(category)
        // take(1) loads the plan a single time for the first draw. An Empty result closes the
        // activity because there is nothing to edit.
        viewModel.getPlan(planType, planId)
                .take(1)
                .bindToLifecycle(view)
                .subscribe({ maybe ->
                    when (maybe) {
                        is Maybe.Empty -> activity?.finish()
                        is Maybe.Just -> fillPlanData(view, maybe.data)
                    }
                }, { it.safeLog() })

        // skip(1) drops the cache's first emission, so only later values redraw the form. As with
        // the first load, an Empty value closes the screen.
        viewModel.planCache
                .skip(1)
                .bindToLifecycle(view)
                .subscribe({ maybe ->
                    when (maybe) {
                        is Maybe.Empty -> activity?.finish()
                        is Maybe.Just -> fillPlanData(view, maybe.data)
                    }
                }, { it.safeLog() })
    }

    /**
     * Each call sets every field's text and replaces every click listener. The listeners capture
     * this plan, so dialogs always open with the values from the latest draw.
     */
    fun fillPlanData(view: View, plan: Plan) {
        val goalView: TextView = view.findViewById(R.id.plan_edit_goal)
        // A non-blank activity gets " !" appended, so "Hiking" shows as "Hiking !". A null or
        // blank activity shows an empty goal.
        goalView.text = plan.activity?.takeUnless { it.isBlank() }?.let { "$it !" } ?: ""

        val placeView: TextView = view.findViewById(R.id.plan_edit_place)
        val hasPlace = !plan.place.isNullOrBlank()
        // prependIndent("\n") puts a newline before each line of a non-blank address. "Cafe" with
        // "Main St" gives "Cafe\nMain St", and a blank or null address adds nothing.
        val placeString = "${plan.place}${plan.address?.takeUnless { it.isBlank() }?.prependIndent("\n").orEmpty()}"
        val addLocation = resource.string[R.string.plans_edit_field_location]
        placeView.showOnCondition(hasPlace, placeString, addLocation)

        val datetimeView: TextView = view.findViewById(R.id.plan_edit_datetime)
        // A null or non-positive selectedTime counts as no start time, so the placeholder appears.
        val hasTime = (plan.selectedTime ?: 0L) > 0L
        val datetimeText =   formatter.formatWithDayName(plan)
        val addTime = resource.string[R.string.plans_edit_field_time_start]
        datetimeView.showOnCondition(hasTime, datetimeText, addTime)


        val durationView: TextView = view.findViewById(R.id.plan_edit_duration)
        // Duration is in seconds. 5400 gives hours 1 and minutes 30, so the text is "1 hr 30 min".
        // 1800 gives " 30 min", with a leading space.
        val hours = (plan.duration ?: 0) / 3600
        val minutes= ((plan.duration ?: 0) % 3600) / 60
        val hasDuration = (plan.duration ?: 0) > 0
        val durationString = StringBuilder()
                .append(if (hours > 0) "$hours hr" else "")
                .append(if (minutes > 0) " $minutes min" else "").toString()
        val addDuration = resource.string[R.string.plans_edit_field_time_end]
        durationView.showOnCondition(hasDuration, durationString, addDuration)

        val noteView: TextView = view.findViewById(R.id.plan_edit_note)
        val hasNote = !plan.description.isNullOrBlank()
        // No placeholder is passed, so a missing note shows the default "add details".
        noteView.showOnCondition(hasNote, "${plan.description}")

        val freeSpotsCount: Int? = plan.capacity
        // A positive capacity shows as "+3" and zero as "0". A null capacity skips the suffix and
        // the label reads "OPEN INVITE".
        val freeSpots =    freeSpotsCount?.let { if (it > 0) "+$it" else "$it" }
        val spotsView: TextView = view.findViewById(R.id.plan_edit_spots)
        spotsView.text = (freeSpots?.let { "$it SPOTS OPEN" } ?: "OPEN INVITE")

        goalView.setOnClickListener(onClick { showGoalDialog(planGoal = plan.activity) })
        placeView.setOnClickListener(onClick { showLocationDialog(place = plan.place, address = plan.address) })
        datetimeView.setOnClickListener(onClick { showDateTimeDialog(selected = plan.selectedTime) })
        // The duration sheet gets the start time, because the end is picked as a moment in time
        // and the duration is then worked out from the start.
        durationView.setOnClickListener(onClick { showDurationDialog(selected = plan.selectedTime) })
        noteView.setOnClickListener(onClick { showNoteDialog(note = plan.description) })
        spotsView.setOnClickListener(onClick {
            // Counts only RSVPs whose status is exactly "yes". The count shows as the minimum in
            // the capacity sheet, and no RSVPs counts as 0.
            val current = plan.rsvps?.filter { it.status == "yes" }?.count() ?: 0
            showSpotsDialog(current, freeSpotsCount)
        })

        val saveView: TextView = view.findViewById(R.id.plan_edit_save)
        // Shows the loading overlay while updatePlan runs. Success closes the activity, and
        // failure hides the overlay again and shows a toast so the user can retry.
        saveView.setOnClickListener(onClick {
            val loading: LoadingView = view.findViewById(R.id.plan_edit_loading)
            loading.beVisible()
            viewModel.updatePlan()
                    .bindToLifecycle(view)
                    .subscribe({ activity?.finish() }, {
                        val loading: LoadingView = view.findViewById(R.id.plan_edit_loading)
                        loading.beGone()
                        Toast.makeText(view.context, "Something went wrong", Toast.LENGTH_SHORT).show()
                        it.safeLog()
                    })
        })

        val cancelView: TextView = view.findViewById(R.id.plan_edit_cancel)
        cancelView.setOnClickListener(onClick {

            // The plan is deleted only after the user confirms in the dialog. Success closes the
            // activity, and failure shows a toast.
            view.context.centeredDialog(title = resource.string[R.string.plans_edit_cancel_title],
                            message = resource.string[R.string.plans_edit_cancel_content],
                            ok = {
                                viewModel.deletePlan(plan)
                                        .bindToLifecycle(view)
                                        .subscribe({ activity?.finish() },
                                                {
                                                    Toast.makeText(view.context, "Something went wrong", Toast.LENGTH_SHORT).show()
                                                    it.safeLog()
                                                })
                            }).show()
        })


        // Registers the picker request code with the controller's host, so the place picker's
        // result reaches onActivityResult below.
        registerForActivityResult(editPlanPickerRequest)
    }

    fun showGoalDialog(planGoal: String?) {
        // A missing goal opens the sheet with an empty field.
        val goal: String = planGoal.orEmpty()

        // If the controller has no view or activity, no sheet opens.
        view?.activity?.also { activity ->
            PlanEditSheet(layout = R.layout.view_plan_edit_goal,
                    onShow = { _ ->
                        val goalInput: TextInputEditText = findViewById(R.id.plan_edit_goal_input)
                        goalInput.editable = goal
                    },
                    onDone = {
                        val goalInput: TextInputEditText = findViewById(R.id.plan_edit_goal_input)
                        val goalText = goalInput.editable
                        if (goalText.isNotBlank()) {
                            // A blank entry is ignored, so the plan keeps its previous goal rather
                            // than losing it.
                            viewModel.planUpdate { this.activity = goalText }
                        }
                    }).show(activity.supportFragmentManager, "plan-edit-tag-goal")
        }
    }


    fun showLocationDialog(place: String?, address: String?) {
        // Builds the same "name\naddress" text as the place field in fillPlanData, so the sheet
        // starts with what the form shows.
        val currentString = "${place.orEmpty()}${address?.takeUnless { it.isBlank() }?.prependIndent("\n").orEmpty()}"

        view?.activity?.also { activity ->
            PlanEditSheet(layout = R.layout.view_plan_edit_place,
                    onShow = { _ ->
                        val sheetView: View = this
                        val root: RxLayout = findViewById(R.id.plan_edit_place_root)
                        val placeName: TextView = findViewById(R.id.plan_edit_place_name)
                        root.bind(viewModel.locationUpdate,
                                { newPlace: PlanPlace ->
                                    val (_, newAddress, name) = newPlace
                                    placeName.text = "$name\n$newAddress"
                                    placeName.tag = newPlace
                                })
                        placeName.text = currentString
                        val placeLayout: LinearLayout = findViewById(R.id.plan_edit_place_layout)
                        placeLayout.setOnClickListener(onClick { startPlacePicker(sheetView) })
                    },
                    onDone = {
                        val placeName: TextView = findViewById(R.id.plan_edit_place_name)
                        (placeName.tag as? PlanPlace)?.also { (id, address, name) ->
                            viewModel.planUpdate {
                                placeId = id
                                this.address = address
                                this.place = name
                            }
                        }
                    }).show(activity.supportFragmentManager, "plan-edit-tag-location")
        }
    }


    fun showDateTimeDialog(selected: Long?) {
        view?.run {
            // The picker returns epoch seconds, which become the plan's new selectedTime.
            setupDateTimePicker(this, selected, { selection -> viewModel.planUpdate { selectedTime = selection } })
        }
    }

    /**
     * Takes the plan's start time in seconds, not a duration. It does nothing when no start time
     * is set.
     */
    fun showDurationDialog(selected: Long?) {
        // With no start time there is nothing to measure an end against, so the picker does not
        // open.
        if (selected == null) return

        val longValue: Long = selected

        view?.run {
            setupEndDateTimePicker(this, longValue, { selection ->
                if (selection > longValue) {
                    // The duration is the end minus the start, in seconds. A start of 1000 and an
                    // end of 4600 give 3600. An end equal to or before the start leaves the plan
                    // unchanged and shows a toast.
                    viewModel.planUpdate { duration = (selection - longValue).toInt() }
                } else {
                    Toast.makeText(context, R.string.plans_edit_end_overlap, Toast.LENGTH_SHORT).show()
                }
            })
        }
    }

    fun showNoteDialog(note: String?) {
        view?.activity?.also { activity ->
            PlanEditSheet(R.layout.view_plan_edit_note, { _ ->
                note?.also { findViewById<TextInputEditText>(R.id.plan_edit_note_input).editable = it }
            }, { viewModel.planUpdate { findViewById<TextInputEditText>(R.id.plan_edit_note_input).editable.also { this.description = it } } })
                    .show(activity.supportFragmentManager, "plan-edit-tag-note")
        }
    }

    /**
     * On done, progress equal to vinasInviteLimit is stored as a null capacity, meaning an open
     * invite. Any other progress, including 0, is stored as the capacity.
     */
    fun showSpotsDialog(minimum: Int, free: Int?) {
        view?.activity?.also { activity ->
            PlanEditSheet(R.layout.view_plan_edit_capacity, { _ ->
                findViewById<TextView>(R.id.plan_edit_capacity_min).text = "$minimum"

                // Progress 0 reads "0 OPEN SPOTS", progress 51 reads "OPEN INVITE", and 12 reads
                // "+12 OPEN SPOTS".
                findViewById<AppCompatSeekBar>(R.id.plan_edit_capacity).also {
                    it.max = vinasInviteLimit
                    it.onSeekChanged { progress ->
                        val spots: TextView = findViewById(R.id.plan_edit_capacity_spots)
                        spots.text = if (progress == 0) "$progress OPEN SPOTS" else if (progress == vinasInviteLimit) "OPEN INVITE" else "+$progress OPEN SPOTS"
                    }
                    // A null capacity starts the seek bar at the limit, which is the open invite
                    // position.
                    it.postDelayed({ it.progress = free ?: vinasInviteLimit }, 100)
                }
            }, { viewModel.planUpdate { findViewById<AppCompatSeekBar>(R.id.plan_edit_capacity).progress.takeUnless { it == vinasInviteLimit }.also { capacity = it } } })
                    .show(activity.supportFragmentManager, "plan-edit-tag-capacity")
        }
    }

    /**
     * The start value is epoch seconds and is multiplied to milliseconds for the picker's
     * Calendar. A null start becomes 0. The date picker opens first, then the time picker for the
     * chosen day, and the result is converted back to seconds.
     */
    fun setupDateTimePicker(view: View, selected: Long?, selection: (Long) -> Unit) {
        val now = Calendar.getInstance()
        val secondsToMillis: Long = 1000L
        val current = (selected ?: 0L) * secondsToMillis

        val dateTitle = resource.string[R.string.plans_edit_dialog_title_start_date]
        val timeTitle = resource.string[R.string.plans_edit_dialog_title_start_time]

        showDatePicker(view, current.calendar(), dateTitle,  { day, month, year ->
            val picked = calendar(day, month, year)
            val date = picked.coerceNoon()
            // Only when the picked day is today does the time picker get the current time point as
            // its bound. Any other day passes null.
            val dateAfter = if (DateUtils.isToday(picked.timeInMillis)) now.timePoint() else null

            showTimePicker(view, date, timeTitle, dateAfter) { hr, min ->
                val dateTime = calendar(day, month, year).timeOf(hr, min)
                selection(dateTime.timeInMillis.seconds)
            }
        })
    }

    /**
     * Opens at the start's date. When the picked day is today, the bound is the start's time
     * point, not the current time.
     */
    fun setupEndDateTimePicker(view: View, selected: Long, selection: (Long) -> Unit) {
        val secondsToMillis: Long = 1000L
        val selectedDate = (selected * secondsToMillis).calendar()
        // The clone gives the bound its own Calendar instance, separate from the one handed to the
        // date picker.
        val dateAfter = selectedDate.clone() as Calendar

        val dateTitle  = resource.string[R.string.plans_edit_dialog_title_end_date]
        val timeTitle  = resource.string[R.string.plans_edit_dialog_title_end_time]

        showDatePicker(view, selectedDate, dateTitle, { day, month, year ->
            val picked = calendar(day, month, year)
            val date = picked.coerceNoon()
            val dateQuit = if (DateUtils.isToday(picked.timeInMillis)) dateAfter.timePoint() else null

            showTimePicker(view, date, timeTitle, dateQuit) { hr, min ->
                val dateTime = calendar(day, month, year).timeOf(hr, min)
                selection(dateTime.timeInMillis.seconds)
            }
        })
    }

    /**
     * Wraps the lambda in a DebouncingOnClickListener and runs it with the clicked view as its
     * receiver.
     */
    private fun onClick(onClick: View.() -> Unit): View.OnClickListener = object : DebouncingOnClickListener() {
        override fun doClick(v: View) {
            v.onClick()
        }
    }

    fun startPlacePicker(view: View) {
        // Any exception while building or starting the intent is only logged, and no picker
        // appears. PlaceAutocomplete's builder can throw when Google Play services is missing or
        // needs repair.
        try {
            startActivityForResult(PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_OVERLAY)
                    .build(view.activity), editPlanPickerRequest)
        } catch (e: Exception) {
            e.safeLog()
        }
    }

    /**
     * Real values are black and placeholders use the accent color, so unset fields stand out.
     */
    private fun TextView.showOnCondition(cond: Boolean, title: String, placeholder: String = "add details") {
        setTextColor(resource.color[if (cond) R.color.black else R.color.colorAccent])
        text = if (cond) title else placeholder
    }

    /**
     * Only the place picker's request code is handled. RESULT_OK turns the chosen place into a
     * PlanPlace for the view model, RESULT_ERROR logs the status, and a cancelled picker does
     * nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == editPlanPickerRequest) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    val place = PlaceAutocomplete.getPlace(activity, data)
                    viewModel.newPlace(PlanPlace(place.id, place.address.toString(), place.name.toString()))
                } catch (e: Exception) {
                    e.safeLog()
                }
            } else if (resultCode == PlaceAutocomplete.RESULT_ERROR) {
                val statusResult = PlaceAutocomplete.getStatus(activity, data)
                Timber.d("Status: ${statusResult.statusMessage}")
            }
        }
    }
}
