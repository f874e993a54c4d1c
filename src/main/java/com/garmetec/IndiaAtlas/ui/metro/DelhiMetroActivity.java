/*
 * Shows Delhi metro line maps in a zoomable view and lets the user share, save or print the one on
 * screen. onCreate loads the all-lines map through setData. Each line button goes through
 * onViewClicked, either to setData or, for the gray line, to a local decode. Whichever map arrives
 * is kept in bitmap, the one field that share, save and print read. Share and save set type, then
 * pass through hasStoragePermission, which runs checkType at once or after
 * onRequestPermissionsResult; both actions end in saveAndGetImageurl, which returns a file path or
 * "".
 */
package com.garmetec.IndiaAtlas.ui.metro;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.print.PrintHelper;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.garmetec.IndiaAtlas.BaseActivity;
import com.garmetec.IndiaAtlas.R;
import com.garmetec.IndiaAtlas.utils.MapId;
import com.garmetec.IndiaAtlas.utils.Utils;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import java.io.File;
import java.io.FileOutputStream;

public class DelhiMetroActivity extends BaseActivity {

    Toolbar toolbar;
    Button btnAllMetro;
    Button btnBlueLine;
    Button btnYellowLine;
    Button btnRedLine;
    Button btnMagentaLine;
    Button btnGreenLine;
    Button btnPinkLine;
    Button bntOrangeLine;
    Button btnVioletLine;
    Button btnPhase4;
    Button btnAquaLine;
    Button btnGrayLine;
    ImageViewTouch ivMap;
    HorizontalScrollView hsvMetro;
    TextView tvIndicator;
    ProgressBar pbImageLoading;


    private String mapName;
    private String selectedImage;
    private Bitmap bitmap;
    /**
     * Read only by checkType, which acts on SHARE and SAVE alone, so the default 0 runs nothing if
     * the grant callback fires before any menu choice.
     */
    private int type = 0;
    private final int SHARE = 1;
    private final int SAVE = 2;
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult; results
     * with any other code are ignored there.
     */
    private final int STORAGE_PERMISSION = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delhi_metro);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // window, and must precede setSupportActionBar, which needs toolbar already assigned.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            // Placeholder title: setToolbarTitle below replaces it with the intent's map name, and
            // setData replaces that again with the line title when the network is up.
            ab.setTitle(getString(R.string.app_name));
        }

        showOrHideProgress(false);

        Intent intent = getIntent();
        if (intent != null) {
            mapName = intent.getStringExtra("MAP_NAME");
            setToolbarTitle(mapName);

            // No line button has been pressed yet, so selectedImage is still null and the first
            // Glide result is always accepted. Without network, setData finishes the activity
            // right here during creation.
            setData(getString(R.string.all_metro_image), getString(R.string.all_metro), ContextCompat.getColor(this, R.color.all_line));
        }
    }

    private void setBitmap(Bitmap bitmap) {
        // The true flag resets zoom and pan so the whole map fits the view again.
        ivMap.setImageBitmapReset(bitmap, true);
    }

    private void setToolbarTitle(String mapName) {
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setTitle(mapName);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.metro_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.share_state:
                // Redisplays the stored bitmap with the zoom reset before the file is written.
                setBitmap(bitmap);
                // Set type before asking for permission.
                type = SHARE;
                hasStoragePermission();
                break;
            case R.id.save_state:
                setBitmap(bitmap);
                type = SAVE;
                hasStoragePermission();
                break;
            case R.id.print_state:
                // Prints the stored bitmap with mapName from the intent as the job name, not the
                // line title the toolbar may now show.
                new PrintHelper(this).printBitmap(mapName, bitmap);
                break;
            case android.R.id.home:
                onBackPressed();
                break;
        }
        // Returning true marks every item as handled, including ids not listed in the switch.
        return true;
    }

    /**
     * If permission is already granted, the pending action runs at once. Otherwise a request is
     * made; when a rationale is due, the reason is shown first.
     */
    private void hasStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSION);
            } else {
                Toast.makeText(DelhiMetroActivity.this, "We Need your permission to share/save image.", Toast.LENGTH_SHORT).show();
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSION);
            }

        } else {
            checkType();
        }
    }

    /**
     * Runs the pending action stored in type. It is reached from both the already-granted path and
     * the grant callback, which is why type must be set before the permission check.
     */
    private void checkType() {
        switch (type) {
            case SAVE:
                saveImage();
                break;
            case SHARE:
                shareImage();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case STORAGE_PERMISSION:
                // Only one permission is requested, so only the first result is read; an empty
                // array, as after a cancelled request, counts as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkType();
                } else {
                    Toast.makeText(DelhiMetroActivity.this, "We Need your permission to share/save image.", Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }

    private void saveImage() {
        // An empty path is the only failure signal saveAndGetImageurl gives.
        if ("".equalsIgnoreCase(saveAndGetImageurl())) {
            Toast.makeText(DelhiMetroActivity.this, "Image not saved.", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(DelhiMetroActivity.this, "Image saved.", Toast.LENGTH_SHORT).show();
        }
    }


    private void shareImage() {
        String imageurl = saveAndGetImageurl();
        if (!"".equalsIgnoreCase(imageurl)) {
            File imagefile = new File(imageurl);
            Intent share = new Intent(Intent.ACTION_SEND);
            // The authority must match a FileProvider declared for this app, or getUriForFile
            // throws; the content URI lets the receiving app read the file without storage access
            // of its own.
            Uri photoURI = FileProvider.getUriForFile(this, getPackageName() + ".utils.fileprovider", imagefile);
            share.setType("image/*");
            share.putExtra(Intent.EXTRA_STREAM, photoURI);
            share.putExtra(Intent.EXTRA_SUBJECT, imagefile.getName());
            // Wrapping in a chooser makes the user pick the receiving app each time.
            startActivity(Intent.createChooser(share, "Share via"));
        } else {
            Toast.makeText(DelhiMetroActivity.this, "Sharing Failed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Writes the watermarked current bitmap as a JPEG at quality 85 to IndiaAtlas in external
     * storage. Names are IndiaMap_<millis>.jpg, so every save or share makes a new file. Returns
     * the absolute path, or "" with no map loaded or if any step throws.
     */
    private String saveAndGetImageurl() {
        String imageInSD = "";
        try {
            File dir = new File(Environment.getExternalStorageDirectory(), "/IndiaAtlas");
            if (!dir.exists()) {
                // mkdir creates only this one directory and its result is not checked; if the
                // directory is still missing, the FileOutputStream below throws and the method
                // returns "".
                dir.mkdir();
            }
            String fileName = "IndiaMap_" + System.currentTimeMillis() + ".jpg";
            File imageFile = new File(dir, fileName);
            FileOutputStream fos = new FileOutputStream(imageFile);
            // The file is already open at this point, so a null watermark result skips compress
            // and leaves a zero-length file behind until the check below.
            Bitmap waterMark = Utils.addWatermark(bitmap, this);
            if (waterMark != null) {
                waterMark.compress(Bitmap.CompressFormat.JPEG, 85, fos);
            }
            // The stream is flushed and closed before the path is handed out, so the file is
            // complete when another app reads it.
            fos.flush();
            fos.close();
            // With no map loaded yet there is nothing to write, so the empty file goes.
            if (waterMark != null)
                imageInSD = imageFile.getAbsolutePath();
            else
                imageFile.delete();
        } catch (Exception e) {
            // Any failure, such as denied storage or a full disk, is only printed, and the method
            // falls through to return "".
            System.out.println(e.toString());
        }
        return imageInSD;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_all_metro:
                // Each case stores its URL in selectedImage before calling setData, so the Glide
                // callbacks can tell whether their URL is still the selected one.
                selectedImage = getString(R.string.all_metro_image);
                setData(selectedImage, getString(R.string.all_metro), ContextCompat.getColor(this, R.color.all_line));
                break;
            case R.id.btn_blue_line:
                selectedImage = getString(R.string.blue_line_image);
                setData(selectedImage, getString(R.string.blue_line), ContextCompat.getColor(this, R.color.blue_line));
                break;
            case R.id.btn_yellow_line:
                selectedImage = getString(R.string.yellow_line_image);
                setData(selectedImage, getString(R.string.yellow_line), ContextCompat.getColor(this, R.color.yellow_line));
                break;
            case R.id.btn_red_line:
                selectedImage = getString(R.string.red_line_image);
                setData(selectedImage, getString(R.string.red_line), ContextCompat.getColor(this, R.color.red_line));
                break;
            case R.id.btn_magenta_line:
                selectedImage = getString(R.string.magenta_line_image);
                setData(selectedImage, getString(R.string.magenta_line), ContextCompat.getColor(this, R.color.magentta_line));
                break;
            case R.id.btn_green_line:
                selectedImage = getString(R.string.green_line_image);
                setData(selectedImage, getString(R.string.green_line), ContextCompat.getColor(this, R.color.green_line));
                break;
            case R.id.btn_pink_line:
                selectedImage = getString(R.string.pink_line_image);
                setData(selectedImage, getString(R.string.pink_line), ContextCompat.getColor(this, R.color.pink_line));
                break;
            case R.id.bnt_orange_line:
                selectedImage = getString(R.string.orange_line_image);
                setData(selectedImage, getString(R.string.orange_line), ContextCompat.getColor(this, R.color.orange_line));
                break;
            case R.id.btn_violet_line:
                selectedImage = getString(R.string.violet_line_image);
                setData(selectedImage, getString(R.string.violet_line), ContextCompat.getColor(this, R.color.violet_line));
                break;
            case R.id.btn_phase_4:
                selectedImage = getString(R.string.phase_4_line_image);
                setData(selectedImage, getString(R.string.phase_4_line), ContextCompat.getColor(this, R.color.phase_4_line));
                break;
            case R.id.btn_aqua_line:
                selectedImage = getString(R.string.aqua_line_image);
                setData(selectedImage, getString(R.string.aqua_line), ContextCompat.getColor(this, R.color.aqua_line));
                break;
            case R.id.btn_gray_line:
                // gray line map is bundled as a local resource instead of loaded by url
                selectedImage = getString(R.string.gray_line);
                // MapId.getId turns the gray line name into the resource id decoded below.
                int mapID_gray = MapId.getId(getString(R.string.gray_line));
                // Replacing bitmap here is what makes share and save use the gray map. The decode
                // runs on the main thread, and a line still loading by URL is no longer shown.
                showOrHideProgress(false);
                bitmap = BitmapFactory.decodeResource(getResources(), mapID_gray);
                setToolbarTitle(getResources().getString(R.string.gray_line));
                setBitmap(bitmap);
                tvIndicator.setText(getResources().getString(R.string.gray_line));
                tvIndicator.setTextColor(getResources().getColor(R.color.gray_line));
                break;
        }
    }

    /**
     * Updates the indicator and toolbar at once, but bitmap is only replaced when Glide delivers.
     * Share or save before then still uses the previous map. A result for a line no longer
     * selected is dropped. An empty URL keeps the current map. No network closes the activity.
     */
    private void setData(String url, String title, int color) {
        if (!url.isEmpty()) {
            if (Utils.isNetworkAvailable(this)) {
                tvIndicator.setText(title);
                tvIndicator.setTextColor(color);
                // The bar stays visible until the callback for this same URL hides it; a callback
                // dropped by the selection check leaves that to the newer load.
                showOrHideProgress(true);

                setToolbarTitle(title);
                Glide.with(this)
                        .asBitmap()
                        .load(url)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // Drops results for a URL other than selectedImage. Example: tap
                                // blue, then yellow before blue arrives; blue's callback sees the
                                // yellow URL and returns, so bitmap and the view wait for yellow.
                                // While selectedImage is null, as during the first load from
                                // onCreate, every result is accepted.
                                if (selectedImage != null && !selectedImage.equals(url)) return;
                                bitmap = resource;
                                setBitmap(bitmap);
                                showOrHideProgress(false);
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                // Same check, so a stale failure neither hides the progress of a
                                // newer load nor shows a toast for a map no longer selected.
                                if (selectedImage != null && !selectedImage.equals(url)) return;
                                showOrHideProgress(false);
                                Toast.makeText(DelhiMetroActivity.this, "Image not loaded.", Toast.LENGTH_SHORT).show();
                            }
                        });
            } else {
                Toast.makeText(this, "No Internet", Toast.LENGTH_SHORT).show();
                finish();
            }
        } else {
            Toast.makeText(this, "Data not available", Toast.LENGTH_SHORT).show();

        }
    }

    private void showOrHideProgress(boolean showOrHide) {
        if (showOrHide) {
            pbImageLoading.setVisibility(View.VISIBLE);
        } else {
            // GONE also frees the space the bar took in the layout, not only hides it.
            pbImageLoading.setVisibility(View.GONE);
        }
    }
}
