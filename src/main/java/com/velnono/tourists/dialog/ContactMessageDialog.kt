package com.velnono.tourists.dialog

import com.elvalio.baseui.dialog.BltMessageDialog

/** The order hall's 联系客服 dialog (title, content, 去联系/取消): a message dialog. */
class ContactMessageDialog : BltMessageDialog()
