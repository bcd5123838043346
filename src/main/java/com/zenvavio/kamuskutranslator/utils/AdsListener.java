/*
 * Single-method callback that hands a status string to a listener.
 */
package com.zenvavio.kamuskutranslator.utils;

public interface AdsListener {

	void show(String stat);
}
