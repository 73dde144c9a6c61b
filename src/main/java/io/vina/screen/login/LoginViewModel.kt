/*
 * Drives a Facebook-based sign-in and exposes a loading flag to data binding. A login click chains
 * Facebook login, the Facebook profile fetch and the Vina login, stores the returned user and
 * token, then branches on the account status: active accounts go through proceedInLogin, which
 * refreshes the stored user from the server, and other statuses become errors. Success reaches
 * finishLogin and failures reach handleLoginError, which clears the stored credentials except in
 * the activation case and always logs out of Facebook. retryLogin reruns the post-login steps from
 * the stored user and token, so both must already be saved.
 */
package io.vina.screen.login

import android.content.Context
import android.content.Intent
import android.databinding.ObservableBoolean
import android.util.Log
import android.view.View
import android.widget.Toast

import com.crashlytics.android.Crashlytics
import com.facebook.FacebookException
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.trello.rxlifecycle2.kotlin.bindToLifecycle

import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.vina.R
import io.vina.api.Service
import io.vina.databinding.ScreenLoginBinding
import io.vina.extensions.safeLog
import io.vina.model.Community
import io.vina.model.User
import io.vina.repository.user.UserPreference
import io.vina.screen.login.activate.ActivateAccountActivity
import io.vina.screen.login.domain.GetFacebookProfile
import io.vina.screen.login.domain.LoginToFacebook
import io.vina.screen.login.domain.LoginToVina
import io.vina.screen.login.domain.LogoutOfFacebook
import io.vina.screen.login.domain.NavigateToNoFacebook
import io.vina.screen.login.model.FacebookAccessToken
import io.vina.screen.login.model.LoginResponse
import io.vina.service.user.UserService
import io.vina.shared.provider.ResourceProvider

import javax.inject.Inject

import org.json.JSONException
import org.json.JSONObject

import studio.welvador.lib.dagger.ControllerScope
import studio.welvador.lib.dagger.TokenPreference
import studio.welvador.lib.preference.StringPreference
import studio.welvador.lib.rx.RxSchedulers
import studio.welvador.lib.viewmodel.lifecycle.RxDataBindingViewModel

@ControllerScope
class LoginViewModel @Inject constructor(private val loginToFacebook: LoginToFacebook,
                                         private val getFacebookProfile: GetFacebookProfile,
                                         private val loginToVina: LoginToVina,
                                         private val logoutOfFacebook: LogoutOfFacebook,
                                         internal val userService: UserService,
                                         private val navigateToNoFacebook: NavigateToNoFacebook,
                                         internal val service: Service,
                                         private val userPreference: UserPreference,
                                         @TokenPreference private val tokenPreference: StringPreference,
                                         private val fbAccessToken: FacebookAccessToken,
                                         private val mixpanel: MixpanelAPI,
                                         private val schedulers: RxSchedulers,
                                         private val resource: ResourceProvider) : RxDataBindingViewModel() {
    /**
     * Set true by a login click or retry and reset only by finishLogin or handleLoginError, so
     * whoever subscribes to retryLogin must route its outcome to one of those to clear it.
     */
    val showLoading = ObservableBoolean(false)

    override fun createDataBinding(view: View): ScreenLoginBinding = ScreenLoginBinding.bind(view)

    /**
     * Every activity result is passed to loginToFacebook unchanged, and no request code filtering
     * happens here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        loginToFacebook.onActivityResult(requestCode, resultCode, data)
    }

    fun onLoginClick(view: View) {
        showLoading.set(true)
        trackLoginStart()

        val login = loginToFacebook.login()
                .flatMap {
                    getFacebookProfile.withToken(it)
                }.flatMap {
                    loginToVina.withFacebookResponse(it)
                }.flatMap {
                    val accountStatusId = it.user.accountStatusId
                    // checkNotNull throws IllegalStateException, which the error consumer turns
                    // into the unknown-error toast and a wipe of the stored credentials.
                    checkNotNull(accountStatusId) { "User account status ID is missing in login" }

                    // Storing before the status check means a BadAccountTypeException leaves user
                    // and token saved, which handleLoginError relies on for the activation screen
                    // and retryLogin relies on later.
                    userPreference.set(it.user)
                    tokenPreference.set(it.authToken)
                    when (accountStatusId) {
                        User.AccountStatus.Active.id -> proceedInLogin(it)
                        User.AccountStatus.Male.id -> Single.error<User>(MaleAccountTypeException())
                        // Inactive and any unlisted status both yield BadAccountTypeException, and
                        // only the male status gets its own exception.
                        User.AccountStatus.Inactive.id -> Single.error<User>(BadAccountTypeException(it))
                        else -> Single.error<User>(BadAccountTypeException(it))
                    }
                }
                .compose(schedulers.fromIoToMainForSingle())
        // The subscription is bound to the view's lifecycle, so if the view goes away the chain
        // may be disposed before either consumer runs.
        login.bindToLifecycle(view)
                .subscribe(Consumer {
                    finishLogin(it)
                }, Consumer { error ->
                    handleLoginError(error, view.context)
                })
    }

    /**
     * Loads the user by id, then the community memberships, writing the server's account status
     * and the communities into the current user, then loads the profile and copies location,
     * quizResults and pubNubUserName into it. The returned value is the user from getUser, not the
     * updated current user.
     */
    fun proceedInLogin(input: LoginResponse): Single<User> {
        return service.getUser(input.user.id())
                .flatMap { currentUser ->
                    service.getCommunityMembeships()
                            .flatMapCompletable { memberships ->
                                userService.updateCurrentUser {
                                    // The server's status: after a reactivation the user stored at
                                    // sign-in still reads Inactive, which this update would send back.
                                    it.accountStatusId = currentUser.accountStatusId
                                    // Memberships whose community is null are dropped, so an empty
                                    // or all-null membership list stores an empty community list.
                                    val communities = mutableListOf<Community>()
                                    memberships.forEach {
                                        if (it.community != null) {
                                            communities.add(it.community!!)
                                        }
                                    }
                                    it.communities = communities
                                }
                            }.toSingleDefault(currentUser)
                }.flatMap { resultUser ->
                    service.getProfile(resultUser.id()).flatMapCompletable {
                        userService.updateCurrentUser { user ->
                            user.location = it.location
                            user.quizResults = it.quizResults
                            user.pubNubUserName = it.pubNubUserName
                        }
                    }.toSingleDefault(resultUser)
                }
    }

    /**
     * error() throws IllegalStateException synchronously, before any Single exists, so missing
     * preferences fail the caller directly rather than through onError, and showLoading stays
     * true.
     */
    fun retryLogin(): Single<User> {
        showLoading.set(true)
        val user = userPreference.get() ?: error("User returned null in login")
        val token = tokenPreference.get() ?: error("Token returned null in login")
        return proceedInLogin(LoginResponse(user, token))
                .compose(schedulers.fromIoToMainForSingle())
    }

    fun finishLogin(user: User) {
        Log.d("USER-RESPONSE", user.toString())

        // The user is handed to userService before the loading flag drops and the completion event
        // is sent.
        userService.onUserAuthenticated(user)

        showLoading.set(false)

        trackLoginComplete(user)
    }

    fun onNoFacebookClick(view: View) {
        navigateToNoFacebook.go()
    }

    fun handleLoginError(error: Throwable, context: Context) {
        val errorUnknown = resource.string[R.string.login_error_unknown]
        showLoading.set(false)
        safeLog(error)

        trackLoginCancel()
        // Computed once because it decides both whether credentials are cleared and which branch
        // below runs.
        val isBadAccountType = (error is BadAccountTypeException)
        // A bad account type keeps the stored user and token for activation
        if (!isBadAccountType) {
            userPreference.set(null)
            tokenPreference.set(null)
        }

        // The first matching type wins, and LoginToFacebook.LoginCancelledException falls through
        // every branch, so a cancel by the user shows no toast.
        if (error is JSONException) {
            handleJSONException(error, context)

        } else if (isBadAccountType) {
            val intent = Intent(context, ActivateAccountActivity::class.java)
            intent.putExtra("activate-activity-name", (error as BadAccountTypeException).response.user.firstName)
            context.startActivity(intent)

        } else if (error is FacebookException) {
            Toast.makeText(context, R.string.login_facebook_failed, Toast.LENGTH_SHORT).show()

        } else if (error is IllegalStateException) {
            // Also catches the missing account status ID from onLoginClick, since checkNotNull
            // throws this type.
            Toast.makeText(context, errorUnknown, Toast.LENGTH_SHORT).show()

        } else if (error is MaleAccountTypeException) {
            Toast.makeText(context, R.string.login_facebook_failed_male, Toast.LENGTH_SHORT).show()

        } else if (error !is LoginToFacebook.LoginCancelledException) {
            Toast.makeText(context, errorUnknown, Toast.LENGTH_SHORT).show()
        }

        // Runs for every error type, including the activation case, so each failed login ends with
        // a Facebook logout.
        logoutOfFacebook.logout()
    }

    fun handleJSONException(e: JSONException, context: Context) {
        val errorUnknown = resource.string[R.string.login_error_unknown]
        // A message containing "gender" gets the gender toast, any other non-null message gets the
        // unknown-error toast, and a null message gets no toast at all.
        if (e.message?.contains("gender") == true) {
            Toast.makeText(context, context.getString(R.string.login_facebook_gender_error), Toast.LENGTH_SHORT).show()
        } else if (e.message != null) {
            Toast.makeText(context, errorUnknown, Toast.LENGTH_SHORT).show()
        }
    }

    fun trackLoginView() {
        with(mixpanel) {
            track("Login Screen View")
        }
    }

    /**
     * An exception while building or sending the event is reported to Crashlytics and swallowed,
     * so tracking cannot break the login flow.
     */
    fun trackLoginStart() {
        with(mixpanel) {
            try {
                val props = JSONObject()
                props.put("Type", "FB")
                props.put("Action", "Started")
                track("Login", props)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
    }

    /**
     * Called from handleLoginError for every error, so "Canceled" is recorded for failures as well
     * as user cancels.
     */
    fun trackLoginCancel() {
        with(mixpanel) {
            try {
                val props = JSONObject()
                props.put("Type", "FB")
                props.put("Action", "Canceled")
                track("Login", props)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
    }

    fun trackLoginComplete(user: User) {
        with(mixpanel) {
            try {
                val props = JSONObject()
                props.put("Type", "FB")
                props.put("Action", "Completed")
                // True when the user has no coreQuiz yet, for example a null coreQuiz records
                // "Needs Quiz" as true.
                props.put("Needs Quiz", user.coreQuiz == null)
                track("Login", props)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
    }
}
