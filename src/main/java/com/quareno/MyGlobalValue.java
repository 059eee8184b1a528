/*
 * Keeps the values in a ConcurrentHashMap so the UI thread and MainActivity's sending thread can
 * share them without locks. That map rejects null keys and values, so put with null throws
 * NullPointerException.
 */
package com.quareno;

import android.app.Application;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The application-wide store that the screens and MainActivity's sending thread share: "key" holds
 * the command, "flag" is "yes" while it waits, and "SocketRcvMSg" the PC's last reply.
 */
public class MyGlobalValue extends Application {
	private final Map<String, Object> values = new ConcurrentHashMap<String, Object>();

	public MyGlobalValue() {
		// The screens call equals and split on the reply, so it is never null.
		values.put("SocketRcvMSg", "");
	}

	public void put(String key, Object value) {
		values.put(key, value);
	}

	public Object get(String key) {
		return values.get(key);
	}
}
