/*
 * Gives the clue list one closed set of events for a single handler. Five of the eight carry a
 * push id, and DataChangeEvent also carries a callback.
 */
package app.renter.options

// Events raised by the clue list UI.
sealed class ClueEvent {
    class PushIdEvent(val pushId: String) : ClueEvent()
    /**
     * Sent by the list footer in ClueListLazyColumnBuilder to ask for a reload.
     */
    object RefreshEvent : ClueEvent()
    class PushIdActionEvent(val pushId: String) : ClueEvent()
    class DataChangeEvent(val preAlternateId: String, val onDataChange: () -> Unit) : ClueEvent()
    class PushIdTapEvent(val pushId: String) : ClueEvent()
    class PushIdViewEvent(val pushId: String) : ClueEvent()
    class CheckInStatusEvent(val pushId: String, val checkInStatus: String) : ClueEvent()
    object DismissEvent : ClueEvent()
}
