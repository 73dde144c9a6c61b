/*
 * Loading drawables in rotation order; values() order decides which index maps to each.
 */
package io.vina.screen.loading

import io.vina.R

enum class LoadingType(val loadingResId: Int) {
    PEACE(R.drawable.loading_peace),
    FRIENDSHIP(R.drawable.loading_friendship),
    HANDSHAKE(R.drawable.loading_handshake)
}
