/*
 * Contract that extends IPresenter and adds no methods.
 */
package app.presenter

import base.IPresenter

interface UserView:IPresenter{

}
