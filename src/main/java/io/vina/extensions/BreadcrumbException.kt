/*
 * Declares an exception type that carries no message or cause.
 */
package io.vina.extensions

class BreadcrumbException : Exception()
