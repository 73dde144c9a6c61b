/*
 * Hosts the message screens. It builds its dependency subcomponent from the application graph,
 * picks the first controller from the launch extras, and relays every activity result into a
 * subject that child controllers subscribe to. MessageContentController listens on that subject so
 * results reach its compose bar.
 */
package io.vina.screen.chat.message

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.bluelinelabs.conductor.Controller
import io.reactivex.subjects.PublishSubject
import io.vina.app.VinaApp
import io.vina.base.VinaActivity
import io.vina.extensions.event
import io.vina.model.ActivityResult
import io.vina.screen.chat.message.composer.MessageComposerController
import io.vina.screen.chat.message.dagger.MessageActivityComponent
import io.vina.screen.chat.message.dagger.MessageActivityModule

const val messageUriExtra = "message_activity_extra_uri"

class MessageActivity : VinaActivity<MessageActivityComponent>() {

    /**
     * PublishSubject keeps no history, so a result that arrives while nothing is subscribed is
     * dropped.
     */
    val activityResultProxy: PublishSubject<ActivityResult> = event<ActivityResult>()

    override fun createComponent(): MessageActivityComponent {
        // The safe cast turns a wrong application class into an IllegalStateException instead of a
        // ClassCastException.
        val application = application as? VinaApp
                ?: throw IllegalStateException("Wrong application class in MessageActivity")
        return application.graph.newMessageActivitySubcomponent(MessageActivityModule(this))
    }

    /**
     * Extras holding a Uri under messageUriExtra open MessageController on that conversation. Null
     * extras, or extras without that Uri, fall back to the composer, which receives the same
     * extras.
     */
    override fun defaultController(extras: Bundle?): Controller {
        val messageUri = extras?.getParcelable<Uri?>(messageUriExtra)
        return messageUri?.let { MessageController(messageUri) }
                ?: MessageComposerController(extras)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Published before super, so subscribers see the result before the default handling runs.
        activityResultProxy.onNext(ActivityResult(requestCode, resultCode, data))
        super.onActivityResult(requestCode, resultCode, data)
    }
}
