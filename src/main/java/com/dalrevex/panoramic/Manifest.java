/*
 * Holds two custom permission name strings for receiving push messages, grouped under a nested
 * permission class in the style of Android's Manifest.
 */
package com.dalrevex.panoramic;

public final class Manifest {
  
  public static final class permission {
    /**
     * 允许一个程序接收到推送消息
     */
    public static final String C2D_MESSAGE = "com.easemob.helpdeskdemo.permission.C2D_MESSAGE";
    /**
     * 允许一个程序接收极光推送的信息
     */
    public static final String JPUSH_MESSAGE = "com.dalrevex.panoramic.permission.JPUSH_MESSAGE";
}
}
