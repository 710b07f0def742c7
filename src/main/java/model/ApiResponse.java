package model;

/**
 * The backend's envelope as GsonProvider reads it: code (0 = success), msg, result as data,
 * showNo and redirect_url. A failed call whose result is plain text carries that text as message.
 */
public class ApiResponse<T> {
  private final int code;
  private final String message;
  private final T data;
  private final String showNo;
  private final String redirectUrl;
  private final String errorMessage = null;

  public ApiResponse(int code, String message) {
    this(code, message, null, null, null);
  }

  public ApiResponse(int code, String message, T data) {
    this(code, message, data, null, null);
  }

  public ApiResponse(int code, String message, T data, String showNo) {
    this(code, message, data, showNo, null);
  }

  public ApiResponse(int code, String message, T data, String showNo, String redirectUrl) {
    this.code = code;
    this.message = message;
    this.data = data;
    this.showNo = showNo;
    this.redirectUrl = redirectUrl;
  }

  public int getCode() { return code; }
  public String getMessage() { return message; }
  public T getData() { return data; }
  public T getResult() { return data; }
  public String getShowNo() { return showNo; }
  public String getRedirectUrl() { return redirectUrl; }
  /** An error apart from code/msg; the envelope has none, so it stays null. */
  public String getErrorMessage() { return errorMessage; }
}
