/*
 * Hosts AccountEditController as the default root controller and builds its activity component
 * from the VinaApp graph. It also receives the image cropper's result. A successful crop's URI is
 * emitted on croppedResultUri, which the controller follows while its view is attached. The result
 * is then passed on to super.
 */
package io.vina.screen.account.edit

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.bluelinelabs.conductor.Controller
import com.theartofdev.edmodo.cropper.CropImage
import io.reactivex.subjects.PublishSubject
import io.vina.app.VinaApp
import io.vina.base.VinaActivity
import io.vina.extensions.event
import io.vina.screen.account.edit.dagger.AccountEditActivityComponent
import io.vina.screen.account.edit.dagger.AccountEditActivityModule
import timber.log.Timber

class AccountEditActivity : VinaActivity<AccountEditActivityComponent>() {
    /**
     * A PublishSubject, so a URI emitted while nothing is subscribed is not kept.
     */
    val croppedResultUri: PublishSubject<Uri> = event()

    override fun createComponent(): AccountEditActivityComponent {
        // The graph comes only from VinaApp, so any other application class fails at once.
        val vinaApp = application as? VinaApp ?: error("Wrong application class in AccountEditActivity")
        return vinaApp.graph.newAccountEditActivitySubcomponent(AccountEditActivityModule(this))
    }

    override fun defaultController(extras: Bundle?): Controller {
        return AccountEditController(extras).also {
            // RELEASE_DETACH lets Conductor release the controller's view when the view is
            // detached.
            it.retainViewMode = Controller.RetainViewMode.RELEASE_DETACH
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Timber.d("requestCode: $requestCode, resultCode: $resultCode")
        // Only a successful crop is forwarded. Cancelled crops and other request codes go straight
        // to super, which still runs for every result.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            croppedResultUri.onNext(CropImage.getActivityResult(data).uri)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}
