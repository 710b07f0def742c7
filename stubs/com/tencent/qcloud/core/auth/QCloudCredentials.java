// Stand-in for Tencent qcloud-foundation QCloudCredentials: a secret id.
package com.tencent.qcloud.core.auth;

public interface QCloudCredentials {
    String getSecretId();
}
