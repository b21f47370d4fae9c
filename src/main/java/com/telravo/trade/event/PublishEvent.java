/*
 * Empty type with no fields; an instance carries no data beyond its class.
 */
package com.telravo.trade.event;

public class PublishEvent {
}
