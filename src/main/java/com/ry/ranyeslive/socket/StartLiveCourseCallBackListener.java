/*
 * Declares one callback, startLive, which takes a single boolean.
 */
package com.ry.ranyeslive.socket;

public interface StartLiveCourseCallBackListener {


       void startLive(boolean liveing);

}
