/*
 * Generic contract for objects that take a component of type COMP through onInject.
 */
package studio.welvador.lib.dagger

interface Injectable<COMP> {
    fun onInject(component: COMP)
}
