/*
 * Backs the invite-sharing screen. It binds the inflated layout through data binding and wires
 * each share channel to a handler that sends one Play Store link for the app. Each channel has an
 * icon and a text label, and both trigger the same handler. Most handlers build a view or send
 * intent and pass it through runIntent, which adds launch flags and turns a missing target app
 * into a toast; the copy-link handler writes to the clipboard instead. The injected
 * InviteShareController supplies the context and starts activities, so the handlers need it
 * attached.
 */
package io.vina.screen.invite.share

import android.content.ActivityNotFoundException
import android.content.Intent
import android.databinding.ViewDataBinding
import android.net.Uri
import android.support.v7.widget.AppCompatImageView
import android.view.View
import android.widget.TextView
import io.vina.R
import io.vina.databinding.ScreenInviteShareBinding
import io.vina.extensions.DebouncingOnClickListener
import io.vina.shared.ClipBoardUtils
import io.vina.shared.IntentUtils
import io.vina.shared.ShareUtils
import io.vina.shared.view.Toaster
import javax.inject.Inject
import studio.welvador.lib.viewmodel.lifecycle.RxDataBindingViewModel

class InviteShareViewModel @Inject constructor(
        private val inviteShareController: InviteShareController,
        private val toaster: Toaster) : RxDataBindingViewModel() {
    /**
     * Computed once when the view model is built, then reused unchanged by every share handler.
     */
    val link: String = IntentUtils.playStoreLink("io.vina")

    override fun createDataBinding(view: View): ViewDataBinding {
        // This must match the layout inflated in InviteShareController.createView,
        // screen_invite_share, because ScreenInviteShareBinding is generated for that layout.
        return ScreenInviteShareBinding.bind(view)
    }

    override fun onBindView(view: View) {
        super.onBindView(view)

        // The icon and the label of each channel share one handler, so either tap gives the same
        // result; the listeners are set again on every bind.
        view.findViewById<AppCompatImageView>(R.id.twitterImageView).setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                onShareTwitter()
            }
        })
        view.findViewById<TextView>(R.id.twitterTextWiew).setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                onShareTwitter()
            }
        })

        view.findViewById<AppCompatImageView>(R.id.facebookImageView).setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                onShareFacebook()
            }
        })
        view.findViewById<TextView>(R.id.facebookTextWiew).setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                onShareFacebook()
            }
        })
        view.findViewById<AppCompatImageView>(R.id.messangerImageView).setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                onShareFacebookMessanger()
            }
        })
        view.findViewById<TextView>(R.id.messangerTextWiew).setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                onShareFacebookMessanger()
            }
        })
        view.findViewById<AppCompatImageView>(R.id.smsImageView).setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                onShareSms()
            }
        })
        view.findViewById<TextView>(R.id.smsTextWiew).setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                onShareSms()
            }
        })
        view.findViewById<AppCompatImageView>(R.id.emailImageView).setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                onShareEmail()
            }
        })
        view.findViewById<TextView>(R.id.emailTextWiew).setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                onShareEmail()
            }
        })
        view.findViewById<AppCompatImageView>(R.id.whatsappImageView).setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                onShareWhatsApp()
            }
        })
        view.findViewById<TextView>(R.id.whatsappTextWiew).setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                onShareWhatsApp()
            }
        })
        view.findViewById<AppCompatImageView>(R.id.linkImageView).setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                onShareLink()
            }
        })
        view.findViewById<TextView>(R.id.linkTextWiew).setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                onShareLink()
            }
        })
    }
    fun onShareTwitter() {
       // The URL built by ShareUtils is opened with ACTION_VIEW, which leaves it to the system to
       // choose the app that handles it.
       runIntent( Intent(Intent.ACTION_VIEW, Uri.parse(ShareUtils.twitter(link))))
    }
    fun onShareFacebook() {
        runIntent( Intent(Intent.ACTION_VIEW, Uri.parse(ShareUtils.facebook(link))))
    }
    fun onShareFacebookMessanger() {
        runIntent( Intent(Intent.ACTION_VIEW, Uri.parse(ShareUtils.facebookMessenger(link))))
    }
    fun onShareSms() {
        // The bare sms: URI leaves the recipient empty for the user to pick, and the link is
        // passed as the message body through the sms_body extra.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("sms:"))
        intent.putExtra("sms_body", link)
        runIntent(intent)
    }
    fun onShareWhatsApp() {
        runIntent( Intent(Intent.ACTION_VIEW, Uri.parse(ShareUtils.whatsapp(link))))
    }
    fun onShareEmail() {
        // ACTION_SENDTO with a mailto: URI lets only email apps respond; the subject comes from a
        // string resource and the body is just the link.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        // applicationContext is null while the controller has no activity, so the !! here and in
        // onShareLink throws if a handler runs then.
        intent.putExtra(Intent.EXTRA_SUBJECT, inviteShareController.applicationContext!!.getString(R.string.share_app_email_subject))
        intent.putExtra(Intent.EXTRA_TEXT, link)
        runIntent(intent)
    }
    fun onShareLink() {
        // This bypasses runIntent, so there is no app lookup and no app-not-found toast; the
        // confirmation toast follows the copy.
        ClipBoardUtils.copyToCLipBoard(inviteShareController.applicationContext!!, link)
        toaster.showLong(R.string.clipboard_text_copied)
    }

    private fun runIntent(intent: Intent) {
        // NEW_TASK starts the target app in its own task, and EXCLUDE_FROM_RECENTS keeps that task
        // out of the recent-apps list.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        try {
            inviteShareController.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            toaster.showLong(R.string.app_not_found)
        }
    }
}
