/*
 * Maps JSON:API type "default" onto a resource with no fields beyond Resource, ignoring every
 * attribute.
 */
package io.vina.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.github.jasminb.jsonapi.annotations.Type

import io.vina.api.Resource

@JsonIgnoreProperties(ignoreUnknown = true)
@Type("default")
class Unknown() : Resource()
