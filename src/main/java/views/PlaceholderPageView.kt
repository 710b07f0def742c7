package views

import mvp.BaseView

/** A page whose presenter only holds it (no requests of its own). */
interface PlaceholderPageView : BaseView
