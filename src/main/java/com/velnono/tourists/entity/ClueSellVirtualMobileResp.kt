package com.velnono.tourists.entity

/** The virtual number to dial for a bought customer. */
class ClueSellVirtualMobileResp(val connect_mobile: String?)
