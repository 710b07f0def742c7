package app.push

import app.base.BaseView

/**
 * Empty contract that BasePushPresenter implements.
 */
interface PushSettingsContract : BaseView {
}
