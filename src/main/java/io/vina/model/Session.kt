/*
 * Models a JSON:API resource of type "sessions". The jsonapi-converter and Jackson annotations map
 * snake_case attributes such as auth_token onto nullable string properties, and resolve the "user"
 * relationship into a User. Attributes the class does not declare are dropped instead of failing
 * deserialization. Every property starts null, so callers must expect any field to be absent.
 */
package io.vina.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Relationship
import com.github.jasminb.jsonapi.annotations.Type

import io.vina.api.Resource

@JsonIgnoreProperties(ignoreUnknown = true)
@Type("sessions")
class Session() : Resource() {

    @Relationship(value = "user")
    var user: User? = null

    @JsonProperty(
        value =
        "first_name")
    var firstName: String? = null

    @JsonProperty(
        value =
        "last_name")
    var lastName: String? = null

    @JsonProperty(
        value =
        "facebook_uid")
    var facebookUid: String? = null

    @JsonProperty(
        value =
        "facebook_auth_token")
    var facebookAuthToken: String? = null

    @JsonProperty
    var gender: String? = null

    @JsonProperty(
        value =
        "current_location")
    var currentLocation: String? = null

    @JsonProperty
    var email: String? = null

    @JsonProperty(
        value =
        "device_id")
    var deviceId: String? = null

    @JsonProperty(
        value =
        "auth_token")
    var authToken: String? = null

    @JsonProperty
    var expiry: String? = null

    /**
     * Prints every property; the nested user appears through User.toString, which shows only its
     * first name and id.
     */
    override fun toString(): String{
        return "Session(user=$user, firstName=$firstName, lastName=$lastName, facebookUid=$facebookUid," +
                " facebookAuthToken=$facebookAuthToken, gender=$gender, currentLocation=$currentLocation, " +
                "email=$email, deviceId=$deviceId, authToken=$authToken, expiry=$expiry)"
    }

}
