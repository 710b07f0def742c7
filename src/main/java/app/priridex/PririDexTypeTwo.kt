/*
 * Fixes the base paging ViewModel's account flow type to 2.
 */
package app.priridex

class PririDexTypeTwo : PririDexBaseViewModel(2)
