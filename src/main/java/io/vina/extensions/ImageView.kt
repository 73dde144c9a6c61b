/*
 * Loads a user's photo into a circular image view with Picasso. A randomly chosen placeholder
 * drawable is shown while the photo loads and is also used if the load fails.
 */
package io.vina.extensions

import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import de.hdodenhof.circleimageview.CircleImageView
import io.vina.R
import io.vina.model.User
import io.vina.screen.plans.newplan.people.planAvatarSide
import java.util.Random

private val globalPlaceholderGenerator = Random()

fun CircleImageView.loadUserPhoto(user: User, picasso: Picasso) {
  // Cancels any request still pending for this view, so an older load cannot finish over the new
  // photo.
  picasso.cancelRequest(this)
  picasso.load(user.userPhotoUrl(planAvatarSide))
      .errorAndPlaceholder()
      .into(this)
}

/**
 * One random drawable is picked per call and used for both placeholder and error.
 */
fun RequestCreator.errorAndPlaceholder(): RequestCreator = apply {
  val res = randomUserPlaceHolder
  placeholder(res)
  error(res)
}

/**
 * nextInt(3) yields 0, 1 or 2, and each value maps to one of the three drawables.
 */
val randomUserPlaceHolder get() = when (globalPlaceholderGenerator.nextInt(3)) {
  0 -> R.drawable.oval_18copy
  1 -> R.drawable.oval_18copy2
  else -> R.drawable.oval_18copy5
}
