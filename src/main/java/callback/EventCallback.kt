package callback

/** The event callbacks AdapterBinder.bind takes (onChecked, onAct); nothing in the tree calls a member of them yet. */
interface EventCallback
