/*
 * Wraps a lookup function keyed by resource ID so it can be indexed as mapper[resId].
 */
package io.vina.shared.provider

import android.support.annotation.AnyRes

class ResourceMapper<out T>(private val mapRes: (Int) -> T) {
    
    operator fun get(@AnyRes resId: Int) = mapRes(resId)
}
