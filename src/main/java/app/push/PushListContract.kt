package app.push

import app.base.BaseView

/**
 * Declares no members, so only the BaseView contract applies.
 */
interface PushListContract : BaseView {
}
