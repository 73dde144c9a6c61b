/*
 * Serializable base for JSON:API resources whose identity is the @Id string: equals compares the
 * exact runtime class and id, and hashCode uses only the id.
 */
package io.vina.api

import com.github.jasminb.jsonapi.annotations.Id

import java.io.Serializable

open class Resource : Serializable {

    @Id var id: String? = null
        get

    /**
     * Throws IllegalStateException, naming the concrete class, when id is null.
     */
    fun id(): String {
        if (id == null) throw IllegalStateException("${javaClass.simpleName} is missing ID")
        return id ?: ""
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as Resource

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }

}
