/*
 * Shows a downloaded map image for one region with zoom, and opens the region under a tap. The
 * StateMapUrl in the STATE_DATA extra drives setData, which loads the region's polygons from
 * IndiaAtlastDBhelper and fetches the image with Glide. onSingleClick acts only once both poly and
 * bitmap are set. A tap is mapped from screen to bitmap coordinates and tested against each
 * polygon; the hit one is shaded and outlined, and goToDetails either reloads this screen with
 * that region or opens StateDetailsActivity. Leaving by back or up first tries to show an
 * interstitial ad.
 */
package com.garmetec.IndiaAtlas.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.garmetec.IndiaAtlas.BaseActivity;
import com.garmetec.IndiaAtlas.R;
import com.garmetec.IndiaAtlas.helper.IndiaAtlastDBhelper;
import com.garmetec.IndiaAtlas.model.StateMapUrl;
import com.garmetec.IndiaAtlas.ui.state.StateDetailsActivity;
import com.garmetec.IndiaAtlas.utils.Utils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

/**
 * ImageViewTouch.OnClick delivers the single-tap, double-tap and pinch callbacks below once
 * setClickListener(this) has been called.
 */
public class ImageLoaderActivity extends BaseActivity implements ImageViewTouch.OnClick {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.image)
    ImageViewTouch image;
    @BindView(R.id.pb_image_loading)
    ProgressBar pbImageLoading;
    @BindView(R.id.cl_parent)
    CoordinatorLayout clParent;
    /**
     * The region on screen; onSingleClick replaces it with the tapped region's record before
     * goToDetails.
     */
    private StateMapUrl stateMapUrl;
    /**
     * The unshaded downloaded image. Highlighting draws into a copy, so each tap starts from a
     * clean map instead of stacking shading.
     */
    private Bitmap bitmap;
    /**
     * The region's polygons, in bitmap pixel coordinates, as returned by getStateCoordinate for
     * the region name.
     */
    private Polygon[] poly;
    private IndiaAtlastDBhelper indiaAtlastDBhelper;
    private int type = 0;
    private final int SHARE = 1;
    private final int SAVE = 2;
    private final int STORAGE_PERMISSION = 101;
    /**
     * Created in onCreate, so it is non-null whenever onBackPressed reaches showInterstitial.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_loader);
        ButterKnife.bind(this);
        initInterstialAds();
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar!=null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getString(R.string.app_name));
        }
        indiaAtlastDBhelper =new IndiaAtlastDBhelper(this);
        // Hidden at first; setData shows it only when a download actually starts.
        showOrHideProgress(false);
        if (getIntent()!=null){
            // If the extra is missing, the cast yields null. With a network, setData then hides
            // the progress and shows "Data not availabe".
            stateMapUrl = (StateMapUrl) getIntent().getSerializableExtra("STATE_DATA");
            setData(stateMapUrl);
        }
        // onResume registers the same listener again.
        image.setClickListener(this);
    }

    private void setImage(Bitmap bitmap) {
        // Used only for a freshly downloaded image; the shaded copy in onSingleClick goes through
        // setImageBitmap instead.
        image.setImageBitmapReset(bitmap,true);
    }
    private void showInterstitial() {
        // If the ad has not finished loading, only a log line is written, and the back navigation
        // still goes ahead.
        if (mInterstitialAd.isLoaded()  ) {
            mInterstitialAd.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
    }

    private void initInterstialAds() {
        MobileAds.initialize(this, getString(R.string.add_app_id));
        // Create an InterstitialAd object.
        mInterstitialAd = new InterstitialAd(this);
// Set the ad unit ID.
        mInterstitialAd.setAdUnitId(getString(R.string.interstial1));

        mInterstitialAd.loadAd( new AdRequest.Builder().build());
    }
    /**
     * There are three outcomes. With no network it shows a toast and closes the screen. With a
     * network but no region, it hides the progress and shows a toast. Otherwise it loads the
     * polygons and starts the image download.
     */
    private void setData(StateMapUrl stateMapUrl) {
        if (Utils.isNetworkAvailable(this)){
            if (stateMapUrl!=null){
            showOrHideProgress(true);
            setToolbarTitle(stateMapUrl.getStateName());
            // The polygons are read at once, before the image arrives. onSingleClick still waits,
            // because it also needs bitmap.
            poly = indiaAtlastDBhelper.getStateCoordinate(stateMapUrl.getStateName());
            // Glide returns the bitmap asynchronously. Until it arrives, bitmap stays null, the
            // progress bar stays visible and taps are ignored.
            bitmap = null;
            Glide.with(this).asBitmap().load(stateMapUrl.getImageUrl()).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    // bitmap is set before the image is shown, so taps work as soon as the map is
                    // visible.
                    bitmap = resource;
                    setImage(bitmap);
                    showOrHideProgress(false);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    // On failure bitmap stays null, so taps on the image still on screen do
                    // nothing.
                    showOrHideProgress(false);
                    Toast.makeText(ImageLoaderActivity.this, "Image not loaded.", Toast.LENGTH_SHORT).show();
                }
            });
        }else {
                showOrHideProgress(false);
                Toast.makeText(this, "Data not availabe", Toast.LENGTH_SHORT).show();
            }
    }else {
            Toast.makeText(this, "No Internet", Toast.LENGTH_SHORT).show();
            // When reached through goToDetails, this also closes the map the user was on.
            finish();
    }
    }

    private void setToolbarTitle(String  title){
        ActionBar actionBar = getSupportActionBar();
        if (actionBar!=null) {
            actionBar.setTitle(title);
        }
    }

    private void showOrHideProgress(boolean isProgress) {
        if (isProgress){
            pbImageLoading.setVisibility(View.VISIBLE);
        }else {
            pbImageLoading.setVisibility(View.GONE);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only home has an action; every item, handled or not, returns true.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // The ad is shown before super.onBackPressed finishes the activity.
        showInterstitial();
        super.onBackPressed();
    }
    @Override
    public void onResume(){
        super.onResume();
        image.setClickListener(this);
    }
    @Override
    public void onSingleClick(MotionEvent e) {
        // poly alone is not enough: while a new image downloads, poly already holds the new
        // region's polygons.
        if (poly!=null && bitmap != null) {
            float[] f = new float[9];
            Matrix m = image.getImageMatrix();
            m.getValues(f);
            // map the touch point back to bitmap coordinates
            float x1 = (e.getX() / f[Matrix.MSCALE_X])-(f[Matrix.MTRANS_X]/f[Matrix.MSCALE_X]);
            float y1 = (e.getY() / f[Matrix.MSCALE_Y])-(f[Matrix.MTRANS_Y]/f[Matrix.MSCALE_Y]);
            System.out.println("x : " + x1 + ", y : " + y1);
            // The loop stops at the first hit, as navigating may replace poly and bitmap.
            for (int i = 0; i < poly.length ; i++) {
                // The bitmap coordinates are truncated to int for the polygon test.
                if (poly[i].contains((int) x1, (int) y1)) {
                    int X[] = poly[i].getXArray();
                    int Y[] = poly[i].getYArray();
                    // The copy is RGB_565, so it has no alpha channel; the original bitmap is left
                    // untouched.
                    Bitmap mutableBitmap = Bitmap.createBitmap(bitmap.getWidth(),
                            bitmap.getHeight(), Bitmap.Config.RGB_565);
                    Canvas canvas = new Canvas(mutableBitmap);
                    canvas.drawBitmap(bitmap, 0, 0, null);

                    Paint paint = new Paint();
                    // The path is drawn twice. First comes a translucent black fill (alpha 100 of
                    // 255), then an opaque blue outline 2 pixels wide.
                    paint.setARGB(100, 0, 0, 0);
                    paint.setAntiAlias(true);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setStrokeWidth(2);
                    paint.setStrokeJoin(Paint.Join.ROUND);
                    Path path = new Path();
                    path.reset();
                    // X[0] needs at least one vertex. Because the loop starts at 0, its first
                    // lineTo goes to the point just moved to.
                    path.moveTo(X[0], Y[0]);

                    for (int j = 0; j < X.length; j++) {
                        path.lineTo(X[j], Y[j]);
                    }
                    path.close();
                    canvas.drawPath(path, paint);
                    paint.setARGB(255, 20, 145, 209);
                    paint.setStyle(Paint.Style.STROKE);
                    canvas.drawPath(path, paint);
                    // Only the view gets the shaded copy; the bitmap field keeps the original.
                    image.setImageBitmap(mutableBitmap);

                    String st = poly[i].getState();
                    // The region is looked up by the name stored on the hit polygon.
                    stateMapUrl = indiaAtlastDBhelper.getState(st);
                    goToDetails(stateMapUrl);
                    break;
                }
            }
        }
    }

    @Override
    public void onDoubleClick(MotionEvent e) {

    }

    /**
     * If the record is non-null and its type is anything other than "state" (case-insensitive),
     * the same screen reloads with it via setData. Example: "district" reloads here. Otherwise, as
     * for "State" or a null type, StateDetailsActivity opens and this screen finishes, so back
     * skips it.
     */
    private void goToDetails(StateMapUrl stateMapUrl) {
        if (stateMapUrl!=null && stateMapUrl.getType()!=null && !stateMapUrl.getType().equalsIgnoreCase("state")  ) {
            setData(stateMapUrl);

        }else {
            Intent intent = new Intent(this, StateDetailsActivity.class);
            intent.putExtra("STATE_DATA",stateMapUrl);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void getPinchZoom(float distance) {

    }




}
