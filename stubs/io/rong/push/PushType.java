// Stand-in for RongCloud 2.x push PushType: which channel delivered a push.
package io.rong.push;

public enum PushType { RONG, HUAWEI, XIAOMI, MEIZU, OPPO, VIVO, FCM }
