package commission

/** Commission allot types (TouristsApi.getCommissionAllotTypeList); members come with their screen. */
class CommissionAllotTypeListResp
