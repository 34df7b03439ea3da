package com.ry.ranyeslive.utils;

/**
 * 输入校验
 */
public class ValidationUtil {

    //大陆手机号：1 开头的 11 位数字
    public static boolean isMobileNO(String mobiles) {
        return mobiles.matches("1\\d{10}");
    }
}
