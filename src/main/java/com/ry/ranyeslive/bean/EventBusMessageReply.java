/*
 * Mutable carrier of three string ids and a name, pid, name, uid and tid, set and read through
 * plain setters and getters; unlike the other models here it can be built field by field before
 * being passed on.
 */
package com.ry.ranyeslive.bean;

/**
 * 回复评论的消息
 */
public class EventBusMessageReply {
    private String pid;
    private String name;
    private String uid;
    private String tid;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }
}
