package com.dornemex.sdk.common.extra;

/**
 * Class description：资源释放的接口
 */
public interface Releasable {
    /**
     * 释放资源
     */
    void release();
}
