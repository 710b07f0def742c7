/*
 * Joins BaseView and IPresenter into one interface and declares no members of its own.
 */
package app.tourists.presenter

import mvp.BaseView

interface StartUpView : BaseView, base.IPresenter
