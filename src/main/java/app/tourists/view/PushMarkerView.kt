/*
 * Marker contract adding no members beyond those of BaseView.
 */
package app.tourists.view

import mvp.BaseView

interface PushMarkerView : BaseView
