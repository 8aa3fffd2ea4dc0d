package com.dornemex.sdk.common.log;

/**
 * 应用级log输出
 */
public class LogcatService {
}
