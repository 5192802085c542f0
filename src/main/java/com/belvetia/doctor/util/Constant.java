/*
 * Holds the screen width and height in mutable static fields, which stay zero until code assigns
 * them.
 */
package com.belvetia.doctor.util;

/**
 * 运行时保存的全局值
 */
public class Constant {

    // 屏幕的宽和高（像素），在首页打开时保存
    public static int displayWidth;
    public static int displayHeight;
}
