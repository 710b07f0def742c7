// Stand-in for the router library's navigator for one url (its users call it navigator): uri is the url as given;
// action is the url without its query, the key action interceptors are registered under.
package app.navigation

class Navigator(url: String?) {
    val uri: String = url?.trim().orEmpty()
    val action: String = uri.substringBefore('?')
}
