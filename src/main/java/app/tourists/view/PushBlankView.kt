/*
 * Empty contract; implementers get only the BaseView members.
 */
package app.tourists.view

import mvp.BaseView

interface PushBlankView : BaseView
