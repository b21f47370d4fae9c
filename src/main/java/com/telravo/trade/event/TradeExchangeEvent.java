/*
 * Empty type with no fields or methods, so only its class carries meaning.
 */
package com.telravo.trade.event;

public class TradeExchangeEvent {
}
