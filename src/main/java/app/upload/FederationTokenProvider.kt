/*
 * Supplies OSS credentials to the SDK. A one-shot initial token is used while it is still valid,
 * and otherwise dataProvider is called. The status then picks which listener fires and whether
 * real keys or empty strings are returned.
 */
package app.upload

import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken

import uploader.UploaderInitBean

/**
 * OSS 联合令牌提供者：缓存 + 失效刷新 + 状态/类型校验回调。
 * @param oneTimeData 初始令牌（仅消费一次）
 * @param dataProvider 获取新令牌的函数
 * @param onDataObtainListener status == 0 时回调
 * @param onTypeConfigChangeListener status != 0 时回调
 */
internal class FederationTokenProvider(
    var oneTimeData: UploaderInitBean?,
    private val dataProvider: () -> UploaderInitBean,
    private val onDataObtainListener: (UploaderInitBean) -> Unit,
    private val onTypeConfigChangeListener: (UploaderInitBean) -> Unit,
) : OSSFederationCredentialProvider() {

    override fun getFederationToken(): OSSFederationToken {
        // expiration() is compared in epoch seconds. An expired initial token is skipped but not
        // cleared, so later calls also fall through to dataProvider.
        val data = oneTimeData?.takeIf { (it.expiration()) > System.currentTimeMillis() / 1_000L }
            ?.also { oneTimeData = null } // 仅使用一次
            ?: dataProvider()

        if (data.status() != 0) {
            onTypeConfigChangeListener(data)
            // Empty keys still carry the fetched expiration.
            return OSSFederationToken("", "", "", data.expiration())
        }
        onDataObtainListener(data)
        return OSSFederationToken(
            data.accessKeyId(),
            data.accessKeySecret(),
            data.securityToken(),
            data.expiration()
        )
    }
}
