// Stand-in for the Douyin open SDK's base response: the answer the Douyin app sends back.
package message;

public class DouYinBaseResponse {
    public int type;
    public int errorCode;
    public String errorMsg;

    public int getType() {
        return type;
    }
}
