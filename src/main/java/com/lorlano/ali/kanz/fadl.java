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

/**
 * Shows one page from the app's assets, chosen by the "vvv" extra, and shows an interstitial ad
 * before rating or opening About.
 */
public class fadl extends AppCompatActivity  {
    ImageView backButton;
    ImageView share2;
    ImageView rate2;
    ImageView about2;
    ImageView bac2;
    TextView titleView;
    private InterstitialAd mInterstitialAd;
    Typeface myTypeface;
    WebView web;
    String pageId;
    // 1 = open the store page, 2 = open About, once the interstitial is closed
    int pendingAction = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fadl);
        // Ad loading starts only once the SDK has initialised; until then mInterstitialAd stays
        // null and the buttons act without an ad.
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
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();

        myTypeface = Typeface.createFromAsset(getAssets(), "fonts/flat.ttf");

        titleView.setTypeface(myTypeface);
        // The launching intent must carry extras; Bundle.getInt returns 0 when "vvv" is absent.
        int numvar = this.getIntent().getExtras().getInt("vvv");


        // إعدادات الويب
        web = findViewById(R.id.web);
        pageId =""+numvar;
        web.loadUrl("file:///android_asset/du/fadl/" + pageId + ".htm");
        // Only 1 to 28 set a title; any other number loads its page but keeps the layout's own
        // title text.
        if (numvar == 1) {
            titleView.setText("فضل دعاء حرز التاج");
        }
        if (numvar == 2) {
            titleView.setText("فضل دعاء القدح");
        }
        if (numvar == 3) {
            titleView.setText("فضل دعاء المعراج");
        }
        if (numvar == 4) {
            titleView.setText("فضل دعاء جبرائيل");
        }
        if (numvar == 5) {
            titleView.setText("فضل الثمانون اية");
        }
        if (numvar == 6) {
            titleView.setText("فضل حرز الناقة");
        }
        if (numvar == 7) {
            titleView.setText("فضل قنوت الامام علي (ع)");
        }

        if (numvar == 8) {
            titleView.setText("فضل آيات الشفاء");
        }
        if (numvar == 9) {
            titleView.setText("فضل آيات الامان");
        }
        if (numvar == 10) {
            titleView.setText("فضل آيات الحرس");
        }
        if (numvar == 11) {
            titleView.setText("فضل آيات الاحتجاب");
        }
        if (numvar == 12) {
            titleView.setText("فضل آيات الحفظ");
        }
        if (numvar == 13) {
            titleView.setText("فضل الآيات السبع المنجيات");
        }
        if (numvar == 14) {
            titleView.setText("فضل آيات للحفظ من العين");
        }

        if (numvar == 15) {
            titleView.setText("فضل آيات الفتح");
        }
        if (numvar == 16) {
            titleView.setText("فضل آيات الوقاية");
        }
        if (numvar == 17) {
            titleView.setText("فضل آيات لابطال السحر");
        }
        if (numvar == 18) {
            titleView.setText("فضل آيات النجاة");
        }
        if (numvar == 19) {
            titleView.setText("فضل آيات الذرية");
        }
        if (numvar == 20) {
            titleView.setText("فضل آيات الرزق");
        }
        if (numvar == 21) {
            titleView.setText("فضل حرز الغاسلة");
        }
        if (numvar == 22) {
            titleView.setText("فضل حرز للحفظ من السرقة");
        }

        if (numvar == 23) {
            titleView.setText("فضل حرز عن النبي");
        }
        if (numvar == 24) {
            titleView.setText("فضل حرز السيدة خديجة (ع)");
        }
        if (numvar == 25) {
            titleView.setText("فضل حرز السيدة  فاطمة الزهراء (ع)");
        }
        if (numvar == 26) {
            titleView.setText("فضل دعاء الحجب");
        }

        if (numvar == 27) {
            titleView.setText("فضل حجاب السبع عهود السليمانية");
        }

        if (numvar == 28) {
            titleView.setText("فضل دعاء كنز العرش");
        }
    }

    /**
     * Both pp and bac2 just close this screen and return to the previous one.
     */
    public void pp(View view){
        finish();

    }

    public void share2(View view){
        try {
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            String shareBody ="كتاب كنز الكنوز المجرب";
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareBody);
            String shareSub = "\n" +" يمكنك تثبيت التطبيق بالضغط على الرابط .. لطفا لا تنسى تقييم التطبيق"+" \n\n";
            shareSub = shareSub +  "https://play.google.com/store/apps/details?id=com.example.kanz" + " \n\n";
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareSub);
            // A chooser lets the user pick the sharing app each time instead of reusing a default.
            startActivity(Intent.createChooser(shareIntent, "اختر التطبيق للمشاركة:"));
        }
        catch(Exception e){e.toString();}
    }


    public void rate2(View view){
        // The pending action is recorded before show() because the action itself runs later, from
        // the dismiss or failed-to-show callback, not here.
        pendingAction = 1;
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
        } else {
            String packageName = getPackageName();
            try {
                // The market: scheme opens the store app; if no app handles it,
                // ActivityNotFoundException falls back to the web page for the same package.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + packageName)));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
            }
        }
    }
    public void about2(View view){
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
     * Loads one interstitial into mInterstitialAd; a failed load leaves it null, which makes rate2
     * and about2 skip the ad.
     */
    public void knz() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this,"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Runs the action the user tapped (recorded in pendingAction) only
                                // after the ad is closed, so the store page or About screen is not
                                // hidden behind the ad.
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
                                // Loads the next ad after this one is closed so a later tap can
                                // show one again.
                                knz();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // If the ad cannot be shown, the tapped action still runs, so the
                                // tap is never lost.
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
                                // Clearing the reference once the ad is on screen means each
                                // loaded ad is shown at most once; until knz() delivers a new one,
                                // taps run their action directly.
                                mInterstitialAd = null;
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        mInterstitialAd = null;
                    }
                });
    }

}
