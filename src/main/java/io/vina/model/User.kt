/*
 * Models a JSON:API "users" resource. Annotated properties receive profile attributes, preferences
 * and counters, while relationships bring in communities, photos, quiz results, friends, the core
 * quiz and a location. Read-only properties derive values from those links, such as quiz scores,
 * the lowest-position photo URL and a display location. Account status is stored as a raw integer
 * id and exposed through the AccountStatus enum in both directions.
 */
package io.vina.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Meta
import com.github.jasminb.jsonapi.annotations.Relationship
import com.github.jasminb.jsonapi.annotations.Type

import io.vina.api.Resource
import io.vina.extensions.withDimension

@JsonIgnoreProperties(ignoreUnknown = true)
@Type("users")
class User(
    firstName: String? = null,
    lastName: String? = null
) : Resource() {
    @Relationship(value = "communities")
    var communities: List<Community>? = null

    @Relationship(value = "photos")
    var photos: List<Photo>? = null

    @Relationship(value = "quiz_results")
    var quizResults: List<QuizResult>? = null

    @JsonProperty(value = "guilty_pleasure")
    var guiltyPleasure: String? = null

    @JsonProperty(value = "self_love")
    var selfLove: String? = null

    @JsonProperty(value = "sunday_activities")
    var sundayActivities: String? = null

    @JsonProperty(value = "match_radius")
    var matchRadius: Int? = null

    @JsonProperty(value = "minimum_age")
    var minimumAge: Int? = null

    @JsonProperty(value = "maximum_age")
    var maximumAge: Int? = null

    @JsonProperty(value = "age")
    var age: String? = null

    @JsonProperty(value = "birthday")
    var birthday: String? = null

    /**
     * Non-null counters default to 0, so a payload missing the key reads as zero rather than null.
     */
    @JsonProperty(value = "heys_received")
    var heysCount = 0

    @JsonProperty(value = "friendship_count")
    var vinasCount = 0

    @JsonProperty(value = "match_count")
    var matchesCount = 0

    @JsonProperty(value = "show_age_unspecified")
    var showAgeUnspecified: Boolean? = null

    @JsonProperty(value = "show_age_not_yet_a_woman")
    var showAgeNotYetAWoman: Boolean? = null

    @JsonProperty(value = "show_age_whos_counting")
    var showAgeWhosCounting: Boolean? = null

    @JsonProperty(value = "show_age_forever_21")
    var showAgeForever21: Boolean? = null

    @JsonProperty(value = "show_instagram")
    var showInstagram: Boolean? = null

    /**
     * The opt-in flags default to true, so a payload that omits a key leaves that preference on.
     */
    @JsonProperty(value = "inapp_optin")
    var inappOptin: Boolean? = true

    @JsonProperty(value = "plans_optin")
    var plansOptin: Boolean? = true

    @JsonProperty(value = "unread_messages_optin")
    var messagesOptin: Boolean? = true

    @JsonProperty(value = "marketing_optin")
    var marketingOptin: Boolean? = true

    @JsonProperty(value = "newsletter_optin")
    var newsletterOptin: Boolean? = true

    @JsonProperty(value = "first_name")
    var firstName: String? = firstName

    @JsonProperty(value = "last_name")
    var lastName: String? = lastName

    @JsonProperty(value = "gender")
    var gender: String? = null

    @JsonProperty(value = "school")
    var school: String? = null

    @JsonProperty(value = "appsee_username")
    var appseeUserName: String? = null

    @JsonProperty(value = "current_community_id")
    var currentCommunityId: String? = null

    @JsonProperty(value = "facebook_uid")
    var facebookUid: String? = null

    @JsonProperty(value = "instagram_uid")
    var instagramUid: String? = null

    @JsonProperty(value = "facebook_auth_token")
    var facebookAuthToken: String? = null

    @JsonProperty(value = "instagram_auth_token")
    var instagramAuthToken: String? = null

    @JsonProperty(value = "work")
    var work: String? = null

    @JsonProperty(value = "emojis")
    var emojis: String? = null

    @JsonProperty(value = "phone")
    var phone: String? = null

    @JsonProperty(value = "email")
    var email: String? = null

    @JsonProperty(value = "status")
    var status: String? = null

    @JsonProperty(value = "visible")
    var visible: Boolean? = null

    @JsonProperty(value = "account_status_id")
    var accountStatusId: Int? = null

    /**
     * Each quiz score reads from coreQuiz and falls back to 0 when coreQuiz is null, so 0 cannot
     * be told apart from a missing quiz.
     */
    val coffeeWine: Int
        get() = coreQuiz?.coffeeWine ?: 0

    val dayNight: Int
        get() = coreQuiz?.dayNight ?: 0

    val indoorsOutdoors: Int
        get() = coreQuiz?.indoorsOutdoors ?: 0

    /**
     * Sorts photos by position ascending and takes the first URL, so positions 3, 1, 2 pick the
     * photo at 1; null when photos is null or empty.
     */
    val avatarUrl: String?
        get() = photos?.sortedBy{ it.position }?.firstOrNull()?.url

    /**
     * Unknown ids map to null: with accountStatusId 7 this getter returns null while the stored id
     * stays 7; setting null clears the id.
     */
    var accountStatus: AccountStatus?
        get() = if (accountStatusId != null) AccountStatus.forId(accountStatusId!!) else null
        set(status) {
            accountStatusId = status?.id
        }

    @JsonProperty(value = "layer_username")
    var  layerUsername: String? = null

    @JsonProperty(value = "pubnub_username")
    var  pubNubUserName: String? = null

    /**
     * Filled from the resource's JSON:API meta object rather than from its attributes.
     */
    @Meta
    var userMeta: UserMeta? = null

    @Relationship(value = "friends")
    var friends: List<User>? = null

    @Relationship(value = "core_quiz")
    var coreQuiz: CoreQuiz? = null

    @Relationship(value = "photos")
    var current_photo: Photo? = null

    @Relationship("current_photo")
    var userCurrentPhoto: Photo? = null

    /**
     * In displayLocation an empty neighborhood string still wins, since only currentLocation is
     * checked for emptiness; with no location at all the result is the empty string.
     */
    @Relationship(value ="location")
    var location: UserLocation? = null

    // Neighborhood first, then a non-empty current location, then the Facebook location, then the display location.
    val displayLocation: String
        get() = (location?.neighborhood ?: (
            location?.currentLocation?.takeIf { it.isNotEmpty() } ?: location?.facebookLocation)
            ?: location?.displayLocation) ?: ""

    /**
     * Prefers the current photo's URL and falls back to avatarUrl.
     */
    fun userPhotoUrl() = userCurrentPhoto?.url ?: avatarUrl

    /**
     * Picks the URL the same way as userPhotoUrl() and only then passes it with the size to
     * withDimension; when neither URL exists it returns null without that call.
     */
    fun userPhotoUrl(size: Int): String? {
        val photoUrl = userCurrentPhoto?.url ?: avatarUrl
        if (photoUrl != null) {
            return photoUrl.withDimension(size)
        }
        return null
    }

    @JsonProperty(value = "plans_enabled")
    var plansEnabled: Boolean = true

    @JsonProperty(value = "matched_with_current_user")
    var isMyMatch: Boolean = false

    /**
     * Each status carries the integer stored in accountStatusId.
     */
    enum class AccountStatus(val id: Int) {
        OnWaitlist(1),
        Male(2),
        Banned(3),
        Active(4),
        Inactive(5);

        companion object {
            /**
             * Explicit mapping for ids 1 through 5; any other id, including 0 or negatives,
             * returns null.
             */
            fun forId(id: Int): AccountStatus? {
                when (id) {
                    1 -> return OnWaitlist
                    2 -> return Male
                    3 -> return Banned
                    4 -> return Active
                    5 -> return Inactive
                }
                return null
            }
        }
    }

    /**
     * Shows only first name and id, which keeps nested output such as Session.toString short.
     */
    override fun toString(): String{
        return "(name=$firstName, id=$id)"
    }
}
