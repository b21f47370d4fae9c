/*
 * Event type with no fields; the constructor's flag is not stored.
 */
package com.telravo.store.event;

public class StorePublishEvent {
    public StorePublishEvent(boolean finished) {
    }
}
