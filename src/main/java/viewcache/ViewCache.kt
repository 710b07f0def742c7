package viewcache

// The view-cache names the WeChat QR dialog implements: the tree's cached view finder (app.view.base).

/** Something that looks views up by id through a cache. */
typealias ViewCacheContainer = app.view.base.ViewFinder2

/** The owner whose views are looked up. */
typealias ViewCacheOwner = app.view.base.ViewFinder2

/** The cache itself: views found once per id, dropped with their owner's view. */
typealias ViewCache = app.view.base.ViewBinderImpl
