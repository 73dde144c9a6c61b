/*
 * Represents a contact as a JSON:API "contacts" resource. localId and localIcon have no JSON name
 * mapping, and the secondary constructor sets only localId. Equality defers to Resource when both
 * sides have ids, and otherwise compares phone or Facebook uid, so hashCode is constant to stay
 * consistent with it.
 */
package io.vina.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Type

import io.vina.api.Resource

@Type("contacts")
@JsonIgnoreProperties(ignoreUnknown = true)
class VinaContact() : Resource() {

    var localId : Long? = null
    var localIcon : String? = null

    constructor(localId : Long) : this() {
        this.localId = localId
    }

    @JsonProperty("phone")
    var phone: String? = null

    @JsonProperty("first_name")
    var firstName: String? = null

    @JsonProperty("last_name")
    var lastName: String? = null

    @JsonProperty("email")
    var email: String? = null

    @JsonProperty("country_code")
    var country_code: String? = null

    @JsonProperty("facebook_uid")
    var facebookUid: String? = null

    @JsonProperty("app_invitation_sent_at")
    var app_invitation_sent_at : Long? = null


    override fun toString(): String {
        return "VinaContact(phone=$phone, firstName=$firstName, lastName=$lastName, email=$email, country_code=$country_code, facebookUid=$facebookUid, app_invitation_sent_at=$app_invitation_sent_at)"
    }

    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other?.javaClass != javaClass) return false

        other as VinaContact

        // If either id is missing, identity falls back to phone or Facebook uid. A contact with
        // neither value equals no other instance, only itself through the === check.
        if(id == null || other.id == null) {
            if (phone == null && facebookUid == null) return false
            if (other.phone == null && other.facebookUid == null) return false
            // Phones are compared only when both sides have one; otherwise the uids must match.
            // For example, A with phone "1" and uid "f" equals B with no phone and uid "f".
            if (!(phone != null && other.phone != null)) {
                if (facebookUid != other.facebookUid) return false
            } else {
                if(phone != other.phone) return false
            }
        } else {
            // When both ids are present, phone and uid are ignored entirely.
            return super.equals(other)
        }
        return true
    }

    override fun hashCode(): Int {
        // equals may match on id, phone or Facebook uid, and no single field is shared by every
        // pair of equal instances, so all instances share one hash code.
        return 0
    }


}
