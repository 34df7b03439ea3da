/*
 * Holds a list of id-and-name entries read through getters, with varieties left null until filled.
 */
package com.ry.ranyeslive.bean;

import java.util.List;

/**
 * 课程品种
 */
public class CourseVarietiesBean {
    private List<VarietiesBean> varieties;

    public List<VarietiesBean> getVarieties() {
        return varieties;
    }

    public static class VarietiesBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
