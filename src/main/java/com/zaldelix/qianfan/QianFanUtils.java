package com.zaldelix.qianfan;

/**
 * 百度千帆工具类
 */
public final class QianFanUtils {
    /**
     * private constructor to prevent instantiation
     */
    private QianFanUtils() {
    }
}
