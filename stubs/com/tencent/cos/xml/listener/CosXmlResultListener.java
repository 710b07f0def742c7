// Stand-in for Tencent COS CosXmlResultListener: upload outcome (the URL the store answered, or the failure).
package com.tencent.cos.xml.listener;

public interface CosXmlResultListener {
    void onSuccess(String accessUrl);

    void onFail(Exception error);
}
