/*
 * Contract for types that expose a string tag to identify them.
 */
package io.vina.screen.root

interface TaggedController {

    val tag : String

}
