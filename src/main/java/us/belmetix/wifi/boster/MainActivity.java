/*
 * Runs one screen whose button turns wifi off, then shows a horizontal progress dialog that a
 * background thread advances by 10 every second until it reaches 100. The dialog steps through a
 * string array of messages along the way. At the halfway tick the thread turns wifi back on and
 * re-enables the button. At the end a posted task cycles wifi and dismisses the dialog. A banner
 * ad and an interstitial ad are requested in onCreate, and the interstitial is shown as soon as it
 * loads.
 */
package us.belmetix.wifi.boster;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.actionbarsherlock.app.SherlockActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import us.CyvaLix.wifi.booster.prank.R;

public class MainActivity extends SherlockActivity implements View.OnClickListener {

	private Button booster;
	private String[] strMsgs;
	/**
	 * Index into strMsgs of the message for the next tick; beginYourTask resets it and the worker
	 * thread advances it once per tick.
	 */
	private int count = 0;
	private ProgressDialog progressDialog;
	private Handler myHandler = new Handler();
	private Runnable changeMessage;
	private ImageView imglogo;
	private InterstitialAd interstitial;
	boolean isadshown = false;

	public void beginYourTask() {

		strMsgs = getResources().getStringArray(R.array.wifistr);
		count = 0;
		progressDialog = new ProgressDialog(this);
		progressDialog.setCancelable(true);
		progressDialog.setMessage(strMsgs[0]);
		progressDialog.setTitle(getString(R.string.Loading));
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setProgress(0);
		progressDialog.setMax(100);
		progressDialog.show();

		new Thread(new Runnable() {
			// This task's own progress
			private int progressStatus = 0;
			private int myProgress;

			// Waits one second, then advances the progress by 10
			private int performTask() {
				try {
					Thread.sleep(1000L);
					myProgress += 10;
					return myProgress;
				} catch (InterruptedException e) {
					while (true) {
						e.printStackTrace();
					}
				}
			}

			public void run()
			{
				// Progress goes 10, 20, … 100, one second apart, so the loop runs ten times and
				// the dialog fills in about ten seconds.
				while (progressStatus < 100) {

					progressStatus = performTask();


					progressDialog.setProgress(progressStatus);

					// Reached on the fifth tick only, since progress moves from 0 in steps of 10;
					// the button is re-enabled through runOnUiThread because views belong to the
					// UI thread.
					if(progressStatus==50)
					{
						WifiManager  wifi = (WifiManager) getSystemService(Context.WIFI_SERVICE);
						wifi.setWifiEnabled(true);
						runOnUiThread(new Runnable() {
							public void run() {
								booster.setClickable(true);
							}
						});
					}


					changeMessage = new Runnable() {
						@Override
						public void run() {

							// An array with fewer than ten entries leaves its last message showing
							// once count passes its length.
							if (count < strMsgs.length) {
								progressDialog.setMessage(strMsgs[count]);
							}

						}
					};
					runOnUiThread(changeMessage);
					count++;
				}



				// myHandler is created with the activity, so this runs after the loop ends. It
				// cycles wifi off and on, then zeroes both counters.
				myHandler.post(new Runnable() {
					public void run() {


						WifiManager  wifi = (WifiManager) getSystemService(Context.WIFI_SERVICE);

						// Wifi is turned off and straight back on only if it is enabled at this
						// point; the dialog is dismissed either way.
						if(wifi.isWifiEnabled())
						{
							wifi.setWifiEnabled(false);
							wifi.setWifiEnabled(true);
						}
						progressDialog.dismiss();

						progressStatus=0;

						myProgress = 0;
					}
				});
			}
		}).start();
	}

	public void initialize() {
		booster = (Button) findViewById(R.id.wifiBoosterBttn);
		booster.setOnClickListener(this);
		imglogo = (ImageView) findViewById(R.id.logoImg);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.wifiBoosterBttn:
			imglogo.setBackgroundResource(R.drawable.wirless_active);
			// The button stays unclickable until the halfway tick, so a second click cannot start
			// another worker before then.
			booster.setClickable(false);
			WifiManager  wifi = (WifiManager) getSystemService(Context.WIFI_SERVICE); // get the system service

			wifi.setWifiEnabled(false);
			beginYourTask();


			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		interstitial = new InterstitialAd(MainActivity.this);
		interstitial.setAdUnitId(getResources().getString(R.string.MY_INTERSTITIAL));
		interstitial.loadAd(adRequest);
		// Shows the interstitial the moment it finishes loading, so it appears on its own shortly
		// after startup.
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				displayInterstitial();
			}

		});


		initialize();


	}




	public void displayInterstitial() {
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}

	private boolean isNetworkConnected() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// Counts any active network as connected, without checking its connection state.
		return cm.getActiveNetworkInfo() != null;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The dialog is created only on the first click, so it can still be null here.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}

	}

}
