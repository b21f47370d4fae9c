package com.telravo.logistics.event;

/**
 * 新增常用路线事件
 */
public final class AddEvent {
}
