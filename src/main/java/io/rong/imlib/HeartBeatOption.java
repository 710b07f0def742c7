/*
 * Stores a heartbeat period in seconds and a maximum ping count, set together by
 * updateHeartbeatInterval and read back through the getters.
 */
package io.rong.imlib;

import io.rong.common.RLog;

/**
 * 心跳配置
 */
public class HeartBeatOption {
    /*** 最小频率 3s */
    public static final int PING_MIN_PERIOD = 3;
    /*** 最小次数 3次*/
    public static final int PING_MIN_TIMES = 3;

    /**
     * Both fields read 0 until updateHeartbeatInterval runs.
     */
    private int pingPeriod = 0;
    private int pingMaxTimes = 0;

    public void updateHeartbeatInterval(int pingPeriod, int pingMaxTimes) {
        // 参数小于最小值时只记录日志，仍然生效
        if (pingPeriod < PING_MIN_PERIOD || pingMaxTimes < PING_MIN_TIMES) {
            RLog.d("HeartBeatOption", "setSDKHeartBeatOption parameter error");
        }
        this.pingPeriod = pingPeriod;
        this.pingMaxTimes = pingMaxTimes;
    }

    public int getPingMaxTimes() {
        return pingMaxTimes;
    }

    public int getPingPeriod() {
        return pingPeriod;
    }

    public long getPingPeriodMillis() {
        // The long literal keeps the product from overflowing int; a period of 3 becomes 3000.
        return pingPeriod * 1000L;
    }

}
