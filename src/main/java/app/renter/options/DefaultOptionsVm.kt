/*
 * Binds the shared push list view model to the status filter "1".
 */
package app.renter.options

class DefaultOptionsVm : PushOptionsViewModel("1")
