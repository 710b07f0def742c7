package com.velnono.base.entity

/** The VIP login check's status answer: the same record as [LoginVipCheckInfo] (check_status, check_id, face_status, user_id, url, msg). */
typealias LoginVipCheckStatusInfo = LoginVipCheckInfo
