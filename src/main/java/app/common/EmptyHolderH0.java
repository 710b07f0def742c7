/*
 * Declares an empty final class with no members or behaviour.
 */
package app.common;

public final class EmptyHolderH0 {}
