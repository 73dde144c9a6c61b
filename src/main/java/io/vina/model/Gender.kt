/*
 * Pairs each gender's display label with its API string; the companion object checks API strings
 * and maps labels back to values.
 */
package io.vina.model

/**
 * List of genders to choose from.
 */
enum class Gender(val displayName: String, val apiName: String) {
    Man("Man", "male"),
    Woman("Woman", "female"),
    Other("Other", "other");

    companion object {
        /**
         * The check is case-sensitive: "male" passes, "Male" does not.
         */
        fun isValidForApi(apiName: String): Boolean {
            return when (apiName) {
                "male", "female", "other" -> true
                else -> false
            }
        }

        /**
         * Any label other than exactly "Man" or "Woman", such as "man", gives Other.
         */
        fun fromDisplayName(displayName: String): Gender {
            return when (displayName) {
                "Man" -> Man
                "Woman" -> Woman
                else -> Other
            }
        }

    }
}
