/*
 * Empty view contract: an implementer gets only what BaseView declares.
 */
package app.pay.view

import mvp.BaseView

interface PayMarkerView : BaseView
