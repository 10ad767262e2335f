/*
 * Stores and reads one integer quality setting in the private app_session preferences under the
 * key quality, defaulting to 1 when unset.
 */
package com.lorvavan.photoeditorpro.util;

import android.content.Context;
import android.content.SharedPreferences;

public class QualityPrefs {
	public static boolean saveQuality(Context context, int quality) {
		SharedPreferences prefs = context.getSharedPreferences("app_session", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("quality", quality);
		// commit writes synchronously and returns whether it succeeded.
		return editor.commit();
	}

	public static int loadQuality(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("app_session", Context.MODE_PRIVATE);
		return prefs.getInt("quality", 1);
	}
}
