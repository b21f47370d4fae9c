/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting): the touch on an entry, handed to the marker
 * with the entry (the app's marker reads only the entry).
 */
package com.github.mikephil.charting.highlight;

public class Highlight {
}
