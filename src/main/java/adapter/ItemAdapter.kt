package adapter

/** The adapter an AdapterBinder manages; nothing in the tree calls a member of it yet. */
interface ItemAdapter
