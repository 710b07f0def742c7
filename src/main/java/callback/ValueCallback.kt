package callback

/** The value callback AdapterBinder.bind takes (onDec); nothing in the tree calls a member of it yet. */
interface ValueCallback
