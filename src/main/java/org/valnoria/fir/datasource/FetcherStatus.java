/*
 * Models the outcome of a fetch as one of four cases: a message with an optional response code, a
 * typed success carrying data, an error with an optional Throwable, or the Running singleton. The
 * private base constructor means only these nested classes can extend it, so callers can branch on
 * the concrete type and read that case's fields through its getters.
 */
package org.valnoria.fir.datasource;

public abstract class FetcherStatus {
  public static final int $stable = 0;

  private FetcherStatus() {
  }

  public static final class Message extends org.valnoria.fir.datasource.FetcherStatus {
    public static final int $stable = 0;
    private String message;
    private Integer responseCode;

    /**
     * Leaves message and responseCode null, so both getters return null.
     */
    public Message() {
    }

    public Message(String message, Integer responseCode) {
      this.message = message;
      this.responseCode = responseCode;
    }

    public final String getMessage() {
      return message;
    }

    public final Integer getResponseCode() {
      return responseCode;
    }
  }

  public static final class Success<T> extends org.valnoria.fir.datasource.FetcherStatus {
    public static final int $stable = 0;
    private final T data;

    public Success(T data) {
      this.data = data;
    }

    public final T getData() {
      return data;
    }
  }

  public static final class Error extends org.valnoria.fir.datasource.FetcherStatus {
    public static final int $stable = 8;
    private Throwable throwable;

    /**
     * Leaves throwable null, so getThrowable returns null for an error built without a cause.
     */
    public Error() {
    }

    public Error(Throwable throwable) {
      this.throwable = throwable;
    }

    public final Throwable getThrowable() {
      return throwable;
    }
  }

  public static final class Running extends org.valnoria.fir.datasource.FetcherStatus {
    public static final int $stable = 0;
    public static final org.valnoria.fir.datasource.FetcherStatus.Running INSTANCE = new org.valnoria.fir.datasource.FetcherStatus.Running();

    private Running() {
    }

    /**
     * Equality by type only; the fixed hashCode keeps equal objects hashing alike.
     */
    @Override
    public final boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof org.valnoria.fir.datasource.FetcherStatus.Running)) return false;

      return true;
    }

    @Override
    public final int hashCode() {
      return -1723535043;
    }

    @Override
    public final String toString() {
      return "Running";
    }
  }
}
