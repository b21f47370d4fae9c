package com.telravo.logistics.event;

/**
 * 发布物流信息事件
 */
public final class PublishEvent {
}
