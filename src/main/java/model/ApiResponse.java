package model;

/**
 * The server's reply envelope ({"code", "msg", "result"}) as the older APIs read it: code 0 is success,
 * the result is the payload (also named data by its callers).
 */
public class ApiResponse<T> {
    private int code;
    private String msg;
    private T result;
    private String showNo;
    private String redirect_url;

    public ApiResponse(int code, String msg) { this.code = code; this.msg = msg; }
    public ApiResponse(int code, String msg, T result) { this(code, msg); this.result = result; }
    public ApiResponse(int code, String msg, T result, String showNo) { this(code, msg, result); this.showNo = showNo; }
    public ApiResponse(int code, String msg, T result, String showNo, String redirectUrl) { this(code, msg, result, showNo); this.redirect_url = redirectUrl; }

    public int getCode() { return code; }
    public String getMessage() { return msg; }
    public T getData() { return result; }
    public T getResult() { return result; }
}
