/*
 * Binds the location row: the neighborhood and city text views get their visibility from whether
 * each value is empty, and then get their text. Picasso loads an image resource chosen by matching
 * the city against a table of alias lists, with a default map drawable when nothing matches or the
 * lookup fails. The row id is built from the neighborhood and city strings.
 */
package io.vina.screen.settings.vt

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.squareup.picasso.Picasso
import io.vina.R
import io.vina.shared.visible
import ru.noties.vt.Holder
import ru.noties.vt.ViewType

class SettingsLocationViewType(val picasso: Picasso) : ViewType<SettingsLocation, SettingsLocationViewType.LocationHolder>() {

    class LocationHolder(view: View) : Holder(view) {
        val image = findView<ImageView>(R.id.vt_settings_location_image)
        val neighborhood = findView<TextView>(R.id.vt_settings_location_neighborhood)
        val city = findView<TextView>(R.id.vt_settings_location_city)
    }

    /**
     * Both hashes are widened to Long before adding, so the sum cannot overflow; a location with
     * neither value gets id 0.
     */
    override fun itemId(item: SettingsLocation) = id(item.neighborhood) + id(item.city)

    /**
     * TextUtils.isEmpty is true for null or empty text, so the !! is reached only with a non-null
     * string.
     */
    private fun id(text: String?) = if (TextUtils.isEmpty(text)) 0L else text!!.hashCode().toLong()

    override fun bindView(
            context: Context,
            holder: LocationHolder,
            item: SettingsLocation,
            payloads: MutableList<Any>?
    ) {
        holder.neighborhood.visible(!TextUtils.isEmpty(item.neighborhood))
        holder.city.visible(!TextUtils.isEmpty(item.city))

        holder.neighborhood.text = item.neighborhood
        holder.city.text = item.city

        // For city "Austin, TX" the text before the comma is "Austin", which matches the ATX
        // entry; "New York" matches the NY entry.
        picasso.load(
                try {
                    // Case-insensitive match of the city, without its ", ST" part, against each
                    // entry's key elements; first matching entry wins, otherwise the default map.
                    cityPicture
                            .filter { entry -> entry.key.any { item.city!!.substringBefore(',').trim().equals(it, true) } }
                            .values.firstOrNull() ?: R.drawable.settings_map
                } catch (e: Exception) {
                    // A null city makes the !! throw, which lands here and loads the default map
                    // drawable.
                    R.drawable.settings_map
                }
        ).into(holder.image)
    }

    override fun createView(inflater: LayoutInflater, parent: ViewGroup): LocationHolder {
        return inflater.inflate(R.layout.vt_settings_location, parent, false).let { LocationHolder(it) }
    }
}

/**
 * Built lazily on first use. mapOf keeps declaration order, so when a city matches several
 * entries, the earliest one here wins.
 */
internal val cityPicture: Map<List<String>, Int> by lazy {
    mapOf(
        listOf("ATX", "Austin") to R.drawable.settings_atx,
        listOf("LA", "Los Angeles") to R.drawable.settings_la,
        listOf("NY", "NYC", "New York") to R.drawable.settings_nyc,
        listOf("SF", "San Francisco", "San Francisco, CA") to R.drawable.settings_sf
    )
}

private val cityPictures: Map<List<String>, String> by lazy {
    mapOf(
        listOf("ATX", "Austin") to "",
        listOf("LA", "Los Angeles") to "",
        listOf("NY", "NYC", "New York") to "",
        listOf("SF", "San Francisco", "San Francisco, CA") to "",
        listOf("Amsterdam") to "",
        listOf("Boston") to "",
        listOf("Dallas") to "",
        listOf("DC", "D.C", "Washington") to "",
        listOf("Chicago") to "",
        listOf("London") to "",
        listOf("Orlando") to "",
        listOf("Oslo") to "",
        listOf("Philly", "Philadelphia") to "",
        listOf("San diego") to "",
        listOf("Seattle") to "",
        listOf("Toronto") to "",
        listOf("vancouver") to ""
    )
}
