/*
 * Shows one bundled HTML page picked by an index from the launching intent, gives it a matching
 * title, and sends its toolbar buttons through an interstitial ad. onCreate reads the "vk" extra,
 * adds one, loads asset du/<n>.htm, sets the title and hides the pp button for some pages. The
 * handlers fff, rate2 and about2 store a code in pendingAction. If an ad is loaded they show it,
 * and the ad callbacks set up in knz run the stored action. If no ad is loaded they run the action
 * at once. knz first runs once the Mobile Ads SDK finishes initializing, and runs again after each
 * dismissed ad.
 */
package com.lorlano.ali.kanz;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class Content extends AppCompatActivity {

	@Override
	protected void onCreate(final Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.content);
		ppButton= findViewById(R.id.pp);
		 share2= findViewById(R.id.share2);
		 rate2= findViewById(R.id.rate2);
		 about2= findViewById(R.id.about2);
		 bac2= findViewById(R.id.bac2);
		 titleView = findViewById(R.id.tit);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		getSupportActionBar().hide();

		// Ad loading waits for SDK initialization, so until a load succeeds mInterstitialAd stays
		// null and every button acts without an ad.
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
				knz();

			}
		});

		myTypeface = Typeface.createFromAsset(getAssets(), "fonts/flat.ttf");
		titleView.setTypeface(myTypeface);


		// The "vk" extra is zero-based and the asset files are one-based: vk 2 gives pageIndex 3,
		// which loads du/3.htm, sets the third title and hides the pp button.
		pageIndex = getIntent().getExtras().getInt("vk");
		pageIndex=pageIndex+1;
		web = findViewById(R.id.web);
		pageNumberText = pageIndex + "";
		web.loadUrl("file:///android_asset/du/" + pageNumberText + ".htm");



		// Each block matches one page from 1 to 28. Pages 3, 7, 11, 12, 14, 19, 20 and 22 to 28
		// also hide the pp button, and INVISIBLE keeps its layout space. Any other index keeps the
		// layout's default title and a visible button.
		if (pageIndex==1){
			titleView.setText("دعاء حرز التاج");
		}

		if (pageIndex==2){
			titleView.setText("دعاء القدح");
		}

		if (pageIndex==3){
			titleView.setText("دعاء المعراج");
			ppButton.setVisibility(View.INVISIBLE);
		}

		if (pageIndex==4){
			titleView.setText("دعاء جبرائيل");
		}

		if (pageIndex==5){
			titleView.setText("الثمانون اية");
		}


		if (pageIndex==6){
			titleView.setText("حرز الناقة");
		}

		if (pageIndex==7){
			titleView.setText("قنوت الامام علي (ع)");
			ppButton.setVisibility(View.INVISIBLE);
		}

		if (pageIndex==8){
			titleView.setText("آيات الشفاء");
		}


		if (pageIndex==9){
			titleView.setText("آيات الامان");
		}

		if (pageIndex==10){
			titleView.setText("آيات الحرس");
		}

		if (pageIndex==11){
			titleView.setText("آيات الاحتجاب");
			ppButton.setVisibility(View.INVISIBLE);
		}

		if (pageIndex==12){
			titleView.setText("آيات الحفظ");
			ppButton.setVisibility(View.INVISIBLE);

		}


		if (pageIndex==13){
			titleView.setText("الآيات السبع المنجيات");
		}

		if (pageIndex==14){
			titleView.setText("آيات للحفظ من العين");
			ppButton.setVisibility(View.INVISIBLE);
		}


		if (pageIndex==15){
			titleView.setText("آيات الفتح");
		}

		if (pageIndex==16){
			titleView.setText("آيات الوقاية");
		}

		if (pageIndex==17){
			titleView.setText("آيات لابطال السحر");
		}

		if (pageIndex==18){
			titleView.setText("آيات النجاة");
		}

		if (pageIndex==19){
			titleView.setText("آيات الذرية");
			ppButton.setVisibility(View.INVISIBLE);

		}


		if (pageIndex==20){
			titleView.setText("آيات الرزق");
			ppButton.setVisibility(View.INVISIBLE);

		}


		if (pageIndex==21){
			titleView.setText("حرز الغاسلة");
		}

		if (pageIndex==22){
			titleView.setText("حرز للحفظ من السرقة");
			ppButton.setVisibility(View.INVISIBLE);
		}


		if (pageIndex==23){
			titleView.setText("حرز عن النبي");
			ppButton.setVisibility(View.INVISIBLE);
		}


		if (pageIndex==24){
			titleView.setText("حرز السيدة خديجة (ع)");
			ppButton.setVisibility(View.INVISIBLE);

		}


		if (pageIndex==25){
			titleView.setText("حرز السيدة  فاطمة الزهراء (ع)");
			ppButton.setVisibility(View.INVISIBLE);

		}

		if (pageIndex==26){
			titleView.setText("دعاء الحجب");
			ppButton.setVisibility(View.INVISIBLE);

		}

		if (pageIndex==27){
			titleView.setText("حجاب السبع عهود السليمانية");
			ppButton.setVisibility(View.INVISIBLE);

		}

		if (pageIndex==28){
			titleView.setText("دعاء كنز العرش");
			ppButton.setVisibility(View.INVISIBLE);

		}

	}

	/**
	 * Action code 1 opens fadl with the one-based pageIndex as "vvv". If an ad is ready, it opens
	 * only after the ad is dismissed or fails to show.
	 */
	public void fff(View view) {

		pendingAction = 1;
		if (mInterstitialAd != null) {
			mInterstitialAd.show(Content.this);
		} else {
			Intent myIntent = new Intent(Content.this, fadl.class);
			myIntent.putExtra("vvv", pageIndex);
			startActivity(myIntent);
		}
	}

	/**
	 * Sends plain text with a subject and a store-listing link through the system chooser. Any
	 * exception is caught, so a failed share leaves the screen unchanged.
	 */
	public void share2(View view) {
			try {
					Intent shareIntent = new Intent(Intent.ACTION_SEND);

					shareIntent.setType("text/plain");

					shareIntent.putExtra(Intent.EXTRA_SUBJECT,
							"كتاب كنز الكنوز المجرب");

					String text = "\n يمكنك تثبيت التطبيق بالضغط على الرابط .. لطفا لا تنسى تقييم التطبيق "+"\n\n";
					text = text
							+ ("https://play.google.com/store/apps/details?id=com.example.kanz"+" \n\n");

					shareIntent.putExtra(Intent.EXTRA_TEXT, text);

					startActivity(Intent.createChooser(shareIntent, "اختر التطبيق للمشاركة:"));

				} catch (Exception e) {
					e.toString();
				}

	}

	ImageView ppButton,share2,rate2,about2,bac2;

	/**
	 * Holds a ready ad, or null. It is set by a successful load and cleared when the ad shows or
	 * when a load fails, so a non-null value means a tap can show it.
	 */
	private InterstitialAd mInterstitialAd;

	String pageNumberText;

	int pageIndex = 0;

	Typeface myTypeface;

	TextView titleView;

	WebView web;

	// Action to run once the interstitial is gone: 1 = fadl, 2 = rate, 3 = about
	int pendingAction = 0;

	/**
	 * Action code 2 opens the app's store page by package name. The market: URI is tried first,
	 * and if no activity handles it, ActivityNotFoundException falls back to the http listing.
	 */
	public void rate2(View view) {

		pendingAction = 2;

		if (mInterstitialAd != null) {
			mInterstitialAd.show(Content.this);
		} else {

			final String appName = this.getPackageName();

			try {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
						+ appName)));
			} catch (android.content.ActivityNotFoundException anfe) {
				startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("http://play.google.com/store/apps/details?id="
								+ appName)));

			}
		}

	}


	/**
	 * Action code 3 opens the About screen, directly or after the ad.
	 */
	public void about2(View view) {

		pendingAction = 3;

		if (mInterstitialAd != null) {
			mInterstitialAd.show(Content.this);
		} else {
			Intent intent = new Intent(Content.this, About.class);
			startActivity(intent);
		}
	}

	/**
	 * Closes this screen and returns to whatever activity launched it.
	 */
	public void bac2(View view) {
		finish();
	}






	/**
	 * Requests one interstitial. The full-screen callback is attached only after a successful
	 * load, so pendingAction is read at dismiss time, not at load time.
	 */
	public void knz() {
		InterstitialAd.load(Content.this, "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
			@Override
			public void onAdLoaded(InterstitialAd interstitialAd) {
				mInterstitialAd = interstitialAd;
				mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
					@Override
					public void onAdDismissedFullScreenContent() {
						// Runs the action the tapped button recorded, so the ad only delays it.
						// Only one of codes 1, 2 or 3 matches, and code 0 does nothing.
						if (pendingAction == 1) {
							Intent myIntent = new Intent(Content.this, fadl.class);
							myIntent.putExtra("vvv", pageIndex);
							startActivity(myIntent);

						}
						if (pendingAction == 2) {

							final String appName = getPackageName();

							try {
								startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
										+ appName)));
							} catch (android.content.ActivityNotFoundException anfe) {
								startActivity(new Intent(Intent.ACTION_VIEW,
										Uri.parse("http://play.google.com/store/apps/details?id="
												+ appName)));

							}

						}

						if (pendingAction == 3) {
							Intent intent = new Intent(Content.this, About.class);
							startActivity(intent);

						}

						// Reloads after each dismissal so the next tap can show a fresh ad.
						// mInterstitialAd was already cleared when this ad showed.
						knz();

					}

					@Override
					public void onAdFailedToShowFullScreenContent(AdError adError) {

						// When showing fails, the recorded action still runs so the tap is not
						// lost. The same three branches apply as on dismissal.
						if (pendingAction == 1) {
							Intent myIntent = new Intent(Content.this, fadl.class);
							myIntent.putExtra("vvv", pageIndex);
							startActivity(myIntent);

						}
						if (pendingAction == 2) {

							final String appName = getPackageName();

							try {
								startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
										+ appName)));
							} catch (android.content.ActivityNotFoundException anfe) {
								startActivity(new Intent(Intent.ACTION_VIEW,
										Uri.parse("http://play.google.com/store/apps/details?id="
												+ appName)));

							}

						}

						if (pendingAction == 3) {
							Intent intent = new Intent(Content.this, About.class);
							startActivity(intent);

						}


					}

					@Override
					public void onAdShowedFullScreenContent() {
						// Cleared as soon as the ad appears so the same ad object is never shown
						// twice. A later tap acts directly until knz loads a new one.
						mInterstitialAd = null;

					}
				});
			}

			@Override
			public void onAdFailedToLoad(LoadAdError loadAdError) {
				// A failed load leaves no ad, so the buttons go straight to their actions.
				mInterstitialAd = null;

			}
		});
	}
}
