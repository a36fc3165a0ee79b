// Stand-in for Huawei HMS push: a device push service that needs HMS Core on a Huawei phone. Only the members the
// app calls; there is no HMS Core here, so no token is issued and profile calls fail.
package com.huawei.hmf.tasks;

/** An already finished task: listeners are called at once. */
public class Task<TResult> {
    private final TResult result;
    private final Exception exception;

    public Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public TResult getResult() {
        return result;
    }

    public Exception getException() {
        return exception;
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        listener.onComplete(this);
        return this;
    }
}
