/*
 * Runs the JPush SDK's common service under the app's own class.
 */
package com.velnono.star.main.jpush

import cn.jpush.android.service.JCommonService

class PushService : JCommonService()
