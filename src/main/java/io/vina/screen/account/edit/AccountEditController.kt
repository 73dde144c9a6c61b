/*
 * Builds and runs the profile edit form. The stored user is pushed into userInternalState, and
 * every value it emits rebuilds the rows of the content layout. Save reads those rows back by
 * child position. A new photo travels from the picker to the cropper, then through
 * AccountEditActivity.croppedResultUri into photoChangedEvent. An Instagram token arrives through
 * instagramTokenEvent. Both only change local state until save. saveClicked joins the photo choice
 * (uploading a new one first), the latest userInternalState and the typed texts into one
 * userService.updateCurrentUser call, while loading drives a child LoadingController. The row
 * order built in loadProfileEditViews must match the child indexes and contents positions read in
 * saveClicked and trackProfileUpdatesEvent.
 */
package io.vina.screen.account.edit

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.Toolbar
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.rxlifecycle2.ControllerEvent
import com.crashlytics.android.Crashlytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.squareup.picasso.Picasso
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import com.trello.rxlifecycle2.kotlin.bindUntilEvent
import de.hdodenhof.circleimageview.CircleImageView
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.vina.R
import io.vina.api.Service
import io.vina.base.HorizontalRecyclerListView
import io.vina.base.VinaController
import io.vina.extensions.DebouncingOnClickListener
import io.vina.extensions.addLayout
import io.vina.extensions.errorAndPlaceholder
import io.vina.extensions.getBitmap
import io.vina.extensions.getBitmapData
import io.vina.extensions.hideKeyboard
import io.vina.extensions.safeLog
import io.vina.extensions.showIf
import io.vina.model.InstagramPhotos
import io.vina.model.Photo
import io.vina.model.User
import io.vina.screen.account.edit.dagger.AccountEditActivityComponent
import io.vina.screen.account.edit.dagger.AccountEditComponent
import io.vina.screen.account.edit.domain.InstagramActions
import io.vina.screen.account.edit.domain.PhotoUpload
import io.vina.screen.account.edit.instagram.InstagramConnectActivity
import io.vina.screen.account.edit.instagram.instagramTokenEvent
import io.vina.screen.loading.LoadingController
import io.vina.screen.loading.LoadingView
import io.vina.screen.profile.instagram.instagramEmptyViewType
import io.vina.screen.profile.instagram.instagramPhotoItemViewType
import io.vina.screen.profile.profileUpdate
import io.vina.service.user.UserService
import javax.inject.Inject
import org.json.JSONObject
import studio.welvador.lib.rx.RxSchedulers
import studio.welvador.lib.rx.update
import timber.log.Timber

private const val SELECT_PHOTO = 28976234

class AccountEditController(args: Bundle? = null): VinaController<AccountEditActivityComponent, AccountEditComponent>(args) {

    override val layoutId = R.layout.screen_profile_edit

    override fun createControllerComponent(activityComponent: AccountEditActivityComponent) = activityComponent.newAccountEditComponent()

    override fun onInject(component: AccountEditComponent) {
        component.inject(this)
    }

    @Inject internal lateinit var instagram: InstagramActions
    @Inject internal lateinit var mixpanel: MixpanelAPI
    @Inject internal lateinit var photoUpload: PhotoUpload
    @Inject internal lateinit var picasso: Picasso
    @Inject internal lateinit var schedulers: RxSchedulers
    @Inject internal lateinit var service: Service
    @Inject internal lateinit var userService: UserService

    /**
     * Age choices as (key, text) pairs with keys 2 to 16. showAgePickerDialog turns a key into a
     * list index by subtracting 2, so key 2 is index 0 and key 16 is index 14. The list is built
     * lazily on first use, so applicationContext must be non-null at that moment.
     */
    val ageOptions by lazy {
        listOf(2 to R.string.account_edit_age_option_1,
                3 to R.string.account_edit_age_option_2,
                4 to R.string.account_edit_age_option_3,
                5 to R.string.account_edit_age_option_4,
                6 to R.string.account_edit_age_option_5,
                7 to R.string.account_edit_age_option_6,
                8 to R.string.account_edit_age_option_7,
                9 to R.string.account_edit_age_option_8,
                10 to R.string.account_edit_age_option_9,
                11 to R.string.account_edit_age_option_10,
                12 to R.string.account_edit_age_option_11,
                13 to R.string.account_edit_age_option_12,
                14 to R.string.account_edit_age_option_13,
                15 to R.string.account_edit_age_option_14,
                16 to R.string.account_edit_age_option_15).map { it.first to applicationContext!!.getString(it.second) }
    }

    /**
     * Working copy of the user for this screen. Each value it emits rebuilds the whole form
     * through the subscription in onAttach. At save only its Instagram fields are taken from it;
     * the other fields come from the rows.
     */
    private val userInternalState: BehaviorSubject<User> = BehaviorSubject.create<User>()
    /**
     * Starts as NotChanged, so the take(1) in saveClicked always gets a value at once. After a
     * successful crop it holds Changed with the image bytes.
     */
    private val photoChangedEvent: BehaviorSubject<PhotoChange> = BehaviorSubject.createDefault(PhotoChange.NotChanged)
    /**
     * Shows or hides the loading overlay. Because it is a PublishSubject, a value sent while no
     * view is subscribed is lost.
     */
    private val loading = PublishSubject.create<Boolean>()
    // The view that the rows and the Instagram token are followed for; a later attach of the same
    // view (after the photo picker or the Instagram screen covered it) keeps what was typed.
    private var followedView: View? = null

    override fun onAttach(view: View) {
        super.onAttach(view)
        val loadingView = view.findViewById<LoadingView>(R.id.profile_loading)
        // Toolbar
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        toolbar.navigationIcon = ContextCompat.getDrawable(toolbar.context, R.drawable.ic_arrow_back_black_24dp)
        // The back arrow opens the save dialog rather than leaving directly.
        toolbar.setNavigationOnClickListener {
            val layout = view.findViewById<LinearLayout>(R.id.content)
            topArrowClicked(layout)
        }
        val inflater = LayoutInflater.from(view.context)
        // True on the first attach and whenever a different view instance is attached. The two
        // DESTROY_VIEW-bound subscriptions below are made only then, so reattaching the same view
        // adds no duplicates.
        val followView = followedView !== view
        followedView = view
        // userInternalState is a BehaviorSubject, so subscribing replays the latest user and
        // builds the form at once if a value exists.
        if (followView) userInternalState.bindUntilEvent(this, ControllerEvent.DESTROY_VIEW)
            .subscribe({ user ->
                loadProfileEditViews(view, inflater, user)
            }, {
                safeLog(it)
            })

        // This subscription and the crop one are bound to the view, so they are set up again on
        // every attach. A true value puts a LoadingController at the root of a child router inside
        // loadingView; false removes that router.
        loading.bindToLifecycle(view)
            .subscribe({ loading ->
                val loadingRouter = getChildRouter(loadingView)
                loadingView.showIf(loading)
                if (loading) {
                    loadingRouter.setRoot(RouterTransaction.with(LoadingController()))
                } else {
                    removeChildRouter(loadingRouter)
                }
            }, {
                safeLog(it)
            })

        // startImageCropper starts the cropper from the activity, so the cropped URI reaches
        // AccountEditActivity first and is forwarded here.
        val activity = activity as? AccountEditActivity
        activity?.croppedResultUri?.bindToLifecycle(view)?.subscribe({ uri ->
            picasso.load(uri).into(view.findViewById<CircleImageView>(R.id.profile_picture))
            // The picture is shown right away. If decoding gives a null bitmap, the picture
            // changes on screen but photoChangedEvent is not marked as changed, so save keeps the
            // current photo.
            val bitmap = getBitmap(view.context, uri)
            if (bitmap != null) {
                photoChangedEvent.onNext(PhotoChange.Changed(getBitmapData(bitmap)))
                // The bitmap is recycled only after getBitmapData has copied its bytes into the
                // event.
                bitmap.recycle()
            }
        }, {
            safeLog(it)
        })

        // Followed until the view is destroyed, so a token that arrives while the view is detached
        // (under the Instagram screen) is still applied.
        if (followView) instagramTokenEvent.flatMapSingle { token ->
            instagram.getUserId(token)
                .map { it to token }
                .compose(schedulers.fromIoToMainForSingle())
            }.bindUntilEvent(this, ControllerEvent.DESTROY_VIEW)
            .subscribe({ (response, token) ->
                userInternalState.update {
                    // getUserId runs on io and returns to main. The uid from its response and the
                    // token are stored with showInstagram set to true. That emission rebuilds the
                    // form with the photo strip in place of the connect button. An error from
                    // getUserId goes to safeLog and ends this subscription.
                    it.instagramAuthToken = token
                    it.instagramUid =  response.data.id
                    it.showInstagram = true
                    it
                }
            }, {
                safeLog(it)
            })

        // Only the first attach starts from the stored user; later ones keep the changes made here.
        if (!userInternalState.hasValue()) userService.currentRawUser?.let { user ->
            userInternalState.onNext(user)
        }
    }

    /**
     * Rebuilds the form from user. It keeps the first two children of content, then appends the
     * status row as child 2, one segment row per field in the order of fields (age first), and
     * last the Instagram row. With seven segment fields the segments are children 3 to 9 and the
     * Instagram row is child 10, which saveClicked relies on.
     */
    fun loadProfileEditViews(view: View, inflater: LayoutInflater, user: User) {
        val content = view.findViewById<LinearLayout>(R.id.content)
        val contentChildCount = content.childCount
        // Removes from the end down to index 2, so the indexes still to be removed don't shift.
        if (contentChildCount > 2) {
            for (i in contentChildCount - 1 downTo 2) {
                view.findViewById<LinearLayout>(R.id.content).removeViewAt(i)
            }
        }
        val ctx = view.context
        // This order fixes contents[0] to contents[6] in saveClicked and trackProfileUpdatesEvent:
        // age, work, school, guilty pleasure, emojis, self love, Sunday activities.
        val fields = listOf(
                EditOption.Selectable(ctx.getString(R.string.account_edit_segment_title_1), user.age, ageOptions),
                EditOption.Writable(ctx.getString(R.string.account_edit_segment_title_2), user.work),
                EditOption.Writable(ctx.getString(R.string.account_edit_segment_title_3), user.school),
                EditOption.Writable(ctx.getString(R.string.account_edit_segment_title_4), user.guiltyPleasure),
                EditOption.Writable(ctx.getString(R.string.account_edit_segment_title_5), user.emojis),
                EditOption.Writable(ctx.getString(R.string.account_edit_segment_title_6), user.selfLove),
                EditOption.Writable(ctx.getString(R.string.account_edit_segment_title_7), user.sundayActivities),
                EditOption.InstagramOption(if (user.instagramAuthToken != null && user.instagramUid != null) {
                    ""
                } else {
                    ctx.getString(R.string.account_edit_instagram_connect_title)
                }, user.instagramUid, user.instagramAuthToken, user.showInstagram ?: false)
        )

        picasso.load(user.userPhotoUrl())
                .errorAndPlaceholder()
                .into(view.findViewById<CircleImageView>(R.id.profile_picture))
        // Tapping the picture starts the pick-then-crop chain. The pick result comes back to
        // onActivityResult under REQUEST_PROFILE_PHOTO.
        view.findViewById<CircleImageView>(R.id.profile_picture).setOnClickListener(object: DebouncingOnClickListener() {
            override fun doClick(v: View) {
                val photoPickerIntent = Intent(Intent.ACTION_PICK)
                photoPickerIntent.type = "image/*"
                // Asks the picker for images already on the device.
                photoPickerIntent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
                startActivityForResult(photoPickerIntent, REQUEST_PROFILE_PHOTO)
            }
        })

        // The status row is always child 2 of content, and saveClicked reads status_input from
        // that child.
        content.addLayout(R.layout.view_edit_status).findViewById<EditText>(R.id.status_input).setText(user.status, TextView.BufferType.EDITABLE)
        fields.forEach { option ->
            when (option) {
                is EditOption.Writable -> {
                    view.findViewById<LinearLayout>(R.id.content)
                        .addLayout(R.layout.view_edit_segment)
                        .apply {
                            findViewById<TextView>(R.id.segment_title).text = option.title
                            findViewById<EditText>(R.id.segment_input).setText(option.value, TextView.BufferType.EDITABLE)
                        }
                }
                is EditOption.Selectable -> {
                    view.findViewById<LinearLayout>(R.id.content)
                        .addLayout(R.layout.view_edit_segment)
                        .apply {
                            findViewById<TextView>(R.id.segment_title).text = option.title
                            findViewById<EditText>(R.id.segment_input).apply {
                                // TYPE_NULL keeps the keyboard away. The field changes only
                                // through the picker, which opens on a tap or when the field gains
                                // focus.
                                inputType = InputType.TYPE_NULL
                                setText(option.value, TextView.BufferType.NORMAL)
                                setOnClickListener(object: DebouncingOnClickListener() {
                                    override fun doClick(v: View) {
                                        // Passes the screen root. showAgePickerDialog writes into
                                        // the first segment_input found under it, and the age row
                                        // is the first segment row added.
                                        showAgePickerDialog(option.options, view, findViewById<EditText>(R.id.segment_input).text.toString())
                                    }
                                })
                                setOnFocusChangeListener({ v, hasFocus ->
                                    if (hasFocus) {
                                        showAgePickerDialog(option.options, view, findViewById<EditText>(R.id.segment_input).text.toString())
                                    }
                                })
                            }
                        }
                }
                is EditOption.InstagramOption -> {
                    // An empty title means both token and uid were set when the form was built, so
                    // the photo strip with a disconnect button is shown. Otherwise the title
                    // becomes the connect button's text.
                    if (option.title.isNotEmpty()) {
                        view.findViewById<LinearLayout>(R.id.content)
                                .addLayout(R.layout.view_edit_instagram_connect)
                                .apply {
                                    findViewById<Button>(R.id.connect).apply {
                                        text = option.title
                                        setOnClickListener(object: DebouncingOnClickListener() {
                                            override fun doClick(v: View) {
                                                // The connect screen is started without a result.
                                                // Its token comes back through instagramTokenEvent,
                                                // which onAttach follows.
                                                launchInstagramConnectActivity()
                                            }
                                        })
                                    }
                                }
                    } else {
                        view.findViewById<LinearLayout>(R.id.content)
                                .addLayout(R.layout.vt_account_instagram)
                                .apply {
                                    // Fills the strip inside this row. If the fetch fails, the
                                    // Instagram fields are cleared, which rebuilds the form with
                                    // the connect button instead.
                                    loadInstagramPhotos(this, user)
                                    findViewById<AppCompatImageView>(R.id.vt_account_instagram_disconnect).setOnClickListener(object: DebouncingOnClickListener() {
                                        override fun doClick(v: View) {
                                            showInstagramRemoveDialog(view)
                                        }
                                    })
                                }
                    }
                }
            }
        }
        // Save reads the rows from content by position, so it works only on a form built by this
        // method.
        view.findViewById<Button>(R.id.profile_save).setOnClickListener(object: DebouncingOnClickListener() {
            override fun doClick(v: View) {
                val content = view.findViewById<LinearLayout>(R.id.content)
                saveClicked(content)
            }
        })
    }

    /**
     * Fetches photos with the uid and token the form was built from. The request is bound to this
     * controller's lifecycle and delivered on main. A missing uid or token fails the Single in
     * InstagramActions.getPhotos, so the error branch also covers an incomplete pair.
     */
    fun loadInstagramPhotos(view: View, user: User) {
        instagram.getPhotos(user.instagramUid, user.instagramAuthToken)
                .bindToLifecycle(this)
                .compose(schedulers.fromIoToMainForSingle())
                .subscribe({ photos ->
                    displayInstagramPhotos(view, photos)
                }, {
                    userInternalState.update {
                        it.instagramAuthToken = null
                        it.instagramUid = null
                        it.showInstagram = false
                        it
                    }
                })
    }

    /**
     * An empty picture list shows a single empty-state item; otherwise there is one thumbnail item
     * per picture.
     */
    fun displayInstagramPhotos(view: View, photos: InstagramPhotos) {
        view.findViewById<HorizontalRecyclerListView>(R.id.vt_account_instagram_recycler).show(if (photos.pictures.isEmpty()) {
            listOf(instagramEmptyViewType())
        } else {
            photos.pictures.map { instagramPhotoItemViewType(picasso, it.thumbnail.url) }
        })
    }

    fun launchInstagramConnectActivity() {
        activity?.let {
            it.startActivity(Intent(it, InstagramConnectActivity::class.java))
        }
    }

    /**
     * OK only clears the Instagram fields in userInternalState, which rebuilds the form with the
     * connect button. Nothing is stored until save. Because the dialog is not cancelable, back and
     * outside taps don't dismiss it.
     */
    fun showInstagramRemoveDialog(view: View) {
        AlertDialog.Builder(view.context)
                .setMessage(R.string.account_edit_remove_instagram_dialog_title)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    userInternalState.update {
                        it.instagramAuthToken = null
                        it.instagramUid = null
                        it.showInstagram = false
                        it
                    }
                }
                .setNegativeButton(android.R.string.cancel) { dialog, _ ->
                    dialog.dismiss()
                }
                .setCancelable(false)
                .create()
                .show()
    }

    /**
     * OK runs the same save as the Save button. Cancel hides the loading overlay and finishes the
     * activity without saving. The dialog is not cancelable, so one of the two must be chosen.
     */
    fun topArrowClicked(content: ViewGroup) {
        AlertDialog.Builder(content.context)
                .setMessage(R.string.account_edit_save_dialog_title)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    saveClicked(content)
                }
                .setNegativeButton(android.R.string.cancel) { _, _ ->
                    loading.onNext(false)
                    activity?.finish()
                }
                .setCancelable(false)
                .create()
                .show()
    }

    /**
     * Reads the status from child 2 and the segment texts from children 3 to childCount - 2, which
     * leaves out the last child, the Instagram row. With 11 children that is indexes 3 to 9: seven
     * strings in the order of fields in loadProfileEditViews.
     */
    fun saveClicked(content: ViewGroup) {
        val status = content.getChildAt(2).findViewById<EditText>(R.id.status_input).text.toString()
        val contents = (3 .. content.childCount - 2).map { childIndex ->
            content.getChildAt(childIndex).run {
                findViewById<EditText>(R.id.segment_input).text.toString()
            }
        }
        activity?.hideKeyboard()
        // Shown before the chain starts; both the success path and the error path send false.
        loading.onNext(true)

        // take(1) gets the photo state at once, since photoChangedEvent always holds a value.
        // NotChanged keeps the current photo, while Changed uploads the bytes first. Either way a
        // list of at most one photo is passed on, and its first element, or null, goes into the
        // update.
        photoChangedEvent.take(1)
            .flatMapSingle { photoChange ->
                when (photoChange) {
                    // A list, empty for a user without a photo (a Single can't carry null).
                    is PhotoChange.NotChanged -> Single.just(listOfNotNull(userService.currentUser?.userCurrentPhoto))
                    is PhotoChange.Changed -> {
                        // Tracked before the upload is subscribed, so the event also counts
                        // uploads that later fail.
                        mixpanel.track("Upload photo")
                        uploadNewPhoto(photoChange.newBitmap).map { listOf(it) }
                    }
                }
            }
            .flatMap { newPhotos ->
                userInternalState.take(1)
                        .map { newUser ->
                            newUser to newPhotos.firstOrNull()
                        }
            }
            .flatMapCompletable { (newUser, newPhoto) ->
                userService.updateCurrentUser { user ->
                    trackProfileUpdatesEvent(user, status, contents)
                    // The tracking call above runs first and must see the stored values before
                    // they are overwritten below. A photo that differs from the current one,
                    // meaning a new upload, is appended to photos. An unchanged photo is not added
                    // twice.
                    if (newPhoto != user.userCurrentPhoto) {
                        user.photos = user.photos.orEmpty() + newPhoto!!
                    }
                    user.current_photo = newPhoto
                    user.userCurrentPhoto = newPhoto
                    user.status = status
                    // Stores the age text only if it matches one of ageOptions, else an empty
                    // string; the pair's key is never stored. For example, choosing the option
                    // with key 5 stores that option's text.
                    user.age = ageOptions.find { it.second == contents[0] }?.second ?: ""
                    user.work = contents[1]
                    user.school = contents[2]
                    user.guiltyPleasure = contents[3]
                    user.emojis = contents[4]
                    user.selfLove = contents[5]
                    user.sundayActivities = contents[6]
                    // The Instagram fields come from userInternalState, so a connect or a removal
                    // made on this screen is saved here.
                    user.instagramAuthToken = newUser.instagramAuthToken
                    user.instagramUid = newUser.instagramUid
                    user.showInstagram = newUser.showInstagram
                }.compose(schedulers.fromIoToMainForCompletable())
            }
            .bindToLifecycle(content)
            .subscribe({
                // On success: hide loading, notify profileUpdate listeners and close the screen.
                // On error the screen stays open, with loading hidden and profileUpdate still
                // sent.
                loading.onNext(false)
                profileUpdate.onNext(Unit)
                activity?.finish()
            }, { e ->
                loading.onNext(false)
                profileUpdate.onNext(Unit)
                safeLog(e)
            })
    }

    /**
     * Sends one Mixpanel event whose properties compare each stored field of current with the new
     * value. It uses the same contents positions and age matching as saveClicked, and Updated
     * Instagram is always false. Any exception while building or sending the event goes to
     * Crashlytics, so the save carries on.
     */
    fun trackProfileUpdatesEvent(current: User, newStatus: String, contents: List<String>) {
        try {
            val propertiesObject = JSONObject()
            propertiesObject.put("Update Status", current.status == newStatus)
            propertiesObject.put("Update Age", current.age == ageOptions.find { it.second == contents[0] }?.second ?: "")
            propertiesObject.put("Update Work", current.work == contents[1])
            propertiesObject.put("Update School", current.school == contents[2])
            propertiesObject.put("Update Guilty Pleasure", current.guiltyPleasure == contents[3])
            propertiesObject.put("Update Emojis", current.emojis == contents[4])
            propertiesObject.put("Update Self Love", current.selfLove == contents[5])
            propertiesObject.put("Update Sunday Activities", current.sundayActivities == contents[6])
            propertiesObject.put("Updated Instagram", false)
            mixpanel.track("Profile updated", propertiesObject)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Pre-checks the option whose text equals selected, at index key minus 2. For example, the
     * option with key 5 is index 3. With no match, such as an empty age, index 0 is checked.
     * Picking an item writes its text at once into the first segment_input under view, and OK only
     * closes the dialog.
     */
    fun showAgePickerDialog(options: List<Pair<Int, String>>, view: View, selected: String?) {
        AlertDialog.Builder(view.context)
                .setTitle(R.string.account_edit_age_dialog_title)
                .setSingleChoiceItems(options.map { it.second }.toTypedArray(),
                        (options.find { it.second == selected }?.let {
                            it.first - 2
                        } ?: 0).toInt()) { dialog, which ->
                    view.findViewById<EditText>(R.id.segment_input).setText(options[which].second, TextView.BufferType.NORMAL)
                }
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    // Do Nothing
                }
                .setCancelable(true)
                .create()
                .show()
    }

    /**
     * A picker result under REQUEST_PROFILE_PHOTO with RESULT_OK and data starts the cropper.
     * Other codes and cancelled picks are ignored here. Nothing happens while the controller has
     * no activity.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.d("requestCode: $requestCode, resultCode: $resultCode")
        activity?.let { activity ->
            if (requestCode == REQUEST_PROFILE_PHOTO
                    && resultCode == Activity.RESULT_OK
                    && data != null) {
                val imageUri = data.data
                startImageCropper(activity, imageUri)
            }
        }
    }

    /**
     * Started from the activity, so the cropped result goes to
     * AccountEditActivity.onActivityResult, which emits it on croppedResultUri. The 1:1 aspect
     * ratio gives a square crop for the round CircleImageView.
     */
    fun startImageCropper(ctx: Activity, uri: Uri) {
            CropImage.activity(uri)
                    .setActivityTitle(ctx.getString(R.string.account_edit_crop_activity_title))
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .setAspectRatio(1, 1)
                    .start(ctx)
    }

    /**
     * Sends the bytes as the image of a NewUserPhoto through PhotoUpload, subscribing on io and
     * returning to main, and emits the Photo the service returns.
     */
    fun uploadNewPhoto(photo: ByteArray): Single<Photo> {
        return photoUpload.upload { image = photo }
                .compose(schedulers.fromIoToMainForSingle())
    }

    companion object {
        /**
         * Request code for the gallery pick, matched in onActivityResult.
         */
        private const val REQUEST_PROFILE_PHOTO = 28976234
    }
}
