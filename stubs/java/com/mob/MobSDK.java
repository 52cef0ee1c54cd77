// Stand-in for the MobSDK privacy-consent entry point, written for this app: only the members the app calls.
package com.mob;

public class MobSDK {
    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
        if (callback == null) {
            return;
        }
        if (granted) {
            callback.onComplete(null);
        } else {
            callback.onFailure(new IllegalStateException("privacy policy refused"));
        }
    }
}
