package com.ry.ranyeslive.utils;

import java.io.File;

public class UploadUtils {
    public static void uploadPhoto(File file, String type) {
    }
}
