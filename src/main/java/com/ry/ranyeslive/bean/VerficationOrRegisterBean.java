/*
 * Holds a single boolean result, false until assigned.
 */
package com.ry.ranyeslive.bean;

/**
 * 手机号、用户名是否可用
 */
public class VerficationOrRegisterBean {
    private boolean result;

    public boolean isResult() {
        return result;
    }
}
