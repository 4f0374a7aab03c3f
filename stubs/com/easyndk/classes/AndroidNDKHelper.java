// Stand-in for EasyNDK's bridge to the game's C++ side (libgame), which is not rebuilt here:
// messages for C++ are logged, and ReceiveCppMessage is the entry the C++ side calls.
package com.easyndk.classes;

import android.util.Log;

import org.json.JSONObject;

public class AndroidNDKHelper {

	private static Object receiver;

	public static void SetNDKReciever(Object receiver) {
		AndroidNDKHelper.receiver = receiver;
	}

	public static void SendMessageWithParameters(String methodName, JSONObject params) {
		Log.i("AndroidNDKHelper", "to C++: " + methodName + " " + params);
	}

	// Calls the receiver's public method methodName(JSONObject), as a message from C++ does.
	public static void ReceiveCppMessage(String methodName, JSONObject params) throws Exception {
		receiver.getClass().getMethod(methodName, JSONObject.class).invoke(receiver, params);
	}
}
