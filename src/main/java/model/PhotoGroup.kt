package model

/** A titled section of a photo grid; its photos follow its title row. */
open class PhotoGroup(var title: String? = null)
