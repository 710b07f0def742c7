package contract

/** The Trace tab host: a page without requests of its own. */
interface PlaceholderView : views.PlaceholderPageView
