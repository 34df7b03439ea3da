/*
 * String keys under which login and session values are saved and looked up. Every literal here is
 * distinct, so no two values share a key. If a literal is renamed, lookups with the new key no
 * longer find values written under the old one.
 */
package com.ry.ranyeslive.constants;

/**
 * 登录信息保存 key
 */

public class ConstantLoginKey {
    public static final String LOGIN_STATE_KEY = "login_state_key";
    public static final String SAVE_USER_ID = "save_user_id";
    public static final String USER_ROLE_TYPE = "user_role_type";
    public static final String ROOM_ROLE_TYPE = "room_role_type";

    public static final String USER_LOGIN_NAME = "user_login_name";
    public static final String USER_HEAD_ICON = "user_head_icon";
    public static final String EDIT_HEAD_ICON = "edit_head_icon";
    public static final String HOME_PAGE_OBJECT = "home_page_object";
    //打赏数量
    public static final String EXCPTIONAL_NUMBER = "excptional_number";

    public static final String LIVEROOM_INFOBEAN = "liveroom_infobean";
    public static final String NET_WORK_IP = "net_work_ip";

    //币余额
    public static final String RANYES_BI_NUMBER = "ranyes_bi_number";
    //是否开播标识
    public static final String is_Live_Stuas = "is_Live_Stuas";

    //课单id
    public static final String THE_ID = "the_id";

    public static final String ROOM_ID = "room_id";
}
