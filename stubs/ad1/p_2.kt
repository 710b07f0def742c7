// Stand-in for ad1.p_2, the renamed EventBus ThreadMode.
package ad1

typealias p_2 = org.greenrobot.eventbus.ThreadMode
