package io.vina.screen.settings.vt

import io.vina.R

/**
 * Each key lists the accepted spellings of one city. A key is a whole list, so finding a city by
 * one spelling means scanning the keys. The map is built on first access.
 */
internal val cityPicture: Map<List<String>, Int> by lazy {
    mapOf(
        listOf("ATX", "Austin") to R.drawable.settings_atx,
        listOf("LA", "Los Angeles") to R.drawable.settings_la,
        listOf("NY", "NYC", "New York") to R.drawable.settings_nyc,
        listOf("SF", "San Francisco", "San Francisco, CA") to R.drawable.settings_sf
    )
}

/**
 * Uses the same alias-list keys as cityPicture and covers more cities.
 */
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
