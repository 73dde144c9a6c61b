/*
 * Drives the no-Facebook signup form reactively. The view feeds email, name, gender and submit
 * clicks into subjects, and onBindView chains them into a latest-form stream, a validity stream
 * and a split of submits into valid and invalid. Valid submits call SignupWithoutFacebook and go
 * to the thanks screen on success, while invalid submits and failures show a toast. Every
 * subscription is bound to the lifecycle, so the chain is rebuilt on each bind while the input
 * subjects persist.
 */
package io.vina.screen.nofacebook

import android.databinding.ViewDataBinding
import android.view.View
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.vina.databinding.ScreenNofacebookBinding
import io.vina.extensions.isEmailValid
import io.vina.model.Gender
import io.vina.screen.nofacebook.domain.SignupWithoutFacebook
import io.vina.shared.view.Toaster
import javax.inject.Inject
import studio.welvador.lib.dagger.ControllerScope
import studio.welvador.lib.rx.handleWith
import studio.welvador.lib.viewmodel.lifecycle.RxDataBindingViewModel

@ControllerScope
class NoFacebookViewModel @Inject constructor(
    val navigateToThanks: NavigateToThanks,
    val signupWithoutFacebook: SignupWithoutFacebook,
    val toaster: Toaster
) : RxDataBindingViewModel() {

  data class Form(val email: String, val name: String, val gender: String)

  /**
   * BehaviorSubjects replay the last value, so a field set before binding still reaches the newly
   * built form flow.
   */
  val emailChanges: BehaviorSubject<String> = BehaviorSubject.create()
  val nameChanges: BehaviorSubject<String> = BehaviorSubject.create()
  val genderChanges: BehaviorSubject<String> = BehaviorSubject.create()
  /**
   * Clicks are not replayed, so a click sent before binding is lost.
   */
  val submitClicks: PublishSubject<Unit> = PublishSubject.create()

  override fun onBindView(view: View) {
    super.onBindView(view)

    val formInput = defineFormFlow(emailChanges, nameChanges, genderChanges)

    val formValidity = defineValidityFlow(formInput)

    val (validSubmitEvent, invalidSubmitEvent) = defineSubmitClickFlow(submitClicks, formValidity, formInput)

    defineValidSubmitEventFlow(validSubmitEvent)
    defineInvalidSubmitEventFlow(invalidSubmitEvent)
  }

  override fun createDataBinding(view: View): ViewDataBinding {
    return ScreenNofacebookBinding.bind(view)
  }

  /** Local form handling **/

  private fun defineFormFlow(
      email: Observable<String>, name: Observable<String>, gender: Observable<String>
  ): Observable<Form> {
    // combineLatest emits only once all three fields have emitted; the BehaviorSubject lets the
    // later flows share it and get the latest Form on subscribe.
    return BehaviorSubject.create<Form>().also {
      Observable.combineLatest(
          email.distinctUntilChanged(), name.distinctUntilChanged(), gender.distinctUntilChanged(),
          io.reactivex.functions.Function3<String, String, String, Form> { e, n, g -> Form(e, n, g) }
      ).distinctUntilChanged()
          .bindToLifecycle(this)
          .subscribe(it)
    }
  }

  private fun defineValidityFlow(formInput: Observable<Form>): Observable<Boolean> {
    return BehaviorSubject.create<Boolean>().also {
      // A form is valid only if isEmailValid passes and name and gender are non-blank; for
      // example, a good email, name "Ann" and gender "   " gives false.
      formInput
          .map { form ->
            isEmailValid(form.email) and form.name.isNotBlank() and form.gender.isNotBlank()
          }
          .distinctUntilChanged()
          .bindToLifecycle(this)
          .subscribe(it)
    }
  }

  // Splits submit clicks into valid and invalid form submissions
  private fun defineSubmitClickFlow(
      submitClicks: Observable<Unit>,
      isFormValid: Observable<Boolean>,
      formInput: Observable<Form>
  ): Pair<Observable<Form>, Observable<Form>> {
    // Neither subject replays, so onBindView subscribes both right after this split, before any
    // click can arrive.
    val isFormValidSubject = PublishSubject.create<Form>()
    val isFormInvalidSubject = PublishSubject.create<Form>()

    // withLatestFrom pairs each click's validity with the current Form and drops clicks made
    // before any Form exists.
    submitClicks
        .handleWith(isFormValid)
        .withLatestFrom(formInput, BiFunction { validity: Boolean, form: Form -> Pair(validity, form) })
        .bindToLifecycle(this)
        .subscribe({ (validity, form) -> if (validity) isFormValidSubject.onNext(form) else isFormInvalidSubject.onNext(form) })

    return Pair(isFormValidSubject, isFormInvalidSubject)
  }

  /** Submit **/

  private fun defineValidSubmitEventFlow(validSubmitEvents: Observable<Form>) {
    validSubmitEvents
        .flatMap {
          // andThen emits the form only after signup completes; errors are toasted here and
          // swallowed, so the outer stream survives for later submits.
          signupWithoutFacebook.usingEmail(it.email, it.name, Gender.fromDisplayName(it.gender)).andThen(Observable.just(it))
              .doOnError { error -> onSubmitError(error) }
              .onErrorResumeNext(Observable.empty<Form>())
        }
        .bindToLifecycle(this)
        .subscribe(
          { onSubmitSuccess() },
          { onSubmitError(it) }
        )
  }

  private fun defineInvalidSubmitEventFlow(invalidSubmitEvents: Observable<Form>) {
    invalidSubmitEvents
        .bindToLifecycle(this)
        .subscribe(
          { onInvalidSubmit() },
          { onSubmitError(it) }
        )
  }

  private fun onSubmitSuccess() {
    navigateToThanks.go()
  }

  private fun onInvalidSubmit() {
    toaster.show("You have to fill out all the forms!")
  }

  private fun onSubmitError(throwable: Throwable) {
    // Shows the error's cause when there is one, otherwise the error itself.
    toaster.show("Error submitting: ${throwable.cause ?: throwable}.")
  }
}
