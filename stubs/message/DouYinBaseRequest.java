// Stand-in for the Douyin open SDK's base request: a call the Douyin app makes into this app.
package message;

public class DouYinBaseRequest {
    public int type;

    public int getType() {
        return type;
    }
}
