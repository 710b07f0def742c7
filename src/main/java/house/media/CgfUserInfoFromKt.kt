package house.media

import share.ShareSource

/** The agent card a share carries, if any. */
fun cgfUserInfoFrom(source: ShareSource) = source.cgfUserInfo
