package com.velnono.tourists.entity

/** Response of TouristsApi.getContractGenerationRecord: the scrolling list of recent deals. */
class ContractGenerationRecordResp {
    var roll_list: List<String>? = null
}
