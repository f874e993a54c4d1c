/*
 * Shows one bundled map picked by the MAP_NAME extra, with zoom, share, save and print. For the
 * political and outline maps it also opens the region under a tap. setData decodes the image into
 * bitmap, which the menu actions and tap highlighting reuse. Share and save go through a storage
 * permission check; type holds the pending action across the permission dialog, and both write a
 * watermarked JPEG via saveAndGetImageurl. A tap is mapped to bitmap coordinates and tested
 * against the polygons from setMapCLick. A hit is shaded, looked up in the database, and passed to
 * goToDetails.
 */
package com.garmetec.IndiaAtlas.ui.india;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.print.PrintHelper;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garmetec.IndiaAtlas.BaseActivity;
import com.garmetec.IndiaAtlas.R;
import com.garmetec.IndiaAtlas.helper.IndiaAtlastDBhelper;
import com.garmetec.IndiaAtlas.model.StateMapUrl;
import com.garmetec.IndiaAtlas.ui.ImageLoaderActivity;
import com.garmetec.IndiaAtlas.ui.Polygon;
import com.garmetec.IndiaAtlas.ui.state.StateDetailsActivity;
import com.garmetec.IndiaAtlas.utils.MapId;
import com.garmetec.IndiaAtlas.utils.Utils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import java.io.File;
import java.io.FileOutputStream;

public class IndiaMapActivity extends BaseActivity implements ImageViewTouch.OnClick {

    @BindView(R.id.iv_map)
    ImageViewTouch ivMap;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Selects both the image and whether taps are handled.
     */
    private String mapName;
    /**
     * The decoded original. It is never replaced by the shaded copy, so share, save and print
     * export an unshaded map.
     */
    private Bitmap bitmap;
    /**
     * Stays 0 until a share or save item is chosen.
     */
    private int type = 0;
    private final int SHARE = 1;
    private final int SAVE = 2;
    private final int STORAGE_PERMISSION = 101;
    /**
     * null for any map other than the two tappable ones, and onSingleClick then does nothing.
     */
    private Polygon[] poly;
    private IndiaAtlastDBhelper indiaAtlastDBhelper;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_india_map);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar!=null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getString(R.string.app_name));
        }
        // Makes mInterstitialAd non-null before onBackPressed can use it.
        initInterstialAds();
        Intent intent = getIntent();
        if (intent!=null){
            mapName = intent.getStringExtra("MAP_NAME");
          setData(mapName);
        }
        // The helper must exist before setMapCLick, which reads polygons through it.
        indiaAtlastDBhelper =new IndiaAtlastDBhelper(this);
        setMapCLick();
    }

    private void setMapCLick() {
        // Only these two names enable taps (case-insensitive). Any other map leaves poly null.
        if ("Political Map".equalsIgnoreCase(mapName)){
            ivMap.setClickListener(this);
            poly = indiaAtlastDBhelper.getMapCoordinate();
        }else if ("Outline Map".equalsIgnoreCase(mapName)){
            ivMap.setClickListener(this);
            poly = indiaAtlastDBhelper.getOutlineMapCoordinate();
        }
    }

    private void showInterstitial() {
        if (mInterstitialAd.isLoaded()  ) {
            mInterstitialAd.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
    }
    @Override
    public void onResume(){
        super.onResume();
        // Re-registers on return from a details screen, undoing the setClickListener(null) in
        // onSingleClick.
        ivMap.setClickListener(this);
    }
    private void initInterstialAds() {
        MobileAds.initialize(this, getString(R.string.add_app_id));
        // Create an InterstitialAd object.
        mInterstitialAd = new InterstitialAd(this);
// Set the ad unit ID.
        mInterstitialAd.setAdUnitId(getString(R.string.interstial2));

        mInterstitialAd.loadAd( new AdRequest.Builder().build());
    }
    private void setData(String mapName) {
        // For a null or empty name, bitmap stays null and only a toast is shown.
        if (mapName!=null && !mapName.equalsIgnoreCase("")){
            // MapId turns the map name into the drawable resource to decode.
            int id =MapId.getId(mapName);
            bitmap = BitmapFactory.decodeResource(getResources(),id);
            setToolbarTitle(mapName);
           ivMap.setImageBitmapReset(bitmap,true);
        }else {
            Toast.makeText(this, "Data not available", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.india_map, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

            case R.id.share_state:
                // type records which action to run once storage permission is granted.
                type = SHARE;
                hasStoragePermission();
                return true;


            case R.id.save_state:
                type = SAVE;
                hasStoragePermission();
                return true;

            case R.id.print_state:
                // Printing uses the unwatermarked original with mapName as the job name, and needs
                // no storage permission.
                new PrintHelper(this).printBitmap(mapName, bitmap);
                return true;


        }
        // Every item returns true, handled or not.
        return true;
    }

    private void setToolbarTitle(String  title){
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);

        }
    }

    private void hasStoragePermission() {
        // If the permission is already granted, the pending action runs at once. Otherwise the
        // answer arrives in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // After a denial the reason is shown before asking again.
                Toast.makeText(this, "We Need your permission to share/save image.", Toast.LENGTH_SHORT).show();
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        STORAGE_PERMISSION);
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        STORAGE_PERMISSION);
            }
        } else {
            checkType();
        }
    }

    private void checkType() {
        // A type of 0 matches neither case and does nothing.
        switch (type) {
            case SHARE:
                shareImage();
                break;
            case SAVE:
                saveImage();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case STORAGE_PERMISSION: {
                // An empty result array, as when the dialog is cancelled, is treated as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkType();
                } else {
                    Toast.makeText(this, "We Need your permission to share/save image.", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }

    private void saveImage() {
        String url = saveAndGetImageurl();
        // An empty string is the failure signal from saveAndGetImageurl.
        if ("".equalsIgnoreCase(url)) {
            Toast.makeText(this, "Image not saved.", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "Image saved.", Toast.LENGTH_SHORT).show();

        }
    }

    private void shareImage() {
        String url = saveAndGetImageurl();
        if (!"".equalsIgnoreCase(url)) {
            File mediaFile = new File(url);

            Intent shareIntent = new Intent(Intent.ACTION_SEND);

            // The file is exposed as a content Uri whose authority is the package name plus
            // ".utils.fileprovider", and that Uri goes in EXTRA_STREAM.
            Uri fileUri = FileProvider.getUriForFile(this, getPackageName() + ".utils.fileprovider", mediaFile);
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, mediaFile.getName());
            // The chooser lets the user pick the receiving app each time.
            startActivity(Intent.createChooser(shareIntent, "Share via"));
        } else {
            Toast.makeText(this, "Sharing Failed", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Writes the watermarked map as a JPEG at quality 85 into an IndiaAtlas folder on external
     * storage. It returns the absolute path, or "" on any exception. The millisecond timestamp in
     * the name keeps each save from overwriting the last. If the watermark is null, the empty file
     * is deleted and "" returned.
     */
    private String saveAndGetImageurl() {
        try {
            File filePath = new File(Environment.getExternalStorageDirectory(), "/IndiaAtlas");
            if (!filePath.exists()) {
                // The result of mkdir is not checked; if the folder is missing, opening the stream
                // throws, and "" is returned.
                filePath.mkdir();
            }
            String file = "IndiaMap_" + System.currentTimeMillis() + ".jpg";
            File f = new File(filePath, file);
            FileOutputStream fos = new FileOutputStream(f);
            Bitmap watermarked = Utils.addWatermark(bitmap, this);
            if (watermarked != null) {
                watermarked.compress(Bitmap.CompressFormat.JPEG, 85, fos);
            }
            fos.flush();
            // The stream is closed before the null check, so the empty file can be deleted.
            fos.close();
            if (watermarked == null) {
                f.delete();
                return "";
            }
            return f.getAbsolutePath();
        } catch (Exception e) {
            System.out.println(e.toString());
            return "";
        }
    }

    @Override
    public void onBackPressed() {
        // The ad is shown before super.onBackPressed finishes the activity.
        showInterstitial();
        super.onBackPressed();
    }


    @Override
    public void onSingleClick(MotionEvent e) {
        if (poly!=null) {
            float[] f = new float[9];
            Matrix m = ivMap.getImageMatrix();
            m.getValues(f);
            // map the touch point back to bitmap coordinates
            float x1 = (e.getX() / f[Matrix.MSCALE_X])-(f[Matrix.MTRANS_X]/f[Matrix.MSCALE_X]);
            float y1 = (e.getY() / f[Matrix.MSCALE_Y])-(f[Matrix.MTRANS_Y]/f[Matrix.MSCALE_Y]);
            System.out.println("x : " + x1 + ", y : " + y1);
            for (int i = 0; i < poly.length ; i++) {
                // break runs only after a successful lookup. After a failed one, later polygons
                // are still tested, and another hit can start the same steps.
                if (poly[i].contains((int) x1, (int) y1)) {
                    // Any exception during highlighting or lookup is printed, and taps count again.
                    try {
                        // Taps are ignored from here until onResume, or a tap that opens nothing,
                        // registers the listener again, so a double tap cannot open two screens.
                        ivMap.setClickListener(null);

                        int X[] = poly[i].getXArray();
                        int Y[] = poly[i].getYArray();
                        // The shading goes into an RGB_565 copy; bitmap keeps the clean map for
                        // later taps and exports.
                        Bitmap mutableBitmap = Bitmap.createBitmap(bitmap.getWidth(),
                                bitmap.getHeight(), Bitmap.Config.RGB_565);
                        Canvas canvas = new Canvas(mutableBitmap);
                        canvas.drawBitmap(bitmap, 0, 0, null);

                        Paint paint = new Paint();
                        // The path is drawn twice. First comes a translucent black fill (alpha 100
                        // of 255), then an opaque blue outline 2 pixels wide.
                        paint.setARGB(100, 0, 0, 0);
                        paint.setAntiAlias(true);
                        paint.setStyle(Paint.Style.FILL);
                        paint.setStrokeWidth(2);
                        paint.setStrokeJoin(Paint.Join.ROUND);
                        Path path = new Path();
                        path.reset();
                        // X[0] needs at least one vertex. The loop from 0 starts with a
                        // zero-length segment to the same point.
                        path.moveTo(X[0], Y[0]);

                        for (int j = 0; j < X.length; j++) {
                            path.lineTo(X[j], Y[j]);
                        }
                        path.close();
                        canvas.drawPath(path, paint);
                        paint.setARGB(255, 20, 145, 209);
                        paint.setStyle(Paint.Style.STROKE);
                        canvas.drawPath(path, paint);
                        ivMap.setImageBitmap(mutableBitmap);

                        String st = poly[i].getState();
                        // The region is looked up by the name stored on the hit polygon.
                        StateMapUrl stateMapUrl = indiaAtlastDBhelper.getState(st);
                        if (stateMapUrl!=null){
                        goToDetails(stateMapUrl);
                        // The listener stays cleared until onResume after the details screen
                        // closes.
                        break;
                       }else {
                            Toast.makeText(this, "Data not found", Toast.LENGTH_SHORT).show();
                            // Nothing opened, so taps are enabled again at once.
                            ivMap.setClickListener(this);
                        }
                    }catch (Exception ex){System.out.println(ex.toString()); ivMap.setClickListener(this);}
                }
            }
        }
    }

    private void goToDetails(StateMapUrl stateMapUrl) {
        Intent intent ;
            // getType is compared case-insensitively. Only "state" opens the details screen, and
            // any other type opens ImageLoaderActivity. A null type throws here, and the exception
            // lands in onSingleClick's catch, which re-enables taps.
            if (stateMapUrl.getType().equalsIgnoreCase("state")) {
                intent = new Intent(this, StateDetailsActivity.class);
            } else {
                intent = new Intent(this, ImageLoaderActivity.class);
            }
            intent.putExtra("STATE_DATA", stateMapUrl);
            // POLYTYPE carries the region name alongside the full record.
            intent.putExtra("POLYTYPE", stateMapUrl.getStateName());
            // This activity is not finished, so back returns to the map.
            startActivity(intent);

    }

    @Override
    public void onDoubleClick(MotionEvent e) {

    }

    @Override
    public void getPinchZoom(float distance) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
