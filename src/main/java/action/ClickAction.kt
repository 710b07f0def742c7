package action

/** The click handler AdapterBinder.bind takes (onClick); nothing in the tree calls a member of it yet. */
interface ClickAction
