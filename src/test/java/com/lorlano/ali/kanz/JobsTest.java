package com.lorlano.ali.kanz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's jobs, each through the screens' own code as the app joins them. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    /**
     * By default Robolectric does not check that an activity resolves, so the rate button starts
     * this market URI unchanged until a test turns checking on.
     */
    private static final String MARKET = "market://details?id=com.example.kanz";

    /** A page screen as MainActivity opens it; with ad, once the ad SDK has loaded an interstitial. */
    private static Content content(int vk, boolean withAd) {
        return screen(Content.class, new Intent().putExtra("vk", vk), withAd);
    }

    /**
     * Virtue screen built as the page screen opens it; vvv is one-based, so page index 2 sends vvv
     * 3.
     */
    private static fadl fadl(int vvv, boolean withAd) {
        return screen(fadl.class, new Intent().putExtra("vvv", vvv), withAd);
    }

    /**
     * With withAd false no ad has loaded, so taps act at once; with true the posted load callback
     * has run, so the first tap shows an interstitial instead.
     */
    private static <T extends Activity> T screen(Class<T> type, Intent intent, boolean withAd) {
        // create() leaves the main looper alone, so the ad SDK has not called back yet
        return withAd ? Robolectric.buildActivity(type, intent).setup().get()
                : Robolectric.buildActivity(type, intent).create().get();
    }

    /**
     * getNextStartedActivity consumes the intent, and returns null when the click only showed an
     * ad whose dismiss callback has not run yet.
     */
    private static Intent tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    /**
     * idle() runs every queued callback; the stub posts shown, then dismissed, or failed, and the
     * screen's deferred action runs from those.
     */
    private static Intent afterAd(Activity screen) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(screen).getNextStartedActivity();
    }

    private static String title(Activity screen) {
        return ((TextView) screen.findViewById(R.id.tit)).getText().toString();
    }

    /**
     * The WebView shadow records the URL passed to loadUrl without rendering, so this is the asset
     * URL the screen chose.
     */
    private static String page(Activity screen) {
        return shadowOf((WebView) screen.findViewById(R.id.web)).getLastLoadedUrl();
    }

    private static void assertOpens(Class<?> type, Intent started) {
        // Compares class names because a started intent carries only a component name.
        assertEquals(type.getName(), started.getComponent().getClassName());
    }

    @Test
    public void startListsThePagesAndOpensTheChosenOne() {
        // Uses the launch intent resolved from the manifest, so the launcher entry itself is
        // exercised.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        ListView list = main.findViewById(R.id.list);
        assertEquals(28, list.getAdapter().getCount());
        for (int i = 0; i < 28; i++) {
            // Ties list order to vk: row i must read exactly what the page screen titles index i.
            assertEquals(title(content(i, false)), list.getAdapter().getItem(i));
        }

        // Row 4 must start Content with vk 4, and that page loads du/5.htm because page files are
        // numbered from 1.
        list.performItemClick(null, 4, 4);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertOpens(Content.class, started);
        assertEquals(4, started.getIntExtra("vk", -1));
        // The page is built from the intent the launcher actually started, so its extras arrive as
        // the app sent them.
        Content page = screen(Content.class, started, false);
        assertEquals("file:///android_asset/du/5.htm", page(page));
        assertEquals(list.getAdapter().getItem(4), title(page));
    }

    @Test
    public void pageScreenShowsItsPageFullScreenWithTitleInTheFont() {
        Content page = content(2, false);
        assertEquals("file:///android_asset/du/3.htm", page(page));
        assertEquals("دعاء المعراج", title(page));
        TextView tit = page.findViewById(R.id.tit);
        // The shadow typeface keeps the asset path it was created from as its family name.
        assertEquals("fonts/flat.ttf", shadowOf(tit.getTypeface()).getFontDescription().getFamilyName());
        // Not every page shows the virtue button: index 2 hides it, while the next test shows
        // index 0 does.
        assertEquals(View.INVISIBLE, page.findViewById(R.id.pp).getVisibility());
        assertFalse(page.getSupportActionBar().isShowing());
        // Full screen is checked twice: the action bar is hidden and the window carries the
        // full-screen flag.
        assertTrue((page.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    }

    @Test
    public void virtueShowsWherePagesHaveOneAndUnknownPagesKeepTheLayoutTitle() {
        assertEquals(View.VISIBLE, content(0, false).findViewById(R.id.pp).getVisibility());
        // Index 28 is one past the 28 rows; the screen still loads du/29.htm and, having no title
        // for it, keeps the layout's app name.
        Content unknown = content(28, false);
        assertEquals("file:///android_asset/du/29.htm", page(unknown));
        assertEquals(unknown.getString(R.string.app_name), title(unknown));
    }

    @Test
    public void virtueOpensTheVirtueScreenOfThatPage() {
        Intent started = tap(content(2, false), R.id.pp);
        assertOpens(fadl.class, started);
        // vvv is vk plus one, so index 2 opens virtue page 3 at du/fadl/3.htm, titled with the
        // same words after the virtue prefix.
        assertEquals(3, started.getIntExtra("vvv", -1));
        fadl virtue = screen(fadl.class, started, false);
        assertEquals("file:///android_asset/du/fadl/3.htm", page(virtue));
        assertEquals("فضل دعاء المعراج", title(virtue));
    }

    @Test
    public void shareOffersTheStoreLinkOnBothScreens() {
        // Both screens carry their own share, rate, about and back buttons, so each gets the same
        // checks.
        for (Activity screen : new Activity[] {content(0, false), fadl(1, false)}) {
            Intent chooser = tap(screen, R.id.share2);
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            // The chooser wraps the real send intent under EXTRA_INTENT.
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("text/plain", send.getType());
            assertEquals("كتاب كنز الكنوز المجرب", send.getStringExtra(Intent.EXTRA_SUBJECT));
            // Only containment is checked, so the share text may carry more than the store link.
            assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                    .contains("https://play.google.com/store/apps/details?id=com.example.kanz"));
        }
    }

    @Test
    public void rateOpensTheStoreOrElseItsWebPageOnBothScreens() {
        for (Activity screen : new Activity[] {content(0, false), fadl(1, false)}) {
            assertEquals(Uri.parse(MARKET), tap(screen, R.id.rate2).getData());
        }
        // Fallback case: only a browser for the http store page is registered, so the market URI
        // no longer resolves.
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=com.example.kanz"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);
        // With checking on, starting an intent that no activity handles throws, which sends each
        // screen to the web link instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        for (Activity screen : new Activity[] {content(0, false), fadl(1, false)}) {
            assertEquals(web.getData(), tap(screen, R.id.rate2).getData());
        }
    }

    @Test
    public void aboutOpensAboutWithTheVersionOnBothScreens() {
        assertOpens(About.class, tap(fadl(1, false), R.id.about2));
        Intent started = tap(content(0, false), R.id.about2);
        assertOpens(About.class, started);
        About about = screen(About.class, started, false);
        assertEquals("1.4", ((TextView) about.findViewById(R.id.version)).getText().toString());
    }

    @Test
    public void backClosesBothScreens() {
        Content page = content(0, false);
        tap(page, R.id.bac2);
        assertTrue(page.isFinishing());
        // On the virtue screen both back and the virtue button close it.
        for (int id : new int[] {R.id.bac2, R.id.pp}) {
            fadl virtue = fadl(1, false);
            tap(virtue, id);
            assertTrue(virtue.isFinishing());
        }
    }

    @Test
    public void anInterstitialShowsBeforeTheTappedActionAndTheNextOneLoads() {
        Content page = content(0, true);
        // With an ad loaded the tap starts nothing; the action waits for the ad callbacks.
        assertNull(tap(page, R.id.pp));
        Intent started = afterAd(page);
        assertOpens(fadl.class, started);
        // Page index 0 opens virtue 1.
        assertEquals(1, started.getIntExtra("vvv", -1));
        // Every later tap on the same screen shows an ad again, so a new interstitial was loaded
        // after the previous one closed.
        assertNull(tap(page, R.id.rate2));
        assertEquals(Uri.parse(MARKET), afterAd(page).getData());
        assertNull(tap(page, R.id.about2));
        assertOpens(About.class, afterAd(page));

        fadl virtue = fadl(1, true);
        assertNull(tap(virtue, R.id.rate2));
        assertEquals(Uri.parse(MARKET), afterAd(virtue).getData());
        assertNull(tap(virtue, R.id.about2));
        assertOpens(About.class, afterAd(virtue));
    }

    @Test
    public void theTappedActionStillRunsWhenTheAdFailsToShow() {
        // a second tap before the ad is on screen shows that ad again, which fails
        Content page = content(0, true);
        // Two taps before idling: the first show succeeds, and the second finds the ad already
        // shown, so the stub posts a failed-to-show callback.
        tap(page, R.id.about2);
        tap(page, R.id.about2);
        // Both taps still start About: one after dismissal and one after the failure, so two
        // intents are queued in that order.
        assertOpens(About.class, afterAd(page));
        assertOpens(About.class, shadowOf(page).getNextStartedActivity());

        fadl virtue = fadl(1, true);
        tap(virtue, R.id.rate2);
        tap(virtue, R.id.rate2);
        assertEquals(Uri.parse(MARKET), afterAd(virtue).getData());
        assertEquals(Uri.parse(MARKET), shadowOf(virtue).getNextStartedActivity().getData());
    }

    @Test
    public void everyPageThatTheScreensLoadIsInTheResourcePackage() throws Exception {
        // Title n-1 must head du/n.htm, and its virtue page must head with the same title after
        // the virtue prefix.
        String[] titles = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.titles);
        for (int n = 1; n <= 28; n++) {
            assertTrue(asset("du/" + n + ".htm").contains("<h1>" + titles[n - 1] + "</h1>"));
            assertTrue(asset("du/fadl/" + n + ".htm").contains("<h1>فضل " + titles[n - 1] + "</h1>"));
        }
        // The font is decoded as text only to prove the asset exists and is not empty.
        assertFalse(asset("fonts/flat.ttf").isEmpty());
    }

    private static String asset(String path) throws Exception {
        // try-with-resources closes the asset stream even when reading fails.
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(path)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
