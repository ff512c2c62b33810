/*
 * Reads and writes string values by key in one private SharedPreferences file named after the
 * app's name string.
 */
package us.belmetix.wifi.boster;

import android.content.Context;
import android.content.SharedPreferences;

import us.CyvaLix.wifi.booster.prank.R;

public class SharedPref {

	private SharedPreferences sharedpref;
	private SharedPreferences.Editor editor;
	public SharedPref(Context context) {
		sharedpref = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
	}

	//==========================================    SHARED PREFERENCES  ==================================


	public String getStringSharedPref(String key) {
		// Returns an empty string for a key that was never saved.
		return sharedpref.getString(key, "");
	}

	public void saveSharedPref(String key, String value) {
		editor = sharedpref.edit();
		editor.putString(key, value);
		// commit writes synchronously, blocking the caller until the value is stored.
		editor.commit();
	}

}
