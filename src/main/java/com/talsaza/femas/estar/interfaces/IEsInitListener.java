/*
 * Single-method listener that is handed an event's content as a string.
 */
package com.talsaza.femas.estar.interfaces;

public interface IEsInitListener {
    void onEvent(String content);
}
