package com.dorrotix.mskzy.uc;

/** 自定义build信息类 */
public final class BuildConfig {
    /** 是否debug模式 */
    public final static boolean DEBUG = false;
}
