package model;

/** A single value the backend wraps in a one-field object (e.g. {"count":5}), as GsonProvider reads it. */
public class ApiData<T> {
  private final T data;

  public ApiData(T data) {
    this.data = data;
  }

  public T getData() {
    return data;
  }
}
