package com.telravo.auth.event;

/**
 * 支付密码修改Event
 *
 */

public class SetPayPwdEvent {
}
