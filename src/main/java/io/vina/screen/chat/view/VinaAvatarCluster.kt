package io.vina.screen.chat.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import com.squareup.picasso.Picasso
import io.vina.cache.conversations.participant.CacheParticipant
import io.vina.extensions.errorAndPlaceholder
import io.vina.extensions.withDimension
import studio.welvador.lib.extensions.CircleTransform

/**
 * The avatar of a conversation row: one round photo for a single participant, or the first two
 * photos overlapping on a diagonal for a group.
 */
class VinaAvatarCluster @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var picasso: Picasso

    private val first = ImageView(context)
    private val second = ImageView(context)

    init {
        addView(second)
        addView(first)
    }

    fun init(picasso: Picasso) {
        this.picasso = picasso
    }

    /**
     * Called on every bind of a recycled row, so both photos are reset here.
     */
    fun setParticipants(participants: List<CacheParticipant>) {
        val side = Math.min(layoutParams?.width ?: 0, layoutParams?.height ?: 0).takeIf { it > 0 }
                ?: Math.min(measuredWidth, measuredHeight)
        val isGroup = participants.size > 1
        // A group's photos take two thirds of the side each, one at the top left and one at the
        // bottom right.
        val photoSide = if (isGroup) side * 2 / 3 else side
        show(first, participants.getOrNull(0), photoSide, Gravity.TOP or Gravity.START, isGroup)
        show(second, participants.getOrNull(1), photoSide, Gravity.BOTTOM or Gravity.END, isGroup)
    }

    private fun show(view: ImageView, participant: CacheParticipant?, photoSide: Int, gravity: Int, isGroup: Boolean) {
        picasso.cancelRequest(view)
        if (participant == null) {
            view.setImageDrawable(null)
            view.visibility = GONE
            return
        }
        view.visibility = VISIBLE
        view.layoutParams = LayoutParams(
                if (photoSide > 0) photoSide else LayoutParams.MATCH_PARENT,
                if (photoSide > 0) photoSide else LayoutParams.MATCH_PARENT,
                if (isGroup) gravity else Gravity.CENTER)
        // A participant without a photo gets the placeholder.
        val url = participant.avatarUrl.takeIf { it.isNotBlank() }
                ?.let { if (photoSide > 0) it.withDimension(photoSide) else it }
        picasso.load(url)
                .errorAndPlaceholder()
                .transform(CircleTransform())
                .into(view)
    }
}
