/*
 * Collects, as string constants, the server endpoints and app identifiers that the app uses. Most
 * endpoints are HEADER_URL plus a path name. The upload, payment and discussion-data endpoints are
 * written out in full, so they do not follow HEADER_URL.
 */
package com.ry.ranyeslive.constants;

public class Constant {
    /**
     * No constant here uses this value. It ends with a slash, so a path joined to it should not
     * start with one.
     */
    public static final String IMAGE_URL_HEADER = "https://service.example/";
    /**
     * Each NAME = HEADER_URL + path below is a compile-time constant that javac copies into the
     * classes that read it, so after this value changes those classes must be recompiled as well
     * to see the new value.
     */
    public static final String HEADER_URL = "https://service.example/api/";
    /**
     * These two ids are plain identifiers, not endpoints, and take no prefix.
     */
    public static final String APP_ID = "WECHAT_APP_ID";//微信支付：appId
    public static final String QQ_APP_ID = "QQ_APP_ID";
    //登录
    public static final String LOGIN_URL = HEADER_URL + "userLogin";
    //注册
    public static final String REGISTER_URL = HEADER_URL + "userRegister";
    //查询个人信息
    public static final String QUERY_USER_INFO_URL = HEADER_URL + "queryUser";
    //更新用户信息
    public static final String EDIT_USER_INFO_URL = HEADER_URL + "updateUser";
    //验证用户名是否可用
    public static final String VERIFICATION_USERNAME = HEADER_URL + "checkUseName";
    //获取验证码
    public static final String GET_VERIFICATION_CODE_URL = HEADER_URL + "sendMsgCode";
    //检测电话号码
    public static final String VERIFICATION_PHONE_NUMBER = HEADER_URL + "checkPhone";
    //重置密码
    public static final String UPDATE_PASSWORD_URL = HEADER_URL + "updatePassword";
    //首页数据
    public static final String HOME_URL = HEADER_URL + "home";

    //录音文件上传
    public static final String RECORDER_URL = "https://service.example/platform/file/audioFileUpload";
    /**
     * The parts are joined with no separator, so the path name must rely on the trailing slash of
     * HEADER_URL, as queryTopic does here.
     */
    public static final String TOPIC_URL = HEADER_URL + "queryTopic";
    //图片文件上传接口
    public static final String UPLOAD_FILE_URL = "https://service.example/platform/file/imgFileUpload";
    //申请开课接口
    public static final String CREATE_COURSE_URL = HEADER_URL + "addCurriculum";
    //创建话题
    public static final String CREATE_TOPIC_URL = HEADER_URL + "addTopic";
    //查询帮会信息
    public static final String QUERY_GUILD_INFO_URL = HEADER_URL + "queryGuild";

    //话题详情
    public static final String TOPIC_DETAIL_URL = HEADER_URL + "queryTopicDetail";
    //话题 评论
    public static final String TOPIC_DETAIL_COMMENT_URL = HEADER_URL + "queryTopicComment";
    //发表话题的评论
    public static final String ADD_TOPIC_COMMENT_URL = HEADER_URL + "addTopicComment";
    //话题评论点赞
    public static final String TOPIC_COMMENT_THUMBS_UP_URL = HEADER_URL + "addTopicCommentPraise";
    //查询笔记
    public static final String QUERY_NOTE_URL = HEADER_URL + "queryNote";
    //查询笔记评论接口
    public static final String QUERY_NOTE_COMMENTS_URL = HEADER_URL + "queryNoteComment";
    //笔记评论
    public static final String ADD_NOTE_COMMENTS_URL = HEADER_URL + "addNoteComment";
    //查询分享接口
    public static final String QUERY_SHARE_ORDER_INFO_URL = HEADER_URL + "queryShareOrder";
    //查询分享评论
    public static final String QUERY_SHARE_ORDER_COMMENT_URL = HEADER_URL + "queryShareOrderComment";
    //分享评论
    public static final String ADD_SHARE_ORDER_COMMENTS_URL = HEADER_URL + "addShareOrderComment";

    public static final String QUERY_ON_GOING_GUILD_URL = HEADER_URL + "queryOnGoingGuild";
    //帮会评价历史查询
    public static final String GUILD_HISTORY_EVALUATION_URL = HEADER_URL + "queryGuildCommentPage";
    //查询历史课程
    public static final String QUERY_GUILD_HISTORY_URL = HEADER_URL + "queryGuildCurriculumPage";
    //申请入驻
    public static final String APPLY_FOR_ENTER_URL = HEADER_URL + "addEnter";
    //分类查询
    public static final String CLASSIFICATION_URL = HEADER_URL + "classify";
    //查询品种馆
    public static final String QUERY_VARIETIES_URL = HEADER_URL + "queryVarietie";
    //支付相关
    public static final String URL_MEMBER_WX_PAYMENT = "https://service.example/api/act=member_payment&op=wx_app_pay3";
    /**
     * This URL is absolute like the upload URLs, so a change to HEADER_URL leaves both payment
     * endpoints as they are. The two differ only in their op value.
     */
    public static final String URL_MEMBER_WX_VPAYMENT = "https://service.example/api/act=member_payment&op=wx_app_vr_pay3";
    //打赏
    public static final String EXCEPTIONAL_URL = HEADER_URL + "enjoy";

    //查询聊天权限
    public static final String QUERY_CHAT_PERMISSIONS_URL = HEADER_URL + "queryPrivilege";

    //直播间获取聊天室 信息
    public static final String LIVEROOM_INFO_URL = HEADER_URL + "queryLiveRoom";

    /**
     * This takes the HEADER_URL prefix, while QUERY_HISTORY_DISCUSS_DATA_URL below names its host
     * in full and so ignores any change to HEADER_URL.
     */
    public static final String QUERY_LIVE_ROOM_USER_INFO_URL = HEADER_URL + "queryRoomUserInfo";


    //查询可以进入的历史课程
    public static final String QUERY_GUILD_HISTORY_COURSE_URL = HEADER_URL + "queryHistoryLiveRoom";
    //查询课单次详情
    public static final String QUERY_HISTORY_DISCUSS_DATA_URL = "https://www.service.example//platform/discuss/getCurriDiscuss";

}
