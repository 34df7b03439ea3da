package com.tencent.tauth;

/**
 * Stand-in for the QQ open SDK (a sign-in and share service that cannot be had here):
 * the answer of a login or share call.
 */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
