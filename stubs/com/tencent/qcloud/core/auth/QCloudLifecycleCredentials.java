// Stand-in for Tencent qcloud-foundation QCloudLifecycleCredentials: credentials valid for a time window.
package com.tencent.qcloud.core.auth;

public interface QCloudLifecycleCredentials extends QCloudCredentials {
    String getSecretKey();

    /** Whether the credentials are valid at this second (epoch seconds). */
    boolean isValid();
}
