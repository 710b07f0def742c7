// Stand-in for Tencent qcloud-foundation BasicLifecycleCredentialProvider: caches credentials until they expire.
package com.tencent.qcloud.core.auth;

public abstract class BasicLifecycleCredentialProvider {
    private QCloudLifecycleCredentials credentials;

    /**
     * Declares no checked exception here, while the library's fetchNewCredentials throws
     * QCloudClientException.
     */
    protected abstract QCloudLifecycleCredentials fetchNewCredentials();

    public synchronized QCloudCredentials getCredentials() {
        if (credentials == null || !credentials.isValid()) credentials = fetchNewCredentials();
        return credentials;
    }

    public synchronized void refresh() { credentials = fetchNewCredentials(); }
}
