/*
 * Checks that a string saved through one SharedPref instance can be read through another on the
 * same application, and that an unsaved key reads back as an empty string.
 */
package us.belmetix.wifi.boster;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharedPrefTest {

	@Test
	public void savedStringsReadBackAndMissingKeyIsEmpty() {
		new SharedPref(RuntimeEnvironment.getApplication()).saveSharedPref("first", "one");

		SharedPref pref = new SharedPref(RuntimeEnvironment.getApplication());
		assertEquals("one", pref.getStringSharedPref("first"));
		assertEquals("", pref.getStringSharedPref("never"));
	}
}
