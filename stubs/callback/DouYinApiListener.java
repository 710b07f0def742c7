// Stand-in for the Douyin open SDK's event handler: receives what the Douyin app sends back.
package callback;

import android.content.Intent;

import message.DouYinBaseRequest;
import message.DouYinBaseResponse;

public interface DouYinApiListener {
    void onRequest(DouYinBaseRequest request);

    void onShareResponse(DouYinBaseResponse response);

    void onIntentError(Intent intent);
}
