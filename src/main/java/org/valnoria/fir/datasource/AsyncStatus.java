/*
 * Models the three states of an asynchronous task: running, succeeded, or failed with a Throwable.
 * The private base constructor lets only the nested classes extend it, so these three are the full
 * set of cases. Running and Success are singletons that compare equal by type, while each Error is
 * its own object.
 */
package org.valnoria.fir.datasource;

public abstract class AsyncStatus {
  public static final int $stable = 0;

  private AsyncStatus() {
  }

  public static final class Error extends org.valnoria.fir.datasource.AsyncStatus {
    public static final int $stable = 8;
    /**
     * Stored with no accessor, and Error does not override equals, so two Errors are equal only
     * when they are the same object.
     */
    private final Throwable throwable;

    public Error(Throwable throwable) {
      this.throwable = throwable;
    }
  }

  public static final class Running extends org.valnoria.fir.datasource.AsyncStatus {
    public static final int $stable = 0;
    public static final org.valnoria.fir.datasource.AsyncStatus.Running INSTANCE = new org.valnoria.fir.datasource.AsyncStatus.Running();

    private Running() {
    }

    /**
     * Any Running counts as equal to any other, and the constant hashCode below keeps that
     * consistent.
     */
    @Override
    public final boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof org.valnoria.fir.datasource.AsyncStatus.Running)) return false;

      return true;
    }

    @Override
    public final int hashCode() {
      return 915330770;
    }

    @Override
    public final String toString() {
      return "Running";
    }
  }

  public static final class Success extends org.valnoria.fir.datasource.AsyncStatus {
    public static final int $stable = 0;
    public static final org.valnoria.fir.datasource.AsyncStatus.Success INSTANCE = new org.valnoria.fir.datasource.AsyncStatus.Success();

    private Success() {
    }

    @Override
    public final boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof org.valnoria.fir.datasource.AsyncStatus.Success)) return false;

      return true;
    }

    @Override
    public final int hashCode() {
      return 1792344342;
    }

    @Override
    public final String toString() {
      return "Success";
    }
  }
}
