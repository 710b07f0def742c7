/*
 * Marker contract on BaseView, implemented by BasePushPresenter, with no methods.
 */
package app.push

import mvp.BaseView

interface PushSettingsContract : BaseView {
}
