/*
 * Robolectric tests that drive MainActivity through launch, a full boost run, a boost that is
 * cancelled and started again, and recreation during a boost. The boost tests check the dialog's
 * progress, its messages, the Wi-Fi state and whether the button can be clicked. They sleep in
 * real time between checks and idle the main Looper so queued main-thread work can run.
 */
package us.belmetix.wifi.boster;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.Button;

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

	/**
	 * JUnit builds a new test instance for each method, so every test gets its own set-up
	 * activity, button and WifiManager.
	 */
	private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	private final Button booster = (Button) activity.findViewById(R.id.wifiBoosterBttn);
	private final WifiManager wifi = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);

	@Test
	public void launchShowsScreenAndInterstitial() {
		assertEquals(activity.getString(R.string.app_name), activity.getSupportActionBar().getTitle());
		assertEquals(activity.getString(R.string.boost), booster.getText());

		// The interstitial's loadAd posts its load callback to the main Looper, so the ad is shown
		// and logged under the "InterstitialAd" tag only after this idle.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("show " + activity.getString(R.string.MY_INTERSTITIAL),
				ShadowLog.getLogsForTag("InterstitialAd").get(0).msg);
	}

	@Test
	public void boostStepsThroughMessagesAndTurnsWifiBackOn() throws InterruptedException {
		booster.performClick();

		assertEquals(R.drawable.wirless_active,
				shadowOf(activity.findViewById(R.id.logoImg).getBackground()).getCreatedFromResId());
		assertFalse(booster.isClickable() || wifi.isWifiEnabled());
		ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals(activity.getString(R.string.Loading), shadowOf(dialog).getTitle());

		Set<Integer> steps = new LinkedHashSet<>();
		Set<String> messages = new LinkedHashSet<>();
		// The loop waits at most 1500 × 20 ms, about 30 s, and stops as soon as the dialog closes.
		for (int i = 0; i < 1500 && dialog.isShowing(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
			boolean on = wifi.isWifiEnabled(), clickable = booster.isClickable();
			int progress = dialog.getProgress();
			// At 50 neither state is checked. Below 50, the OR check forces Wi-Fi and the button
			// both off; above 50, the AND check forces both on.
			if (progress != 50) {
				assertEquals(progress > 50, on && clickable);
				assertEquals(progress > 50, on || clickable);
			}
			// LinkedHashSet drops repeated readings and keeps first-seen order, so each progress
			// step appears once, in sequence.
			steps.add(progress);
			messages.add(shadowOf(dialog).getMessage().toString());
		}
		assertFalse(dialog.isShowing());
		assertEquals("[0, 10, 20, 30, 40, 50, 60, 70, 80, 90, 100]", steps.toString());
		assertEquals(Arrays.toString(activity.getResources().getStringArray(R.array.wifistr)), messages.toString());
		assertTrue(wifi.isWifiEnabled());
	}

	@Test
	public void boostAgainAfterCancelTurnsWifiBackOn() throws InterruptedException {
		booster.performClick();
		ProgressDialog first = (ProgressDialog) ShadowDialog.getLatestDialog();
		// Waits up to about 10 s for progress to reach 60, so the cancel lands partway through a
		// run.
		for (int i = 0; i < 500 && first.getProgress() < 60; i++) {
			Thread.sleep(20);
		}
		first.cancel();
		booster.performClick();
		for (int i = 0; i < 500 && !wifi.isWifiEnabled(); i++) {
			Thread.sleep(20);
		}
		// After Wi-Fi turns on, this pause and idle let the remaining main-thread work restore the
		// button.
		Thread.sleep(100);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(wifi.isWifiEnabled() && booster.isClickable());
	}

	@Test
	public void rotationWhileBoostingDismissesDialog() {
		booster.performClick();
		activity.recreate();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}
}
