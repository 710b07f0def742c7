/*
 * Marker contract extending BaseView and declaring no methods of its own.
 */
package app.push

import mvp.BaseView

interface PushListContract : BaseView {
}
