package us.belmetix.wifi.boster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.Button;

import com.google.android.gms.ads.AdView;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import us.CyvaLix.wifi.booster.prank.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	private final Button booster = (Button) activity.findViewById(R.id.wifiBoosterBttn);

	@Test
	public void launchShowsScreenAndInterstitial() {
		assertEquals(activity.getString(R.string.app_name), activity.getSupportActionBar().getTitle());
		assertEquals(activity.getString(R.string.boost), booster.getText());
		assertTrue(activity.findViewById(R.id.adView) instanceof AdView);

		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("show " + activity.getString(R.string.MY_INTERSTITIAL),
				ShadowLog.getLogsForTag("InterstitialAd").get(0).msg);
	}

	@Test
	public void boostStepsThroughMessagesAndTurnsWifiBackOn() throws InterruptedException {
		WifiManager wifi = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
		booster.performClick();

		assertEquals(R.drawable.wirless_active,
				shadowOf(activity.findViewById(R.id.logoImg).getBackground()).getCreatedFromResId());
		assertFalse(booster.isClickable() || wifi.isWifiEnabled());
		ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals(activity.getString(R.string.Loading), shadowOf(dialog).getTitle());

		Set<Integer> steps = new LinkedHashSet<>();
		Set<String> messages = new LinkedHashSet<>();
		for (int i = 0; i < 1500 && dialog.isShowing(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
			boolean on = wifi.isWifiEnabled(), clickable = booster.isClickable();
			int progress = dialog.getProgress();
			if (progress != 50) {
				assertEquals(progress > 50, on && clickable);
				assertEquals(progress > 50, on || clickable);
			}
			steps.add(progress);
			messages.add(shadowOf(dialog).getMessage().toString());
		}
		assertFalse(dialog.isShowing());
		assertEquals("[0, 10, 20, 30, 40, 50, 60, 70, 80, 90, 100]", steps.toString());
		assertEquals(Arrays.toString(activity.getResources().getStringArray(R.array.wifistr)), messages.toString());
		assertTrue(wifi.isWifiEnabled());
	}
}
