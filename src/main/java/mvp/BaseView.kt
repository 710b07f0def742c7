package mvp

/** Marker of a screen (or part of one) that a presenter reports to. */
interface BaseView
