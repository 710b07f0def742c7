package com.velnono.tourists.entity

/** Pay/getCouponDiscountList: the tasks that earn coupons and my coupons (status 1 to use, 2 used, 3 expired, 4 locked, 5 not usable here). */
class CouponDiscountListResp {
    var topPicUrl: String? = null
    var taskList: List<Task>? = null
    var couponList: List<Coupon>? = null

    class Task {
        var title: String? = null
        var status_desc: String? = null
        var jump_url: String? = null
        var list: List<TaskItem>? = null
    }

    class TaskItem {
        var icon: String? = null
        var content: String? = null
    }

    class Coupon {
        var discount_coupon_id: String? = null
        /** "1": a discount in tenths ("85" = 8.5折); otherwise an amount in yuan. */
        var discount_type: String? = null
        var amount: String? = null
        var status: String? = null
        var jump_url: String? = null
        var amount_limit_desc: String? = null
        var type_desc: String? = null
        var valid_time_desc: String? = null
        var bottom_desc: String? = null
    }
}
