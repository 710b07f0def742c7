// Stand-in for app.event.ActionEvent, the router library's notice that an action is being handled: the action's uri.
package app.event

data class ActionEvent(val uri: String?)
