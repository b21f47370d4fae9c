package com.telravo.auth.event;

/**
 * 认证Event
 *
 */
public class AuthEvent {
}
