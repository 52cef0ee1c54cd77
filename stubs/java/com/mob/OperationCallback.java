// Stand-in for the MobSDK operation callback, written for this app: only the members the app calls.
package com.mob;

public abstract class OperationCallback<T> {
    public void onComplete(T data) {
    }

    public void onFailure(Throwable t) {
    }
}
