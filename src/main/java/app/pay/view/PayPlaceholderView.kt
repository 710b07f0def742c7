/*
 * Declares nothing; implementers carry only the BaseView members.
 */
package app.pay.view

import mvp.BaseView

interface PayPlaceholderView : BaseView
