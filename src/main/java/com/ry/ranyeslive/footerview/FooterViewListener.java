/*
 * Callbacks a footer view receives for network changes, loading more, reaching the end, and
 * errors.
 */
package com.ry.ranyeslive.footerview;

public interface FooterViewListener {
    public void onNetChange(boolean netConnected);

    public void onLoadingMore();

    public void onNoMore(CharSequence text);

    public void onError(CharSequence text);
}
