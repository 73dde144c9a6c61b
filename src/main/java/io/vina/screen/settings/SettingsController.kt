/*
 * Runs the settings screen as a list of typed rows. When the view attaches, it maps each
 * SettingsItem subclass to a view type and an optional click handler, attaches the presenter, and
 * fills the adapter from the presenter's item stream. Row clicks do one of four things: call into
 * the presenter, open email or phone input dialogs through the host activity, start other
 * activities, or request the location permission. The presenter is attached in onAttach and
 * detached in onDetach, and the stream subscriptions are bound to the view's lifecycle. Activity
 * and permission results go to the presenter, and super sees them only when the presenter does not
 * handle them.
 */
package io.vina.screen.settings

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.squareup.picasso.Picasso
import com.trello.rxlifecycle2.kotlin.bindToLifecycle

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.vina.R
import io.vina.base.VinaController
import io.vina.extensions.DebouncingOnClickListener
import io.vina.extensions.openApplicationSystemSettings
import io.vina.extensions.requireActivity
import io.vina.extensions.safeLog
import io.vina.extensions.toast
import io.vina.input.InputDialogFragment
import io.vina.input.InputHolder
import io.vina.permissions.PermissionRequest
import io.vina.screen.account.edit.AccountEditActivity
import io.vina.screen.faq.FaqActivity
import io.vina.screen.settings.dagger.SettingsActivityComponent
import io.vina.screen.settings.vt.SettingsAgeRangeSlider
import io.vina.screen.settings.vt.SettingsAgeRangeViewType
import io.vina.screen.settings.vt.SettingsCheckboxOption
import io.vina.screen.settings.vt.SettingsCheckboxOptionViewType
import io.vina.screen.settings.vt.SettingsContactUs
import io.vina.screen.settings.vt.SettingsDeactivate
import io.vina.screen.settings.vt.SettingsDeactivateViewType
import io.vina.screen.settings.vt.SettingsDistanceRange
import io.vina.screen.settings.vt.SettingsDistanceRangeViewType
import io.vina.screen.settings.vt.SettingsDivider
import io.vina.screen.settings.vt.SettingsDividerViewType
import io.vina.screen.settings.vt.SettingsEditMyProfile
import io.vina.screen.settings.vt.SettingsEmailInput
import io.vina.screen.settings.vt.SettingsEmailInputViewType
import io.vina.screen.settings.vt.SettingsFaq
import io.vina.screen.settings.vt.SettingsItem
import io.vina.screen.settings.vt.SettingsLinkViewType
import io.vina.screen.settings.vt.SettingsLocation
import io.vina.screen.settings.vt.SettingsLocationMissing
import io.vina.screen.settings.vt.SettingsLocationMissingViewType
import io.vina.screen.settings.vt.SettingsLocationNever
import io.vina.screen.settings.vt.SettingsLocationNeverViewType
import io.vina.screen.settings.vt.SettingsLocationRequest
import io.vina.screen.settings.vt.SettingsLocationRequestViewType
import io.vina.screen.settings.vt.SettingsLocationUpdate
import io.vina.screen.settings.vt.SettingsLocationUpdateViewType
import io.vina.screen.settings.vt.SettingsLocationViewType
import io.vina.screen.settings.vt.SettingsLogOut
import io.vina.screen.settings.vt.SettingsLogOutViewType
import io.vina.screen.settings.vt.SettingsPhoneInput
import io.vina.screen.settings.vt.SettingsPhoneInputViewType
import io.vina.screen.settings.vt.SettingsSectionDivider
import io.vina.screen.settings.vt.SettingsSectionDividerViewType
import io.vina.screen.settings.vt.SettingsSectionFooter
import io.vina.screen.settings.vt.SettingsSectionFooterViewType
import io.vina.screen.settings.vt.SettingsSectionHeader
import io.vina.screen.settings.vt.SettingsSectionHeaderViewType
import io.vina.screen.settings.vt.SettingsSectionInnerHeader
import io.vina.screen.settings.vt.SettingsSectionInnerHeaderViewType
import io.vina.screen.settings.vt.SettingsSwitchOption
import io.vina.screen.settings.vt.SettingsSwitchOptionViewType
import io.vina.service.user.UserService
import io.vina.shared.ConductorPermissionDispatcher
import io.vina.shared.ViewTypesAdapterBuilder
import io.vina.shared.visible

import javax.inject.Inject

import ru.noties.debug.Debug
import ru.noties.vt.Holder
import ru.noties.vt.OnItemClickListener

import timber.log.Timber

/**
 * Args are optional and passed straight to the base controller, so the screen can be created with
 * no arguments.
 */
class SettingsController(args: Bundle? = null)
    : VinaController<SettingsActivityComponent, SettingsSubcomponent>(args) {

    /**
     * These identities tag the dialogs opened here. The shared observeInput stream may carry
     * results from other dialogs, and results are matched against these strings so that only this
     * screen's email or phone answer is acted on.
     */
    companion object {
        const val EMAIL_INPUT_IDENTITY = "identity.EmailInput"
        const val PHONE_INPUT_IDENTITY = "identity.PhoneInput"
    }

    /**
     * Filled in by onInject. Like the other injected fields, it must not be touched before
     * injection, or lateinit throws.
     */
    @Inject
    lateinit var presenter: SettingsPresenter

    @Inject
    lateinit var picasso: Picasso

    /**
     * Used only to turn the stored prefix and number into an E.164 string that prefills the phone
     * dialog.
     */
    @Inject
    lateinit var phoneUtil: PhoneNumberUtil

    @Inject
    lateinit var userService: UserService

    @Inject
    lateinit var mixpanel: MixpanelAPI

    override val layoutId: Int = io.vina.R.layout.screen_settings

    /**
     * Set in onAttach and null before it, so changeLoadingState does nothing until the view
     * exists.
     */
    private var progress: View? = null

    override fun createControllerComponent(activityComponent: SettingsActivityComponent): SettingsSubcomponent {
        return activityComponent.newSettingsSubcomponent()
    }

    override fun onInject(component: SettingsSubcomponent) {
        component.inject(this)
    }

    /**
     * Order matters here. The adapter and recycler are set up before presenter.attach, and the
     * presenter is attached before its items are subscribed to, so anything it emits has a view to
     * land in.
     */
    override fun onAttach(view: View) {
        super.onAttach(view)

        val back = view.findViewById<View>(R.id.app_bar_back)
        back.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                // activity!! throws if the controller is not attached to an activity when the
                // click arrives.
                activity!!.onBackPressed()
            }
        })

        progress = view.findViewById(io.vina.R.id.app_bar_progress)

        // Each registered item class gets its own view type. A null listener makes that row
        // non-clickable, and the listeners cast the item to the class it was registered with.
        // Stable ids are turned on, so items need ids that stay the same across setItems calls for
        // rows to stay matched to their views.
        val adapter = ViewTypesAdapterBuilder.create(SettingsItem::class.java)
                .register(SettingsSectionHeader::class.java, SettingsSectionHeaderViewType(), null)
                .register(SettingsSectionFooter::class.java, SettingsSectionFooterViewType(), null)
                .register(SettingsLocation::class.java, SettingsLocationViewType(picasso), null)
                .register(SettingsLocationMissing::class.java, SettingsLocationMissingViewType(), null)
                .register(SettingsLocationUpdate::class.java, SettingsLocationUpdateViewType(),
                        OnItemClickListener { _: SettingsItem, _: Holder ->
                            presenter.locationHandler.requestCurrentLocation()
                        })
                .register(SettingsLocationNever::class.java, SettingsLocationNeverViewType(),
                        OnItemClickListener { _: SettingsItem, _: Holder ->
                            view.context.openApplicationSystemSettings()
                        })
                .register(SettingsLocationRequest::class.java, SettingsLocationRequestViewType(),
                        OnItemClickListener { _: SettingsItem, _: Holder ->
                            locationRequest.executeRequest()
                        })
                .register(SettingsCheckboxOption::class.java, SettingsCheckboxOptionViewType(), null)
                .register(SettingsDivider::class.java, SettingsDividerViewType(), null)
                .register(SettingsSectionDivider::class.java, SettingsSectionDividerViewType(), null)
                .register(SettingsDistanceRange::class.java, SettingsDistanceRangeViewType(), null)
                .register(SettingsAgeRangeSlider::class.java, SettingsAgeRangeViewType(), null)
                .register(SettingsSectionInnerHeader::class.java, SettingsSectionInnerHeaderViewType(), null)
                .register(SettingsSwitchOption::class.java, SettingsSwitchOptionViewType(), null)
                .register(SettingsEmailInput::class.java, SettingsEmailInputViewType(),
                        OnItemClickListener { item: SettingsItem, _: Holder ->
                            openEmailInput((item as SettingsEmailInput).current)
                        }
                )
                .register(SettingsPhoneInput::class.java, SettingsPhoneInputViewType(),
                        OnItemClickListener { item: SettingsItem, _: Holder ->
                            val input = item as SettingsPhoneInput
                            // Prefix and number are passed unformatted and may be null.
                            // openPhoneInput does the formatting.
                            openPhoneInput(input.prefix, input.number)
                        }
                )
                .register(SettingsEditMyProfile::class.java, SettingsLinkViewType(),
                        OnItemClickListener { _: SettingsItem, _: Holder ->
                            onEditProfileClicked()
                        }
                )
                .register(SettingsFaq::class.java, SettingsLinkViewType(),
                        OnItemClickListener { _: SettingsItem, _: Holder ->
                            onFaqClicked()
                        }
                )
                .register(SettingsContactUs::class.java, SettingsLinkViewType(),
                        OnItemClickListener { _: SettingsItem, _: Holder ->
                            onContactUsClicked()
                        }
                )
                .register(SettingsDeactivate::class.java, SettingsDeactivateViewType(),
                        OnItemClickListener { _: SettingsItem, _: Holder ->
                            onDeactivateClicked()
                        }
                )
                .register(SettingsLogOut::class.java, SettingsLogOutViewType(),
                        OnItemClickListener { _: SettingsItem, _: Holder ->
                            onLogOutClicked()
                        }
                )
                .builder()
                .setHasStableIds(true)
                .build(requireActivity)

        val recycler = view.findViewById<RecyclerView>(io.vina.R.id.recycler_view)
        recycler.layoutManager = LinearLayoutManager(requireActivity)
        // A LinearLayoutManager gives a single vertical list. The adapter is installed before any
        // items arrive from the presenter.
        recycler.adapter = adapter

        // Option presenter and data
        presenter.attach(this)
        // Each emission replaces the whole list. An error is only logged, and the list keeps
        // whatever it last showed.
        presenter
                .items
                .bindToLifecycle(view)
                .subscribe({ adapter.setItems(it) }, { Timber.e(it) })

        // Constant observers
        presenter.observeLocationChanges()
        // The location and user observers are started on the presenter. Only the deactivation
        // stream is subscribed here, and both its success and its error path end the activity.
        presenter.observeUserChanges()
        presenter.observeDeactivationChanges()
                .bindToLifecycle(view)
                .subscribe(this::deactivationSuccessful, this::deactivationError)
    }

    /**
     * The presenter is detached before super runs, mirroring the attach in onAttach.
     */
    override fun onDetach(view: View) {
        presenter.detach()
        super.onDetach(view)
    }

    /**
     * Created lazily on first use: either a tap on the location request row or the first
     * permission result routed through onRequestPermissionsResult.
     */
    val locationRequest: PermissionRequest by lazy {
        PermissionRequest.create(ConductorPermissionDispatcher(this), ACCESS_FINE_LOCATION)
    }

    /**
     * One slot shared by the email and phone dialogs. Opening either dialog disposes the previous
     * subscription, so only one listener waits at a time.
     */
    private var inputDisposable: Disposable? = null

    /**
     * The Unit parameter lets this be passed as the success consumer of the deactivation stream.
     * It shows a toast and then closes the activity.
     */
    fun deactivationSuccessful(ignore: Unit) {
        activity?.toast("Your account has been deactivated")
        activity?.finish()
    }

    /**
     * A failed deactivation is logged and still closes the activity, the same as success.
     */
    fun deactivationError(exception: Throwable) {
        exception.safeLog()
        activity?.finish()
    }

    /**
     * Posting to the view's queue lets callers use this from any thread. If progress is null, the
     * whole call does nothing.
     */
    fun changeLoadingState(loading: Boolean) = progress?.post { progress?.visible(loading) }

    /**
     * positive runs on the confirm button and negative on cancel. Dismissing the dialog with back
     * or an outside tap invokes neither.
     */
    fun displayConfirmDeactivateDialog(positive: () -> Unit, negative: () -> Unit) {
        AlertDialog.Builder(activity!!)
                .setTitle(R.string.settings_deactivate_title)
                .setMessage(R.string.settings_deactivate_message)
                .setPositiveButton(R.string.settings_deactivate_positive, { _, _ -> positive() })
                .setNegativeButton(android.R.string.cancel, { _, _ -> negative() })
                .show()
    }

    /**
     * Same contract as the deactivate dialog, with the hide-me strings.
     */
    fun displayConfirmHideDialog(positive: () -> Unit, negative: () -> Unit) {
        AlertDialog.Builder(activity!!)
                .setTitle(R.string.settings_hide_me_title)
                .setMessage(R.string.settings_hide_me_message)
                .setPositiveButton(R.string.settings_hide_me_positive, { _, _ -> positive() })
                .setNegativeButton(android.R.string.cancel, { _, _ -> negative() })
                .show()
    }

    /**
     * Works only when the host activity implements InputHolder; otherwise the tap does nothing.
     * The dialog is prefilled through the configurator with current, which may be null.
     */
    private fun openEmailInput(current: String?) {
        (activity as? InputHolder)?.let {
            val dialog = InputDialogFragment
                    .builder(EMAIL_INPUT_IDENTITY)
                    .inputConfigurator(SettingsEmailInputConfigurator(current))
                    .inputName(resources!!.getString(R.string.email))
                    .build()
            // Disposing first means a dialog that is still pending from an earlier tap no longer
            // forwards its result.
            inputDisposable?.dispose()
            inputDisposable = it
                    .observeInput()
                    .bindToLifecycle(this)
                    .subscribe({ result ->
                        if (result.identity == EMAIL_INPUT_IDENTITY) {
                            if (!result.cancelled) {
                                presenter.onEmailInputChanged(result.input)
                            }
                            // The subscription disposes itself after the first matching result,
                            // whether the dialog was cancelled or not. A cancel only skips the
                            // presenter call.
                            inputDisposable?.dispose()
                        }
                    }, { Debug.e(it) })
            it.display(dialog)
        }
    }

    private fun openPhoneInput(prefix: String?, number: String?) {
        (activity as? InputHolder)?.let {
            // For example, prefix "44" and number "2071234567" become country code 44 and national
            // number 2071234567, which format to "+442071234567". Any exception falls back to an
            // empty default.
            val defaultPhoneNumber: String = try {
                phoneUtil.format(
                        Phonenumber.PhoneNumber().apply {
                            // toInt and toLong throw NumberFormatException on non-digit text. The
                            // catch below turns that into the empty default.
                            prefix?.let { setCountryCode(it.toInt()) }
                            number?.let { setNationalNumber(it.toLong()) }
                        },
                        PhoneNumberUtil.PhoneNumberFormat.E164
                )
            } catch (e: Exception) {
                Timber.e(e, "Unable to parse/format input phone number!")
                ""
            }
            val dialog = InputDialogFragment
                    .builder(PHONE_INPUT_IDENTITY)
                    .inputConfigurator(SettingsPhoneInputConfigurator(defaultPhoneNumber))
                    .inputName(resources!!.getString(R.string.input_title_settings_phone_number))
                    .build()
            // Same single-listener rule as the email dialog, since both share inputDisposable.
            inputDisposable?.dispose()
            inputDisposable = it
                    .observeInput()
                    .bindToLifecycle(this)
                    .subscribe({ result ->
                        if (result.identity == PHONE_INPUT_IDENTITY) {
                            // A cancelled dialog never reaches the presenter, but the subscription
                            // is still disposed below.
                            if (!result.cancelled) {
                                presenter.onPhoneInputChanged(result.input)
                            }
                            inputDisposable?.dispose()
                        }
                    }, { Debug.e(it) })
            it.display(dialog)
        }
    }

    private fun onLogOutClicked() {
        // The local logout steps run only after the session delete completes: deauthenticate,
        // track the event, then finish. On error, the failure is just logged, and the user stays
        // signed in on this screen.
        userService.deleteSession()
                .bindToLifecycle(this)
                .subscribe(Action {
                    userService.deathenticateUser()
                    mixpanel.track("Logged out")
                    activity?.finish()
                },
                        Consumer { it.safeLog() })
    }

    private fun onEditProfileClicked() {
        // requireActivity is used both as the Intent context and as the launcher.
        requireActivity.startActivity(Intent(requireActivity, AccountEditActivity::class.java))
    }

    private fun onFaqClicked() {
        requireActivity.startActivity(Intent(requireActivity, FaqActivity::class.java))
    }

    private fun onContactUsClicked() {
        // Builds a mailto intent addressed to the contact-us string resource, with a preset
        // subject and an empty body, then hands it to runIntent.
        runIntent(
                Intent(
                        Intent.ACTION_SENDTO,
                        Uri.parse("mailto:" + applicationContext!!.getString(R.string.settings_contact_us_to)))
                        .apply {
                            putExtra(Intent.EXTRA_SUBJECT, applicationContext!!.getString(R.string.settings_contact_us_subject))
                            putExtra(Intent.EXTRA_TEXT, "")
                        }
        )
    }

    private fun onDeactivateClicked() {
        // The click is passed to the presenter. The outcome comes back through the deactivation
        // stream subscribed in onAttach.
        presenter.deactivateMyAccount()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The presenter gets the request code and whether the result was RESULT_OK. A true return
        // means it consumed the result, and super is skipped.
        if (presenter.onActivityResult(requestCode, Activity.RESULT_OK == resultCode)) {
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // The location request always sees the permission result first, whatever the request code.
        // The presenter is then asked, and super runs only if the presenter declines.
        locationRequest.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (presenter.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
            return
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun runIntent(intent: Intent) {
        // NEW_TASK starts the target in its own task, and EXCLUDE_FROM_RECENTS keeps that task out
        // of the recents list.
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS or Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // When no app can handle the intent, the error is only logged and the user sees
            // nothing.
            Timber.e(e, "Unable to start intent.")
        }
    }

}
