// Stand-in for app.navigation.LoadingViewComponent, the router library's navigator for one url (renamed): uri is the
// url as given; action is the url without its query, the key action interceptors are registered under.
package app.navigation

class LoadingViewComponent(url: String?) {
    val uri: String = url?.trim().orEmpty()
    val action: String = uri.substringBefore('?')
}
