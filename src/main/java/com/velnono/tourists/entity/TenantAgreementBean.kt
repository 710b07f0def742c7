package com.velnono.tourists.entity

/** Protocol/protocolList: the renter info-sharing agreements. */
class TenantAgreementBean {
    var list: List<AgreementBean>? = null
}

/** One agreement: title, creation time, sign status (0 awaiting party A, 1 signed, 2 cancelled) and its page. */
class AgreementBean {
    var title: String? = null
    var on_create: String? = null
    var sign_status: String? = null
    var check_url: String? = null
}
