/*
 * Exposes the application's strings, colors and dimensions through ResourceMapper properties
 * indexed by resource ID, and builds URIs that point to resources.
 */
package io.vina.shared.provider

import android.app.Application
import android.content.ContentResolver
import android.net.Uri
import android.support.v4.content.ContextCompat
import studio.welvador.lib.dagger.ApplicationScope
import javax.inject.Inject

@ApplicationScope
class ResourceProvider @Inject constructor(private val application: Application) {
    
    val string: ResourceMapper<String> = ResourceMapper {
        application.getString(it)
    }
    
    /**
     * Returns a FormattedString rather than text, so the format arguments are supplied later.
     */
    val stringf: ResourceMapper<FormattedString> = ResourceMapper {
        FormattedString(application.resources, it)
    }
    
    val color: ResourceMapper<Int> = ResourceMapper {
        ContextCompat.getColor(application, it)
    }
    
    val dimension: ResourceMapper<Float> = ResourceMapper {
        application.resources.getDimension(it)
    }
    
    fun getDrawableUri(id: Int): Uri {
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                application.resources.getResourcePackageName(id) + '/' +
                application.resources.getResourceTypeName(id) + '/' +
                application.resources.getResourceEntryName(id))
    }
}
