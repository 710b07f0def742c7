package com.velnono.tourists.entity

/** Response of TouristsApi.getContractGenerationRecord: recent deals (scrolling notice) and my deal records. */
class ContractGenerationRecordResp {
    var roll_list: List<String>? = null
    var list: List<GenerationRecordInfo>? = null
    var contract_all_num: String? = null

    class GenerationRecordInfo {
        var mobile: String? = null
        var date_text: String? = null
        var area_name: String? = null
        var month_rent: String? = null
    }
}
