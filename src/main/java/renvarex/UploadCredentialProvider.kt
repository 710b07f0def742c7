/*
 * Supplies session credentials for the upload client. It uses the stored one-time UploaderInitBean
 * while it is unexpired, and otherwise asks dataProvider.
 */
package renvarex

import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials
import com.tencent.qcloud.core.auth.SessionQCloudCredentials
import app.upload.UploaderInitBean

internal class UploadCredentialProvider(
    var oneTimeData: UploaderInitBean?,
    private val dataProvider: (() -> UploaderInitBean?),
    private val onDataObtainListener: ((UploaderInitBean) -> Unit),
    private val onTypeConfigChangeListener: ((UploaderInitBean) -> Unit)
) : BasicLifecycleCredentialProvider() {

    override fun fetchNewCredentials(): QCloudLifecycleCredentials {
        // The one-time data is used only once, and only while it has not expired
        val data = (if (oneTimeData != null && oneTimeData!!.expiredTime > System.currentTimeMillis() / 1000) {
            oneTimeData.also { oneTimeData = null }
        } else {
            dataProvider.invoke()
        }) as UploaderInitBean
        if (data.type == 1) {
            onDataObtainListener.invoke(data)
        } else {
            onTypeConfigChangeListener.invoke(data)
            // Any type other than 1 goes to the change listener and aborts the fetch, so no
            // credentials are built.
            throw IllegalStateException("Uploader Config change!")
        }
        return SessionQCloudCredentials(
            data.secretId, data.secretKey, data.token, data.startTime, data.expiredTime
        )
    }
}
