/*
 * Builds a "report" resource that names a reportee by id. report_text is non-null and is sent as
 * "Ban" unless it is changed.
 */
package io.vina.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Type

import io.vina.api.Resource

@Type("report")
class Report : Resource() {
    @JsonProperty
    var reportee_id : String? = null

    @JsonProperty
    var report_text : String = "Ban"

    override fun toString(): String {
        return "Report(reportee_id='$reportee_id', report_text='$report_text')"
    }
}
