/*
 * Fixes the base paging ViewModel's account flow type to 1.
 */
package app.priridex

class PririDexTypeOne : PririDexBaseViewModel(1)
