package com.velnono.user.entity

/** getContractList: where the contract templates are. */
class ContractTemplateUrl {
    var url: String? = null
}
