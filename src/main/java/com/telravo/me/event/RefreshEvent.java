/*
 * Empty event type with no fields; only its class carries meaning, so an instance holds no data.
 */
package com.telravo.me.event;

public class RefreshEvent {
}
