// Stand-in for the Hyphenate chat SDK: EMCallBack, the result callback of client calls.
package com.hyphenate;

public interface EMCallBack {

    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
