package values

/** The value a hall item-state holder keeps (the selected tab index, as ItemTop's selectedTab). */
typealias ItemValue = Int
