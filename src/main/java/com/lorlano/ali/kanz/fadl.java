/*
 * Shows one numbered merit page, picked by the integer extra "vvv": that number names an HTML
 * asset loaded into the WebView and selects the Arabic title shown above it. Public View handlers
 * close the screen, share an invitation text, open the app's store page or open the About screen.
 * Rating and About go through an interstitial ad when one is loaded: the handler records its
 * action in pendingAction, shows the ad, and the ad's dismiss or show-failure callback then
 * performs that action. Ad loading starts only after MobileAds reports initialization complete,
 * and starts again after each dismissal.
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

public class fadl extends AppCompatActivity  {
    ImageView backButton;
    ImageView share2;
    ImageView rate2;
    ImageView about2;
    ImageView bac2;
    TextView titleView;
    /**
     * Holds a loaded ad that has not been shown yet; it is null before the first load finishes,
     * after a failed load and from the moment an ad starts showing, and null sends rate2 and
     * about2 down their direct path.
     */
    private InterstitialAd mInterstitialAd;
    Typeface myTypeface;
    WebView web;
    /**
     * Page number as text, used only to build the asset file name.
     */
    String pageId;
    // 1 = open the store page, 2 = open About, once the interstitial is closed
    int pendingAction = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fadl);
        // knz() is called only from this callback, so no ad request is made before the SDK is
        // ready; until the first load succeeds, every rate or about tap acts at once with no ad.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                knz();
            }
        });
        backButton =findViewById(R.id.pp);
        share2 =findViewById(R.id.share2);
        rate2 =findViewById(R.id.rate2);
        about2=findViewById(R.id.about2);
        bac2=findViewById(R.id.bac2);
        titleView=findViewById(R.id.tit);
        // The window flag hides the status bar, and the action bar is hidden on the next line, so
        // the layout's own controls fill the screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();

        // The font is read from assets on each creation of the activity and applied only to the
        // title.
        myTypeface = Typeface.createFromAsset(getAssets(), "fonts/flat.ttf");

        titleView.setTypeface(myTypeface);
        // Bundle.getInt returns 0 when the key is absent, which would load 0.htm and match no
        // title branch below.
        int pageIndex = this.getIntent().getExtras().getInt("vvv");


        // إعدادات الويب
        web = findViewById(R.id.web);
        pageId =""+pageIndex;
        web.loadUrl("file:///android_asset/du/fadl/" + pageId + ".htm");
        // These are separate ifs on one fixed value, so at most one sets the title; a number
        // outside 1 to 28 still loads its page but leaves the title unchanged.
        if (pageIndex == 1) {
            titleView.setText("فضل دعاء حرز التاج");
        }
        if (pageIndex == 2) {
            titleView.setText("فضل دعاء القدح");
        }
        if (pageIndex == 3) {
            titleView.setText("فضل دعاء المعراج");
        }
        if (pageIndex == 4) {
            titleView.setText("فضل دعاء جبرائيل");
        }
        if (pageIndex == 5) {
            titleView.setText("فضل الثمانون اية");
        }
        if (pageIndex == 6) {
            titleView.setText("فضل حرز الناقة");
        }
        if (pageIndex == 7) {
            titleView.setText("فضل قنوت الامام علي (ع)");
        }

        if (pageIndex == 8) {
            titleView.setText("فضل آيات الشفاء");
        }
        if (pageIndex == 9) {
            titleView.setText("فضل آيات الامان");
        }
        if (pageIndex == 10) {
            titleView.setText("فضل آيات الحرس");
        }
        if (pageIndex == 11) {
            titleView.setText("فضل آيات الاحتجاب");
        }
        if (pageIndex == 12) {
            titleView.setText("فضل آيات الحفظ");
        }
        if (pageIndex == 13) {
            titleView.setText("فضل الآيات السبع المنجيات");
        }
        if (pageIndex == 14) {
            titleView.setText("فضل آيات للحفظ من العين");
        }

        if (pageIndex == 15) {
            titleView.setText("فضل آيات الفتح");
        }
        if (pageIndex == 16) {
            titleView.setText("فضل آيات الوقاية");
        }
        if (pageIndex == 17) {
            titleView.setText("فضل آيات لابطال السحر");
        }
        if (pageIndex == 18) {
            titleView.setText("فضل آيات النجاة");
        }
        if (pageIndex == 19) {
            titleView.setText("فضل آيات الذرية");
        }
        if (pageIndex == 20) {
            titleView.setText("فضل آيات الرزق");
        }
        if (pageIndex == 21) {
            titleView.setText("فضل حرز الغاسلة");
        }
        if (pageIndex == 22) {
            titleView.setText("فضل حرز للحفظ من السرقة");
        }

        if (pageIndex == 23) {
            titleView.setText("فضل حرز عن النبي");
        }
        if (pageIndex == 24) {
            titleView.setText("فضل حرز السيدة خديجة (ع)");
        }
        if (pageIndex == 25) {
            titleView.setText("فضل حرز السيدة  فاطمة الزهراء (ع)");
        }
        if (pageIndex == 26) {
            titleView.setText("فضل دعاء الحجب");
        }

        if (pageIndex == 27) {
            titleView.setText("فضل حجاب السبع عهود السليمانية");
        }

        if (pageIndex == 28) {
            titleView.setText("فضل دعاء كنز العرش");
        }
    }

    /**
     * Closes this activity and returns to whatever screen started it; bac2 below does the same.
     */
    public void pp(View view){
        finish();

    }

    /**
     * Sends a plain-text invitation with a subject line and a body ending in the store link,
     * through a chooser so the user picks the target app; any exception from building or starting
     * it is caught, and the tap then has no further effect.
     */
    public void share2(View view){
        try {
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            String shareBody ="كتاب كنز الكنوز المجرب";
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareBody);
            String shareSub = "\n" +" يمكنك تثبيت التطبيق بالضغط على الرابط .. لطفا لا تنسى تقييم التطبيق"+" \n\n";
            shareSub = shareSub +  "https://play.google.com/store/apps/details?id=com.example.kanz" + " \n\n";
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareSub);
            startActivity(Intent.createChooser(shareIntent, "اختر التطبيق للمشاركة:"));
        }
        catch(Exception e){e.toString();}
    }


    public void rate2(View view){
        // Set before showing so the ad callbacks know to open the store page once the ad closes or
        // fails to show.
        pendingAction = 1;
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
        } else {
            String packageName = getPackageName();
            // The market scheme opens the store app; when no activity handles it,
            // ActivityNotFoundException triggers the fallback web address, opened in a browser.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + packageName)));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
            }
        }
    }
    public void about2(View view){
        // Value 2 makes the ad callbacks open About after the ad instead of the store page.
        pendingAction = 2;
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
        } else {
            Intent about=new Intent(this,About.class);
            startActivity(about);
        }
    }
    public void bac2(View view){
        finish();

    }
    /**
     * Requests one interstitial ad; on success it is kept in mInterstitialAd with its callbacks
     * attached, and on failure the field is cleared so taps act directly.
     */
    public void knz() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this,"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        // The callback is attached right after loading and before any show, so
                        // every dismissal or show failure of this ad runs the pending action.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // pendingAction was set by rate2 or about2 just before show(), so
                                // it picks which deferred action runs now.
                                if (pendingAction == 1) {
                                    String packageName = getPackageName();
                                    try {
                                        startActivity(new Intent(Intent.ACTION_VIEW,
                                                Uri.parse("market://details?id=" + packageName)));
                                    } catch (ActivityNotFoundException anfe) {
                                        startActivity(new Intent(Intent.ACTION_VIEW,
                                                Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
                                    }
                                }
                                if (pendingAction == 2) {
                                    Intent about = new Intent(fadl.this, About.class);
                                    startActivity(about);
                                }
                                // Reloads after each dismissal, since the shown ad was cleared in
                                // onAdShowedFullScreenContent and cannot be shown again.
                                knz();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // When the ad cannot be shown, the user still gets the action they
                                // tapped, the same as after a dismissal.
                                if (pendingAction == 1) {
                                    String packageName = getPackageName();
                                    try {
                                        startActivity(new Intent(Intent.ACTION_VIEW,
                                                Uri.parse("market://details?id=" + packageName)));
                                    } catch (ActivityNotFoundException anfe) {
                                        startActivity(new Intent(Intent.ACTION_VIEW,
                                                Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
                                    }
                                }
                                if (pendingAction == 2) {
                                    Intent about = new Intent(fadl.this, About.class);
                                    startActivity(about);
                                }
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Cleared as soon as the ad appears, so a later tap cannot try to
                                // show it again and falls back to the direct action until knz()
                                // loads a new one.
                                mInterstitialAd = null;
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // With no ad, rate2 and about2 perform their actions immediately.
                        mInterstitialAd = null;
                    }
                });
    }

}
