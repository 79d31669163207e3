/*
 * Runs ad mediation and cross-promotion for one Activity whose root is the RelativeLayout
 * identified by layout_xml. The constructor starts a background download of a text config, which
 * fills the network order fields and the promo flags and URLs; its onPostExecute then starts the
 * banner waterfall and any enabled promos, while an AdMob interstitial is cached behind a progress
 * dialog. Banner and interstitial requests walk their network lists through shared counters: each
 * failure increments the counter and re-enters the numbered overload until an ad shows or the list
 * runs out. The promo views, rating prompt, exit dialog and EU cookie notice share the same
 * Activity and some flags, such as splashinter_showing, which suppresses the exit dialog.
 */
package us.welrebex.volume.booster;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.TimeZone;

/**
 * Methods that add, remove or show views or dialogs must run on the UI thread, as Android requires
 * for any view change.
 */
public class DodaPub2 {

    Activity activity;
    /**
     * Id of the root layout; every drawing method assigns findViewById's result to a
     * RelativeLayout, so the view with this id must be one.
     */
    int layout_xml;

    /**
     * One instance, created in ads_cacheInterstitial and reloaded after each close, so
     * interstitial_admob() can test isLoaded() on later calls.
     */
    com.google.android.gms.ads.InterstitialAd interstitial_admob;
    /**
     * Replaced by a fresh instance on every Facebook attempt; only the latest one is shown from
     * its own listener.
     */
    com.facebook.ads.InterstitialAd fanInter;
    AdRequest adRequest_admob;
    com.facebook.ads.AdView fanBanner;

    CountDownTimer rateTimer;
    /**
     * In-memory guard set once a rating timer starts; it is lost when this object is recreated,
     * unlike the stored "rate" preference.
     */
    boolean rated_today = false;

    /**
     * Network tokens in priority order, read from the config line; they stay "" until the download
     * finishes or when it fails, and "" makes every dispatch fall back by position.
     */
    String int_net1 = "", int_net2 = "", int_net3 = "", int_net4 = "";
    String ban_net1 = "", ban_net2 = "", ban_net3 = "";

    /**
     * Upper bounds for the 1-based waterfall counters: four interstitial slots and three banner
     * slots.
     */
    final int MAX_INT_CONT = 4, MAX_BAN_CONT = 3;
    /**
     * Current 1-based slot in each waterfall; failure callbacks increment it before calling the
     * numbered overload, and it is reset to 1 on success or when the list is exhausted.
     */
    int int_cont = 1, ban_cont = 1;
    /**
     * Set true by a success callback; the numbered overloads stop as soon as it is true, so a late
     * failure from another network cannot start a second ad.
     */
    boolean ban_visible = false, int_visible = false;

    String app1_url = "", app2_url = "", app3_url = "";
    /**
     * Sizes in dp, converted with dpsToPixels before use as layout params.
     */
    final int SPLASHICONS_SIZE = 80, SPLASHICONS_MARGIN_BOTTOM = 200, SPLASHICONS_MARGIN_SIDE = 40;
    /**
     * Each icon carries a String tag: "" from creation until its download finishes, then "ready";
     * the all-ready checks compare these tags.
     */
    ImageView app1_icon, app2_icon, app3_icon, app1_interstitial;
    TextView app1_interstitial_close;
    /**
     * Promo switches are set only to true by the config parser; splashinter_showing is true while
     * the full-screen promo is on screen.
     */
    boolean splashinter = false, splashicons = false, exiticons = false, splashinter_showing = false;

    /**
     * Resources are built by plain concatenation such as url_server + "crossx.txt", so a value
     * given through the "url_server" system property must end with a slash.
     */
    String url_server = System.getProperty("url_server", "https://crossx.example/");

    /**
     * The layout with id layout_xml must be part of the Activity's content by the time the config
     * download finishes, because onPostExecute then adds the banner to it.
     */
    public DodaPub2(Activity activityG, int layout_xmlG) {
        this.activity = activityG;
        this.layout_xml = layout_xmlG;


        //INICIO
        Async order_ads = new Async();
        // execute() returns at once; the network fields are filled later on a background thread,
        // so an ads_interstitial call made before then sees "" tokens and tries AdMob first.
        order_ads.execute();

        // Runs before any interstitial request can happen, so interstitial_admob is non-null when
        // interstitial_admob() dereferences it.
        ads_cacheInterstitial();

        // INITIALIZE ADMOB
        MobileAds.initialize(this.activity, "YOUR_ADMOB_APP_ID");
    }

    //CROSSPROMOTION
    public void cross_splashinter() {
        // A new view on every call replaces the earlier reference; draw_interstitial later adds
        // this exact view to the layout.
        app1_interstitial = new ImageView(activity);
        // When the task finishes, its onPostExecute calls draw_interstitial on the UI thread even
        // if the download failed and the bitmap is null.
        new DownloadImageTask(app1_interstitial, "splashinter")
                .execute(url_server + "interstitial.jpg");
    }

    /**
     * Each icon is created and downloaded only while its field is null, so repeated calls do not
     * start duplicate downloads; the last download to finish draws the row.
     */
    public void cross_splashicons() {

        if (app1_icon == null) {
            app1_icon = new ImageView(activity);
            app1_icon.setTag("");
            new DownloadImageTask(app1_icon, "splashicons")
                    .execute(url_server + "doda_icon1.png");
        }
        if (app2_icon == null) {
            app2_icon = new ImageView(activity);
            app2_icon.setTag("");
            new DownloadImageTask(app2_icon, "splashicons")
                    .execute(url_server + "doda_icon2.png");
        }
        if (app3_icon == null) {
            app3_icon = new ImageView(activity);
            app3_icon.setTag("");
            new DownloadImageTask(app3_icon, "splashicons")
                    .execute(url_server + "doda_icon3.png");
        }

    }

    /**
     * Uses the same null checks as cross_splashicons: when both promos are enabled, onPostExecute
     * runs cross_splashicons first, these fields are already set, and no "exiticons" task starts,
     * yet the "splashicons" tasks still tag the icons "ready" for the exit dialog.
     */
    public void cross_exiticons() {

        if (app1_icon == null) {
            app1_icon = new ImageView(activity);
            app1_icon.setTag("");
            new DownloadImageTask(app1_icon, "exiticons")
                    .execute(url_server + "doda_icon1.png");
        }
        if (app2_icon == null) {
            app2_icon = new ImageView(activity);
            app2_icon.setTag("");
            new DownloadImageTask(app2_icon, "exiticons")
                    .execute(url_server + "doda_icon2.png");
        }
        if (app3_icon == null) {
            app3_icon = new ImageView(activity);
            app3_icon.setTag("");
            new DownloadImageTask(app3_icon, "exiticons")
                    .execute(url_server + "doda_icon3.png");
        }

    }

    /**
     * Removes only icons that exist and are attached, so it can be called before the icons are
     * drawn or called twice.
     */
    public void remove_splashicons() {
        Log.d("HOLA","REMOVE SPLASH ICONS");
        RelativeLayout relativelayout = activity.findViewById(layout_xml);

        if (app1_icon != null && app1_icon.getParent() != null) {
            relativelayout.removeView(app1_icon);
            Log.d("HOLA","REMOVE1");
        }
        if (app2_icon != null && app2_icon.getParent() != null) {
            relativelayout.removeView(app2_icon);
            Log.d("HOLA","REMOVE2");
        }
        if (app3_icon != null && app3_icon.getParent() != null) {
            relativelayout.removeView(app3_icon);
            Log.d("HOLA","REMOVE3");
        }

    }

    /**
     * Assumes all three icons exist and none is attached yet; a second call without
     * remove_splashicons in between would add views that already have a parent, which addView
     * rejects with IllegalStateException.
     */
    public void draw_splashicons() {

        RelativeLayout relativelayout = activity.findViewById(layout_xml);

        // Each icon is a square of SPLASHICONS_SIZE dp; at density 2.0 that is 160 px, with a 400
        // px bottom margin and 80 px side margins.
        RelativeLayout.LayoutParams imgParam1 = new RelativeLayout.LayoutParams(dpsToPixels(SPLASHICONS_SIZE), dpsToPixels(SPLASHICONS_SIZE));
        imgParam1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        imgParam1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        imgParam1.setMargins(dpsToPixels(SPLASHICONS_MARGIN_SIDE), 0, 0, dpsToPixels(SPLASHICONS_MARGIN_BOTTOM));

        RelativeLayout.LayoutParams imgParam2 = new RelativeLayout.LayoutParams(dpsToPixels(SPLASHICONS_SIZE), dpsToPixels(SPLASHICONS_SIZE));
        imgParam2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        imgParam2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        imgParam2.setMargins(0, 0, 0, dpsToPixels(SPLASHICONS_MARGIN_BOTTOM));

        RelativeLayout.LayoutParams imgParam3 = new RelativeLayout.LayoutParams(dpsToPixels(SPLASHICONS_SIZE), dpsToPixels(SPLASHICONS_SIZE));
        imgParam3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        imgParam3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        imgParam3.setMargins(0, 0, dpsToPixels(SPLASHICONS_MARGIN_SIDE), dpsToPixels(SPLASHICONS_MARGIN_BOTTOM));

        // The store opens on ACTION_DOWN, and returning true consumes every touch event on the
        // icon.
        app1_icon.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getActionMasked();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // If the promo URLs were never parsed, app1_url is "" and the store intent
                        // carries an empty id.
                        intent.setData(Uri.parse("market://details?id=" + app1_url));
                        activity.startActivity(intent);
                        break;
                }
                return true;
            }
        });

        app2_icon.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getActionMasked();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("market://details?id=" + app2_url));
                        activity.startActivity(intent);
                        break;
                }
                return true;
            }
        });

        app3_icon.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getActionMasked();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("market://details?id=" + app3_url));
                        activity.startActivity(intent);
                        break;
                }
                return true;
            }
        });

        relativelayout.addView(app1_icon, imgParam1);
        relativelayout.addView(app2_icon, imgParam2);
        relativelayout.addView(app3_icon, imgParam3);

        activity.setContentView(relativelayout);

        // The icons were added after the promo interstitial, so the interstitial and its close
        // label are raised again to stay on top.
        if (app1_interstitial != null && app1_interstitial_close != null) {
            app1_interstitial.bringToFront();
            app1_interstitial_close.bringToFront();
            relativelayout.invalidate();
        }

    }

    /**
     * Needs app1_interstitial set by cross_splashinter; it creates the close label, so later
     * bring-to-front checks in the banner and icon code only pass once this has run.
     */
    public void draw_interstitial() {

        final RelativeLayout relativelayout = activity.findViewById(layout_xml);

        RelativeLayout.LayoutParams imgParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        RelativeLayout.LayoutParams textParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        textParam.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        textParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        // These margins are raw pixels, unlike the icon margins, which go through dpsToPixels.
        textParam.setMargins(0, 20, 20, 0);

        app1_interstitial_close = new TextView(activity);
        app1_interstitial_close.setText(" Close ");
        app1_interstitial_close.setTextColor(Color.DKGRAY);
        app1_interstitial_close.setTextSize(15);

        // Closing acts on ACTION_UP; it removes both views and clears splashinter_showing so the
        // exit dialog can appear again.
        app1_interstitial_close.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getActionMasked();
                switch (action) {
                    case MotionEvent.ACTION_UP:
                        relativelayout.removeView(app1_interstitial);
                        relativelayout.removeView(app1_interstitial_close);
                        splashinter_showing = false;
                        break;
                }
                return true;
            }
        });


        // A tap on the image opens the store and dismisses the overlay in the same ACTION_DOWN
        // handler.
        app1_interstitial.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getActionMasked();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("market://details?id=" + app1_url));
                        activity.startActivity(intent);
                        relativelayout.removeView(app1_interstitial);
                        relativelayout.removeView(app1_interstitial_close);
                        splashinter_showing = false;
                        break;
                }
                return true;
            }
        });


        relativelayout.addView(app1_interstitial, imgParam);
        relativelayout.addView(app1_interstitial_close, textParam);

        activity.setContentView(relativelayout);

        // Raising both views keeps the full-screen promo above any banner or icons added earlier.
        app1_interstitial.bringToFront();
        app1_interstitial_close.bringToFront();
        relativelayout.invalidate();
        // While true, showExitDialog returns without building a dialog.
        splashinter_showing = true;

    }

    //BANNERS
    public void ads_banner() {
        // Starts a new banner chain from slot 1 with ban_visible cleared; an unknown or empty
        // ban_net1 falls to AdMob, and failure listeners continue with ads_banner(2).
        ban_cont = 1;
        ban_visible = false;

        if (ban_net1.equals("admob")) {
            banner_admob();
        } else if (ban_net1.equals("facebook")) {
            banner_facebook();
        } else if (ban_net1.equals("appbrain")) {
            banner_appbrain();
        } else {
            banner_admob();
        }
    }

    /**
     * Called by the banner failure listeners with the already incremented ban_cont.
     */
    public void ads_banner(int cont_mode) {
        // A shown banner or a slot past 3 ends the chain, and the counter is reset so the next
        // chain starts at slot 1.
        if (ban_visible || cont_mode > MAX_BAN_CONT) {
            ban_cont = 1;
            return;
        }

        String actual_network = "";

        switch (cont_mode) {
            case 1:
                actual_network = ban_net1;
                break;
            case 2:
                actual_network = ban_net2;
                break;
            case 3:
                actual_network = ban_net3;
                break;
            default:
                break;
        }

        if (actual_network.equals("admob")) {
            banner_admob();
        } else if (actual_network.equals("facebook")) {
            banner_facebook();
        } else if (actual_network.equals("appbrain")) {
            banner_appbrain();
        } else {

            // Positional fallback for unknown tokens: with ban_net2 = "" slot 2 tries Facebook,
            // and slot 3 tries banner_appbrain.
            switch (cont_mode) {
                case 1:
                    banner_admob();
                    break;
                case 2:
                    banner_facebook();
                    break;
                case 3:
                    banner_appbrain();
                    break;
                default:
                    break;
            }

        }

    }

    /**
     * Each attempt builds a new AdView, adds it at the bottom of the layout before loading, and
     * removes it again on failure.
     */
    public void banner_admob() {
        Log.d("HOLA", "BANNER ADMOB");

        final RelativeLayout relativelayout = activity.findViewById(layout_xml);
        final com.google.android.gms.ads.AdView adView_admob = new com.google.android.gms.ads.AdView(activity);
        adView_admob.setAdUnitId("YOUR_ADMOB_BANNER_UNIT_ID");
        adView_admob.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);

        RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        relativelayout.addView(adView_admob, adParams);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView_admob.loadAd(adRequest);

        adView_admob.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                Log.d("HOLA", "BANNER ADMOB Success");
                // Marking the banner visible and resetting the counter stops any further attempts
                // in this chain.
                ban_visible = true;
                ban_cont = 1;
                if (app1_interstitial != null && app1_interstitial_close != null) {
                    app1_interstitial.bringToFront();
                    app1_interstitial_close.bringToFront();
                    relativelayout.invalidate();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                Log.d("HOLA", "BANNER ADMOB fail");
                // The failed view is removed before the next slot is tried, so failed banners do
                // not pile up at the bottom of the layout.
                relativelayout.removeView(adView_admob);
                ban_cont = ban_cont + 1;
                ads_banner(ban_cont);
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when when the user is about to return
                // to the app after tapping on an ad.
            }
        });

    }

    /**
     * Same flow as banner_admob with a 50 dp Facebook banner; the field keeps only the latest
     * view.
     */
    public void banner_facebook() {
        Log.d("HOLA", "BANNER FB");

        fanBanner = new com.facebook.ads.AdView(activity, "YOUR_FB_BANNER_PLACEMENT_ID", com.facebook.ads.AdSize.BANNER_HEIGHT_50);

        final RelativeLayout relativelayout = activity.findViewById(layout_xml);
        RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        relativelayout.addView(fanBanner, adParams);

        fanBanner.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.d("HOLA", "BANNER FB fails");
                // Removal happens before moving on, as in banner_admob; for example,
                // "facebook-admob-appbrain" tries AdMob here with ban_cont 2.
                relativelayout.removeView(fanBanner);
                ban_cont = ban_cont + 1;
                ads_banner(ban_cont);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d("HOLA", "BANNER FB success");
                ban_visible = true;
                ban_cont = 1;
                if (app1_interstitial != null && app1_interstitial_close != null) {
                    app1_interstitial.bringToFront();
                    app1_interstitial_close.bringToFront();
                    relativelayout.invalidate();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        fanBanner.loadAd();
    }

    /**
     * Only logs; it adds no view, sets no flag and calls no further slot, so a chain that reaches
     * it ends there.
     */
    public void banner_appbrain() {
        Log.d("HOLA", "BANNER APPBRAIN");

    }

    // INTERSTITIALS
    public void ads_cacheInterstitial() {

        // The indeterminate dialog stays up until the first AdMob interstitial either loads or
        // fails, since only those callbacks dismiss it.
        final ProgressDialog dialog = ProgressDialog.show(activity, "", "Initializing..", true);

        interstitial_admob = new com.google.android.gms.ads.InterstitialAd(activity);
        // set the ad unit ID
        interstitial_admob.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
        // The first request is made right after the unit id is set, before the listener is
        // attached.
        requestNewInterstitial();


        interstitial_admob.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Reloading after a close means the next ads_interstitial call normally finds a
                // loaded ad.
                requestNewInterstitial();
            }

            @Override
            public void onAdLoaded() {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

    }

    private void requestNewInterstitial() {

        adRequest_admob = new AdRequest.Builder().build();
        interstitial_admob.loadAd(adRequest_admob);

    }

    /**
     * Starts a new interstitial chain; it does nothing when isAppOnForeground reports the app is
     * not in the foreground.
     */
    public void ads_interstitial() {

        if (!isAppOnForeground(activity)) {
            return;
        }

        // Reset before dispatch so a flag left true by an earlier shown ad does not block this
        // chain.
        int_visible = false;
        int_cont = 1;
        if (int_net1.equals("admob")) {
            interstitial_admob();
        } else if (int_net1.equals("facebook")) {
            interstitial_facebook();
        } else if (int_net1.equals("appnext")) {
            interstitial_appnext();
        } else if (int_net1.equals("appbrain")) {
            interstitial_appbrain();
        } else {
            interstitial_admob();
        }

    }


    /**
     * Called by failure paths with the incremented int_cont; unlike the entry point, it does not
     * check the foreground state again.
     */
    public void ads_interstitial(int cont_mode) {

        // A shown ad or a slot past 4 ends the chain and resets the counter.
        if (int_visible || cont_mode > MAX_INT_CONT) {
            int_cont = 1;
            return;
        }

        String actual_network = "";

        switch (cont_mode) {
            case 1:
                actual_network = int_net1;
                break;
            case 2:
                actual_network = int_net2;
                break;
            case 3:
                actual_network = int_net3;
                break;
            case 4:
                actual_network = int_net4;
                break;
            default:
                break;
        }

        if (actual_network.equals("admob")) {
            interstitial_admob();
        } else if (actual_network.equals("facebook")) {
            interstitial_facebook();
        } else if (actual_network.equals("appnext")) {
            interstitial_appnext();
        } else if (actual_network.equals("appbrain")) {
            interstitial_appbrain();
        } else {
            // Positional fallback for unknown tokens: slot 2 tries Facebook, slot 3 Appnext and
            // slot 4 AppBrain.
            switch (cont_mode) {
                case 1:
                    interstitial_admob();
                    break;
                case 2:
                    interstitial_facebook();
                    break;
                case 3:
                    interstitial_appnext();
                    break;
                case 4:
                    interstitial_appbrain();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Uses the ad cached by ads_cacheInterstitial; if it is not loaded yet, this counts as an
     * immediate failure and the next slot runs synchronously.
     */
    public void interstitial_admob() {
        Log.d("HOLA", "INTERSTITIAL Admob");

        if (interstitial_admob.isLoaded()) {
            int_visible = true;
            interstitial_admob.show();
            Log.d("HOLA", "INTERSTITIAL Admob Success");
        } else {
            // For example, with "admob-appnext-facebook-appbrain" and no cached ad, slot 2
            // (Appnext) fails at once too, and slot 3 then starts an asynchronous Facebook load.
            int_cont = int_cont + 1;
            ads_interstitial(int_cont);
            Log.d("HOLA", "INTERSTITIAL Admob Fail");
        }
    }

    public void interstitial_facebook() {
        Log.d("HOLA", "INTERSTITIAL FB");

        // A new interstitial is created per attempt and shown as soon as it loads, which can be
        // some time after the call.
        fanInter = new com.facebook.ads.InterstitialAd(activity, "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
        fanInter.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                int_cont = int_cont + 1;
                ads_interstitial(int_cont);
                Log.d("HOLA", "INTERSTITIAL FB fail");
            }

            @Override
            public void onAdLoaded(Ad ad) {
                int_visible = true;
                fanInter.show();
                Log.d("HOLA", "INTERSTITIAL FB Success");
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });

        fanInter.loadAd();
    }

    /**
     * Always counts as a failure and moves straight on to the next slot.
     */
    public void interstitial_appnext() {
        Log.d("HOLA", "INTERSTITIAL Appnext");

        int_cont = int_cont + 1;
        ads_interstitial(int_cont);
        Log.d("HOLA", "INTERSTITIAL Appnext Fail");

    }

    /**
     * Only logs; no ad is shown and no next slot is tried, so a chain reaching it ends without
     * int_visible being set.
     */
    public void interstitial_appbrain() {
        Log.d("HOLA", "INTERSTITIAL Appbrain");

    }

    // EXIT DIALOG
    public void showExitDialog(int wait_mili) {

        // No exit dialog is built while the full-screen promo is showing.
        if (splashinter_showing) {
            return;
        }

        final Dialog exitDiag = new Dialog(activity);
        exitDiag.setCancelable(false);
        exitDiag.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The title feature is requested before setContentView, which Android requires for window
        // features.
        exitDiag.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Short-circuit evaluation keeps the null icons from being read when exiticons is false;
        // if any download has not finished, the plain layout is used.
        if (exiticons && app1_icon.getTag().equals("ready") && app2_icon.getTag().equals("ready") && app3_icon.getTag().equals("ready")) {
            exitDiag.setContentView(R.layout.layout_dialog_exit_promo);

            ImageView icon1 = exitDiag.findViewById(R.id.img_icon1);
            ImageView icon2 = exitDiag.findViewById(R.id.img_icon2);
            ImageView icon3 = exitDiag.findViewById(R.id.img_icon3);

            // Reuses the drawables already downloaded into the hidden icon views instead of
            // fetching them again.
            icon1.setImageDrawable(app1_icon.getDrawable());
            icon2.setImageDrawable(app2_icon.getDrawable());
            icon3.setImageDrawable(app3_icon.getDrawable());

            // These listeners react to any touch event, not only ACTION_DOWN, and dismiss the
            // dialog after opening the store.
            icon1.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=" + app1_url));
                    activity.startActivity(intent);
                    exitDiag.dismiss();
                    return true;
                }
            });

            icon2.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=" + app2_url));
                    activity.startActivity(intent);
                    exitDiag.dismiss();
                    return true;
                }
            });

            icon3.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=" + app3_url));
                    activity.startActivity(intent);
                    exitDiag.dismiss();
                    return true;
                }
            });

        } else {
            exitDiag.setContentView(R.layout.layout_dialog_exit);
        }

        // Both exit layouts must define button_yes and button_no, since both branches share these
        // lookups.
        Button button_yes = exitDiag.findViewById(R.id.button_yes);
        Button button_no = exitDiag.findViewById(R.id.button_no);

        button_yes.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                System.exit(0);
                return true;
            }
        });

        button_no.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                exitDiag.dismiss();
                return true;
            }
        });

        // The Handler is bound to the calling thread's Looper; the dialog is built now and shown
        // after wait_mili ms, so splashinter_showing is checked only at call time.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                exitDiag.show();
            }
        }, wait_mili);

    }

    // RATE
    public void rateApp(int milis) {
        // "rate" defaults to true, meaning the user has not yet accepted the rating prompt.
        SharedPreferences sharedPreferences = activity.getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        boolean not_rated = sharedPreferences.getBoolean("rate", true);

        // Both guards must pass: the stored preference across launches and rated_today within this
        // object.
        if (not_rated && rated_today == false) {

            // Interval equals duration, so the timer acts as a single delay; with milis = 3000 the
            // dialog appears after about three seconds.
            rateTimer = new CountDownTimer(milis, milis) {

                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {

                    AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
                    dialog.setMessage("Do you like it? Please rate with 5 stars!")
                            .setCancelable(false).setTitle(" ")
                            .setPositiveButton("YES",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(final DialogInterface dialog,
                                                            final int id) {
                                            Intent intent = new Intent(Intent.ACTION_VIEW);
                                            intent.setData(Uri.parse("market://details?id="
                                                    + activity.getApplicationContext().getPackageName()));
                                            activity.startActivity(intent);
                                            // Only the YES path stores false, with commit()
                                            // writing synchronously; "no" stores nothing, so a
                                            // later object may prompt again.
                                            editor.putBoolean("rate", false);
                                            editor.commit();
                                        }
                                    });
                    dialog.setNegativeButton("no",
                            new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog,
                                                    final int id) {
                                }
                            });
                    AlertDialog alert = dialog.create();
                    alert.show();
                }

            }.start();

            // Set when the timer starts, not when the user answers, so repeated calls on this
            // object never stack timers.
            rated_today = true;

        }

    }

    //HELPERS
    private boolean isAppOnForeground(Context context) {
        // Scans running processes for this package at foreground importance.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        // A null process list is treated as background, so interstitials are skipped.
        if (appProcesses == null) {
            return false;
        }
        final String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Cancels a pending rating timer so the dialog cannot open after the caller is done; does
     * nothing if no timer was started.
     */
    public void finish() {
        if (rateTimer != null)
            rateTimer.cancel();
    }

    /**
     * Rounds to the nearest pixel: 80 dp at density 1.5 gives 80 * 1.5 + 0.5 = 120.5, which
     * truncates to 120.
     */
    public int dpsToPixels(int dps) {
        float scale = this.activity.getResources().getDisplayMetrics().density;
        return (int) (dps * scale + 0.5f);
    }

    /**
     * True if the stored flag says the prompt was accepted, or if a prompt was already scheduled
     * by this object.
     */
    public boolean isRated() {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE);
        return !(sharedPreferences.getBoolean("rate", true)) || (rated_today);

    }

    /**
     * Downloads one image off the UI thread, then on the UI thread puts it in the given view and
     * advances the promo step named by cross_type.
     */
    private class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
                ImageView bmImage;
                String cross_type;

                public DownloadImageTask(ImageView bmImage, String cross_type) {
                    this.bmImage = bmImage;
                    this.cross_type = cross_type;
                }

                /**
                 * Only the first URL is used; any failure leaves the result null.
                 */
                protected Bitmap doInBackground(String... urls) {
                    String urldisplay = urls[0];
                    Bitmap bitmap = null;
                    try (InputStream in = new URL(urldisplay).openStream()) {
                        bitmap = BitmapFactory.decodeStream(in);
                    } catch (Exception e) {
                        Log.e("Error", e.getMessage());
                        e.printStackTrace();
                    }
                    return bitmap;
                }

                /**
                 * The bitmap is set even when null, so a failed download still counts as finished
                 * for the tag checks below.
                 */
                protected void onPostExecute(Bitmap result) {
                    bmImage.setImageBitmap(result);

                    if (cross_type.equals("splashinter")) {
                        draw_interstitial();
                    } else if (cross_type.equals("splashicons")) {
                        bmImage.setTag("ready");

                        // Only the last of the three icon tasks to finish finds every tag "ready"
                        // and draws the row.
                        if ((app1_icon.getTag().equals("ready")) && (app2_icon.getTag().equals("ready")) && (app3_icon.getTag().equals("ready"))) {
                            draw_splashicons();
                        }
                    } else if (cross_type.equals("exiticons")) {
                        // Exit icons are only marked ready; showExitDialog reads them later.
                        bmImage.setTag("ready");
                    }
                }

            }

    /**
     * Returns the default display's width in pixels from Display.getSize.
     */
    @SuppressLint("NewApi")
    public int getScreenWidth() {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }

    /**
     * Returns the default display's height in pixels, the same way.
     */
    @SuppressLint("NewApi")
    public int getScreenHeight() {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.y;
    }

    /**
     * Disables the button for sec seconds with a grey countdown, then enables it as "START" in the
     * given color, which must be a string Color.parseColor accepts.
     */
    @SuppressLint("NewApi")
    public void countDownButton(final Button button, int sec, final String color) {
        button.setTextColor(Color.GRAY);
        button.setEnabled(false);
        new CountDownTimer(sec * 1000, 1000) {

            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 3999 ms left shows "(3)".
                button.setText("(" + millisUntilFinished / 1000 + ")");
            }

            @SuppressLint("NewApi")
            public void onFinish() {
                button.setEnabled(true);
                button.setText("START");
                button.setTextColor(Color.parseColor(color));
            }
        }.start();
    }

    /**
     * Two-letter codes compared against SIM and network country ISO values.
     */
    private enum EUCountry {
        AT, BE, BG, HR, CY, CZ, DK, EE, FI, FR, DE, GR, HU, IE, IT, LV, LT, LU, MT, NL, PL, PT,
        RO, SK, SI, ES, SE, GB, GF, PF, TF, EL, UK, ME, IS, AL, RS, TR, MK;

        /**
         * Case-insensitive linear match on the constant names; a null or unknown string returns
         * false.
         */
        public static boolean contains(String c) {
            for (EUCountry value : values()) {
                if (value.name().equalsIgnoreCase(c)) return true;
            }

            return false;
        }
    }

    /**
     * Returns true on the first positive signal from SIM country, network country or time zone;
     * the final result otherwise depends on which steps failed, were short or threw.
     */
    public boolean isEU(Activity activity) {
        // Treated as EU unless the SIM country could be read and is outside the list
        boolean assumeEu = true;
        try {

            TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
            String simCountry = tm.getSimCountryIso();
            if (simCountry != null && simCountry.length() == 2 && EUCountry.contains(simCountry.toUpperCase())) {
                return true;
            }
            // Reached when the SIM country was read without error but is not listed, including an
            // empty or null value.
            assumeEu = false;

        } catch (Exception e) {

        }
        try {
            TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
            // Network country is only consulted for GSM-type radios; CDMA and no-radio devices
            // skip it.
            if (tm.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA && tm.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE) {
                String networkCountry = tm.getNetworkCountryIso();
                if (networkCountry != null && networkCountry.length() == 2 && EUCountry.contains(networkCountry.toUpperCase())) {
                    return true;
                }
            }
        } catch (Exception e) {
            // Any error in the network check, such as a null TelephonyManager, makes the result
            // default back to EU.
            assumeEu = true;
        }
        try {
            String timeZoneId = TimeZone.getDefault().getID().toLowerCase();
            // For example "Europe/Berlin" is 13 characters and contains "euro", so it returns
            // true, while a short id like "UTC" forces assumeEu to true.
            if (timeZoneId.length() >= 10) {
                if (timeZoneId.contains("euro")) {
                    return true;
                }
            } else {
                assumeEu = true;
            }
        } catch (Exception e) {
            assumeEu = true;
        }
        // For example, a SIM country of "us", a network country of "us" and the time zone
        // "America/New_York" give false.
        return assumeEu;
    }


    /**
     * Shows a one-time cookie notice to users that isEU classifies as EU.
     */
    public void showCookies() {
        final SharedPreferences settings = activity.getSharedPreferences("localPreferences", Context.MODE_PRIVATE);
        // "isFirstRun" is cleared only by OK, so users outside the EU never set it and isEU runs
        // on each call.
        if (settings.getBoolean("isFirstRun", true) && isEU(activity)) {
            TextView txtMsg = new TextView(activity);
            txtMsg.setText(R.string.cookies_msg);
            // Makes links in the message string clickable inside the dialog.
            txtMsg.setMovementMethod(LinkMovementMethod.getInstance());

            new AlertDialog.Builder(activity)
                    .setCancelable(false)
                    .setTitle("Cookies")
                    .setView(txtMsg)
                    .setNeutralButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            // Only the OK button records the notice, and the dialog cannot be
                            // cancelled otherwise.
                            settings.edit().putBoolean("isFirstRun", false).commit();
                        }
                    }).show();
        }
    }

    //Async TASK
    public class Async extends AsyncTask<String, Integer, String> {


        /**
         * The config text holds network orders before the CROSSXPROMO_PROMO marker and promo
         * settings after it; the work runs off the UI thread, and fields are assigned here.
         */
        @Override
        protected String doInBackground(String... params) {

            //LECTURA DE DATOS
            String cadena = "";
            String promo = "";
            BufferedReader in = null;

            // try to read from the server
            try {
                URL url = new URL(url_server + "crossx.txt");

                // get a connection and open it
                final URLConnection connection = url.openConnection();
                in = new BufferedReader(new InputStreamReader(connection.getInputStream()));

                // loop and build our string of data
                String inputLine;
                // Every line is kept with a trailing newline, so the later line splits see the
                // original layout.
                while ((inputLine = in.readLine()) != null) {
                    cadena = cadena + inputLine + "\n";
                }

                // once we have all the data
                promo = cadena.substring(cadena.indexOf("CROSSXPROMO_PROMO"));
                // cadena keeps only the text before the marker; if the marker is absent, the
                // substring call above throws, the catch logs it, and cadena stays as the whole
                // file.
                cadena = cadena.substring(0, cadena.indexOf(promo));
                // Drops the marker line but keeps its newline, so if the app key is not found
                // later, index 1 of the split is the first line after the marker.
                promo = promo.substring(promo.indexOf("\n"));

                String app_name_crossx = activity.getApplicationContext().getPackageName();
                app_name_crossx = "crossx." + app_name_crossx.substring(app_name_crossx.indexOf(".") + 1);

                // The lookup key is "crossx." plus the package name without its first segment,
                // with every dot replaced by "&". For example, "us.welrebex.volume.booster" becomes
                // "crossx&welrebex&volume&booster". When the key is present, index 1 of the newline
                // split is the line after the key's line, so that next line holds this app's
                // network order. Otherwise the first line of the file is used as the default.
                if (cadena.contains(app_name_crossx.replace(".", "&"))) {
                    cadena = cadena.split(app_name_crossx.replace(".", "&"))[1].split("\n")[1];
                }else{
                    cadena = cadena.split("\n")[0];
                }

                // With the key present, promo starts at the key line, so after splitting on
                // newlines index 1 is the flags line and index 2 the URL line below it.
                if (promo.contains(app_name_crossx.replace(".", "&"))) {
                    promo = promo.substring(promo.indexOf(app_name_crossx.replace(".", "&")));
                }


            } catch (MalformedURLException exception) {
                exception.printStackTrace();
            } catch (IOException exception) {
                exception.printStackTrace();
            } catch (Exception e) {
                Log.d("HOLA","ERROR: "+e.getMessage());
                e.printStackTrace();
            } finally { // close our reader
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            try {
                // Expected form "i1-i2-i3-i4/b1-b2-b3", for example
                // "admob-facebook-appnext-appbrain/facebook-admob-appbrain".
                String[] params_networks = cadena.split("/");

                String[] int_netw = params_networks[0].split("-");
                int_net1 = int_netw[0];
                int_net2 = int_netw[1];
                int_net3 = int_netw[2];
                // Fields are assigned in order, so a shorter list like "admob-facebook/..." sets
                // two interstitial tokens, throws, and leaves the rest and every banner token as
                // "".
                int_net4 = int_netw[3];

                String[] ban_netw = params_networks[1].split("-");
                ban_net1 = ban_netw[0];
                ban_net2 = ban_netw[1];
                ban_net3 = ban_netw[2];
            } catch (Exception e) {
                Log.d("HOLA", e.toString() + e.getMessage());
            }

            Log.d("HOLA", "int_net1: " + int_net1);
            Log.d("HOLA", "int_net2: " + int_net2);
            Log.d("HOLA", "int_net3: " + int_net3);
            Log.d("HOLA", "int_net4: " + int_net4);

            Log.d("HOLA", "ban_net1: " + ban_net1);
            Log.d("HOLA", "ban_net2: " + ban_net2);
            Log.d("HOLA", "ban_net3: " + ban_net3);


            try {
                // Flags line example "splashinter_true-splashicons_false-exiticons_true"; the URL
                // line holds three package ids separated by hyphens.
                String[] params_promo = promo.split("\n");
                String[] promo_interstitial = params_promo[1].split("-");
                String[] promo_app_url = params_promo[2].split("-");


                // Flags are only ever switched on; a missing or malformed line leaves all three
                // false.
                if (promo_interstitial[0].equals("splashinter_true")) splashinter = true;
                if (promo_interstitial[1].equals("splashicons_true")) splashicons = true;
                if (promo_interstitial[2].equals("exiticons_true")) exiticons = true;

                app1_url = promo_app_url[0];
                app2_url = promo_app_url[1];
                app3_url = promo_app_url[2];

                Log.d("HOLA", "splashinter: " + splashinter);
                Log.d("HOLA", "splashicons: " + splashicons);
                Log.d("HOLA", "exiticons: " + exiticons);
                Log.d("HOLA", "app1_url: " + app1_url);
                Log.d("HOLA", "app2_url: " + app2_url);
                Log.d("HOLA", "app3_url: " + app3_url);

            } catch (Exception e) {
                Log.d("HOLA", e.toString() + e.getMessage());
            }

            return cadena;
        }

        /**
         * Runs on the UI thread after parsing, so the banner chain and promos always start from
         * the downloaded or default values.
         */
        protected void onPostExecute(String result) {

            ads_banner();

            // When both icon promos are enabled, the splash call creates the icons first, so the
            // exit call finds them set and starts nothing.
            if (splashinter) cross_splashinter();
            if (splashicons) cross_splashicons();
            if (exiticons) cross_exiticons();

        }

    }

}
