package com.ry.ranyeslive.activity;

/**
 * 直播简介：与课程简介同一个输入界面，以 "introduce" 返回
 */
public class LiveIntroduceActivity extends CreateCourseIntroductionActivity {
}
