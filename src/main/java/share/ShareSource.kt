package share

import com.velnono.homemodule.bean.HouseMediaListResp

/** What a send-to-renter share starts from: the agent card the house media list came with. */
class ShareSource(val cgfUserInfo: HouseMediaListResp.CgfUserInfo?)
