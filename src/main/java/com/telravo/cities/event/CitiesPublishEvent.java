/*
 * Empty marker class whose type alone carries the signal wherever an instance is posted.
 */
package com.telravo.cities.event;

public class CitiesPublishEvent {
}
