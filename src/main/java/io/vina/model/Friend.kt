package io.vina.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.github.jasminb.jsonapi.annotations.Type

import io.vina.api.Resource

/**
 * User to become friends with.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Type("friend")
class Friend : Resource()
