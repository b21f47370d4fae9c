/*
 * Empty type with no fields or methods; its instances carry no data.
 */
package com.telravo.common.http;

public class NullData {
}
