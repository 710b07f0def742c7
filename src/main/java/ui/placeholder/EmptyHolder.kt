/*
 * Declares a class with no members, parameters or behaviour.
 */
package ui.placeholder

class EmptyHolder
