/*
 * Shows a grid of other apps fetched from a remote JSON endpoint, and replaces the back button
 * with an exit prompt. onCreate reads an ad status flag and a native ad unit id from preferences,
 * and calls getappdetails only when the device is online and the flag is "1". getappdetails fills
 * three parallel lists and binds them to the grid; tapping a cell opens the store page for that
 * cell's package. A back press opens a bottom sheet: one choice starts Saxx_AfterSplash, and the
 * other opens a dialog that requests a native ad and shows a StartApp ad. populateAdView maps a
 * loaded native ad's assets onto a UnifiedNativeAdView.
 */
package com.norvetia.vidplayer.Saxx_Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.norvetia.vidplayer.R;
import com.startapp.android.publish.adsCommon.StartAppAd;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdClientRegistry;
import unnamed.AdListenerWrapper;
import unnamed.AdLoaderBuilderInterface;
import unnamed.AdOptions;
import unnamed.AdOptionsParcel;
import unnamed.AdVideoController;
import unnamed.AdVideoOptions;
import unnamed.AdapterCreator;
import unnamed.AdsManager;
import unnamed.AdsRequest;
import unnamed.AdsUtil;
import unnamed.AppGridAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.ExitAdListener;
import unnamed.ExitNativeAdLoadedListener;
import unnamed.NativeAdListenerWrapper;
import unnamed.NativeAdLoader;
import unnamed.PrefManager;
import unnamed.UnifiedAd;
import unnamed.UnifiedAdImpl;

public class Saxx_BackActivity extends AppCompatActivity {
    /**
     * Grid that receives its adapter and click listener only after a successful fetch, so it stays
     * empty when the fetch is skipped or fails.
     */
    public GridView appGridView;
    /**
     * Parallel lists filled together per JSON entry in the order icon, name, package; a grid
     * position i is used as an index into appPackages, so the entries at index i must describe the
     * same app.
     */
    public ArrayList<String> iconUrls, appNames, appPackages;
    /**
     * playStoreUrl is rebuilt on each grid click; adStatus gates the fetch in onCreate; adNativeId
     * is the ad unit passed to the loader builder.
     */
    public String playStoreUrl, adStatus, adNativeId;
    /**
     * Replaced by a new Dialog on every showNativeAdDialog call.
     */
    public Dialog dialog;
    public UnifiedAd nativeAd;



    /**
     * Static entry point that only delegates to the instance method; the bottom sheet's "no"
     * handler calls it.
     */
    public static void showExitAd(final Saxx_BackActivity context) {
        context.showNativeAdDialog();
    }
    /**
     * Creates the exit dialog, then configures the loader builder with a native-ad listener,
     * default video options and an ad listener. Each configuration step catches its own
     * RemoteException, logs it and lets the later steps run. Only a failure in buildLoader leaves
     * no loader, and then no ad is requested. The dialog is shown in every case, with an OK button
     * that ends the app's task.
     */
    public final void showNativeAdDialog() {
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.saxx_customedailog);
        AdsUtil.checkNotNull(this, "context cannot be null");
        // Build the native ad loader for the exit dialog
        AdLoaderBuilderInterface builder = AdClientRegistry.instance.clientFactory.newLoaderBuilder(this, adNativeId, new AdapterCreator());
        try {
            builder.setNativeAdListener(new NativeAdListenerWrapper(new ExitNativeAdLoadedListener(this)));
        } catch (RemoteException e) {
            AdsUtil.logWarning("Failed to add google native ad listener", e);
        }

        // The options carry default-built video options; nothing else on the options builder is
        // changed here.
        AdOptions.Builder optionsBuilder = new AdOptions.Builder();
        optionsBuilder.videoOptions = new AdVideoOptions.Builder().build();
        try {
            builder.setNativeAdOptions(new AdOptionsParcel(optionsBuilder.build()));
        } catch (RemoteException e) {
            AdsUtil.logWarning("Failed to specify native ad options", e);
        }
        try {
            builder.setAdListener(new AdListenerWrapper(new ExitAdListener(this)));
        } catch (RemoteException e) {
            AdsUtil.logWarning("Failed to set AdListener.", e);
        }
        NativeAdLoader adLoader;
        try {
            // A RemoteException here sets adLoader to null, which the next check uses to skip the
            // request instead of failing.
            adLoader = new NativeAdLoader(this, builder.buildLoader());
        } catch (RemoteException e) {
            AdsUtil.logError("Failed to build AdLoader.", e);
            adLoader = null;
        }
        if (adLoader != null) {
            adLoader.loadAd(new AdsRequest.Builder().build());
        }
        Button okBtn = dialog.findViewById(R.id.okbtn);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finishAffinity finishes this activity and every activity below it in the task
                // that shares its affinity.
                finishAffinity();
            }
        });
        dialog.show();
    }

    /**
     * Registers each asset view by layout id, then handles the assets one by one. The headline is
     * always set. Each optional asset (body, call to action, icon, price, store, rating,
     * advertiser) is either filled and made visible, or hidden when the ad returns null for it.
     * Missing text assets use INVISIBLE, so they keep their layout space. A missing icon uses
     * GONE, so its space collapses.
     */
    public final void populateAdView(UnifiedAd nativeAd,
                                UnifiedNativeAdView adView) {

        // Set the media view.
        adView.setMediaView(adView.findViewById(R.id.ad_media));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        // Missing optional assets are hidden.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        // Casts to the concrete UnifiedAdImpl to reach its icon drawable; any other UnifiedAd
        // implementation would throw ClassCastException here.
        UnifiedAdImpl adImpl = (UnifiedAdImpl) nativeAd;
        if (adImpl.icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    adImpl.icon.drawable);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Bind the populated view to this native ad.
        adView.setNativeAd(nativeAd);

        // Playback callbacks are registered only when the ad has video content; the onVideoEnd
        // override only defers to the default behaviour.
        AdVideoController vc = nativeAd.getVideoController();

        if (vc.hasVideoContent()) {

            // Register callbacks for the video lifecycle.
            vc.setPlaybackCallbacks(new AdVideoController.PlaybackCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
        }
    }

    /**
     * Sends a GET request with request_for=details and app_package set to this app's package name.
     * The response is expected to be a JSON object whose keys are the strings "0", "1", …, each
     * holding app_icon, app_name and app_package. The loop uses obj.length() as the key count, so
     * the keys must be contiguous from "0". For example, three entries need keys "0", "1" and "2".
     */
    public void getappdetails() {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("request_for", "details");
        params.put("app_package", getPackageName());
        client.get("http://apps.example/api.php?", params, new JsonHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable t, JSONObject res) {
                super.onFailure(statusCode, headers, t, res);
                // Any failed request or failed JSON response only shows a long "Failed" toast; the
                // grid is left untouched.
                Toast.makeText(getApplicationContext(), "Failed", Toast.LENGTH_LONG).show();

            }

            @Override
            public void onStart() {
                // called before request is started
                super.onStart();

            }


            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject obj) {
                // Logs the whole response at error level before it is parsed.
                Log.e("Response", obj.toString());
                // A JSONException for one key is printed, and the loop carries on with the next
                // key.
                for (int l = 0; l < obj.length(); l++) {

                    try {

                        iconUrls.add(obj.getJSONObject(String.valueOf(l)).getString("app_icon"));
                        appNames.add(obj.getJSONObject(String.valueOf(l)).getString("app_name"));
                        appPackages.add(obj.getJSONObject(String.valueOf(l)).getString("app_package"));

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // The adapter receives only icons and names; packages stay in appPackages for the
                // click handler.
                appGridView.setAdapter(new AppGridAdapter(Saxx_BackActivity.this, iconUrls, appNames));
                appGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // Appends the package at the clicked position to the store's details URL.
                        // For example, tapping the third cell (i = 2) uses appPackages.get(2).
                        playStoreUrl = "https://play.google.com/store/apps/details?id=" + appPackages.get(i);

                        Intent appIntent = new Intent(Intent.ACTION_VIEW);
                        appIntent.setData(Uri.parse(playStoreUrl));
                        // An ACTION_VIEW intent for that URI lets the system choose which app
                        // handles the store page.
                        startActivity(appIntent);

                    }
                });


            }
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so Back never closes this screen directly. Each press
        // inflates and shows a new sheet.
        final BottomSheetDialog iOSStyleExitDialog = new BottomSheetDialog(this, R.style.SheetDialog);
        View bottomSheet = getLayoutInflater().inflate(R.layout.saxx_bottom_dialog, null);
        iOSStyleExitDialog.setContentView(bottomSheet);
        // Non-cancelable, so the sheet can only be left through one of its two image buttons.
        iOSStyleExitDialog.setCancelable(false);
        iOSStyleExitDialog.show();

        ImageView exit_yes = bottomSheet.findViewById(R.id.exit_yes);
        ImageView exit_no = bottomSheet.findViewById(R.id.exit_no);

        exit_yes.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                // The "yes" image starts Saxx_AfterSplash and does not dismiss the sheet or finish
                // this activity.
                Intent appIntent = new Intent(getApplicationContext(), Saxx_AfterSplash.class);
                startActivity(appIntent);
            }
        });

        exit_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "no" image opens the native-ad exit dialog and also shows a StartApp ad,
                // both in the same click.
                showExitAd(Saxx_BackActivity.this);
                StartAppAd.showAd(getApplicationContext());
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.saxx_activity_back);
        appGridView = findViewById(R.id.gridView);
        // The lists must exist before getappdetails runs, because its success handler appends to
        // them.
        iconUrls = new ArrayList<String>();
        appNames = new ArrayList<String>();
        appPackages = new ArrayList<String>();
        // Both preference reads default to null when the key is absent.
        adStatus = PrefManager.getString(Saxx_BackActivity.this, "Ad_Status", null);
        adNativeId = PrefManager.getString(Saxx_BackActivity.this, "Ad_Native_id", null);
        // isInternetOn is checked first, so the adStatus comparison runs only when the device is
        // online.
        if (AdsManager.isInternetOn(getApplicationContext()) && adStatus.equals("1")) {
            getappdetails();
        }
    }
}
