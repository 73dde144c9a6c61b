/*
 * Holds a string resource ID and formats it only when invoked with arguments.
 */
package io.vina.shared.provider

import android.content.res.Resources

class FormattedString(private val resources: Resources, private val resId: Int) {
    
    operator fun invoke(vararg values: Any): String {
        return resources.getString(resId, *values)
    }
    
}
