// Stand-in for Tencent qcloud-foundation SessionQCloudCredentials: temporary id/key/token with start and expiry (seconds).
package com.tencent.qcloud.core.auth;

public class SessionQCloudCredentials implements QCloudLifecycleCredentials {
    private final String secretId, secretKey, token;
    private final long startTime, expiredTime;

    public SessionQCloudCredentials(String secretId, String secretKey, String token, long startTime, long expiredTime) {
        this.secretId = secretId;
        this.secretKey = secretKey;
        this.token = token;
        this.startTime = startTime;
        this.expiredTime = expiredTime;
    }

    @Override public String getSecretId() { return secretId; }
    @Override public String getSecretKey() { return secretKey; }
    public String getToken() { return token; }
    public long getStartTime() { return startTime; }
    public long getExpiredTime() { return expiredTime; }

    @Override
    public boolean isValid() {
        long now = System.currentTimeMillis() / 1000;
        return now >= startTime && now < expiredTime;
    }
}
