// Stand-in for the Douyin open SDK's share result types.
package result;

import message.DouYinBaseResponse;

public class DouYinShareResult {
    /** Type 4: the answer to a share, with the Douyin app's detail code. */
    public static class DouYinShareErrorResponse extends DouYinBaseResponse {
        public int subErrorCode;

        public DouYinShareErrorResponse() {
            type = 4;
        }
    }
}
