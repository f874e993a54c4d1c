/*
 * Displays a state map taken from a StateMapUrl passed in the intent under "STATE_DATA" in a
 * zoomable view, and turns single taps into navigation. It does this by testing each tap against
 * region polygons loaded from IndiaAtlastDBhelper. A hit region is shaded, then either loaded in
 * place as a nested state map or opened in ImageLoaderActivity. The menu saves, shares, prints,
 * bookmarks or lists details. Save and share first pass a storage-permission check, and the type
 * field holds the pending action until the grant arrives.
 */
package com.garmetec.IndiaAtlas.ui.state;

import android.Manifest;
import android.app.Dialog;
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
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.garmetec.IndiaAtlas.BaseActivity;
import com.garmetec.IndiaAtlas.R;
import com.garmetec.IndiaAtlas.helper.BookmarkDbHelper;
import com.garmetec.IndiaAtlas.helper.IndiaAtlastDBhelper;
import com.garmetec.IndiaAtlas.model.BookMarkModel;
import com.garmetec.IndiaAtlas.model.StateMapUrl;
import com.garmetec.IndiaAtlas.ui.ImageLoaderActivity;
import com.garmetec.IndiaAtlas.ui.Polygon;
import com.garmetec.IndiaAtlas.utils.MapId;
import com.garmetec.IndiaAtlas.utils.Utils;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public class StateDetailsActivity extends BaseActivity implements ImageViewTouch.OnClick {

    /**
     * Filled by StateDetailsActivity_ViewBinding during ButterKnife.bind, so these must stay
     * non-private, and they are null until onCreate binds them.
     */
    Toolbar toolbar;
     ImageViewTouch ivMap;

    private IndiaAtlastDBhelper indiaAtlastDBhelper;
    /**
     * Region outlines compared against taps converted to bitmap coordinates; while null, taps do
     * nothing.
     */
    private Polygon[] poly;
    /**
     * Reassigned by every tap that hits a region, even when the tap opens another activity, so
     * menu actions afterwards use that region's record.
     */
    private StateMapUrl stateMapUrl;
    /**
     * The decoded, unshaded map; save, share, print and the highlight copy all start from it, not
     * from what ivMap currently shows.
     */
    private Bitmap bitmap;
    /**
     * type holds which action waits on the storage permission, because the grant arrives later in
     * onRequestPermissionsResult.
     */
    private final int SHARE = 1, SAVE = 2, STORAGE_PERMISSION = 101;
    /**
     * 0 means no pending action, in which case checkType does nothing.
     */
    private int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_state_details);
        // Has to come before setSupportActionBar, because toolbar is null until binding.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // Placeholder title until setData replaces it with the state name.
            actionBar.setTitle(getString(R.string.app_name));
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so returning from another activity reloads the state from the
        // original intent, resets the zoom and drops any highlight or tapped region.
        indiaAtlastDBhelper = new IndiaAtlastDBhelper(this);
        if (getIntent() != null) {
            stateMapUrl = (StateMapUrl) getIntent().getSerializableExtra("STATE_DATA");
            setData(stateMapUrl);

        }
        ivMap.setClickListener(this);
    }

    /**
     * Everything keys on getStateName. MapId gives the drawable, it is decoded, it is shown with
     * the zoom reset, and the polygons for that name are loaded.
     */
    private void setData(StateMapUrl stateMapUrl) {
        if (stateMapUrl != null) {
            int drawable = MapId.getId(stateMapUrl.getStateName());
            bitmap = BitmapFactory.decodeResource(getResources(), drawable);
            setToolbarTitle(stateMapUrl.getStateName());
            ivMap.setImageBitmapReset(bitmap, true);
            Log.e("DISTRICT NAME", stateMapUrl.getStateName());
            poly = indiaAtlastDBhelper.getStateCoordinate(stateMapUrl.getStateName());
        } else {
            Toast.makeText(this, "Data not availabe", Toast.LENGTH_SHORT).show();
        }

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_detail:
                detailDialog();
                return true;
            case R.id.save_state:
                // type is set before the check because a permission dialog can defer the save to
                // onRequestPermissionsResult.
                type = SAVE;
                hasStoragePermission();
                return true;
            case R.id.bookmark_state:
                // Duplicates are detected by state name alone; a repeat only shows a toast.
                BookmarkDbHelper bookmarkDbHelper = new BookmarkDbHelper(this);
                if (bookmarkDbHelper.isBookmarked(stateMapUrl.getStateName())) {
                    Toast.makeText(this, "Already Bookmarked.", Toast.LENGTH_SHORT).show();
                } else {
                    BookMarkModel bookMarkModel = new BookMarkModel();
                    bookMarkModel.setMapUrl(stateMapUrl.getImageUrl());
                    bookMarkModel.setMapName(stateMapUrl.getStateName());
                    bookMarkModel.setState(stateMapUrl.getHolder());
                    bookMarkModel.setType(stateMapUrl.getType());
                    bookmarkDbHelper.addBookmark(bookMarkModel);
                    Toast.makeText(this, "Bookmark Added.", Toast.LENGTH_SHORT).show();
                }
                return true;
            case R.id.share_state:
                type = SHARE;
                hasStoragePermission();
                return true;
            case R.id.print_state:
                // Prints the plain decoded bitmap under the state name as job name, with neither
                // watermark nor highlight.
                new PrintHelper(this).printBitmap(stateMapUrl.getStateName(), bitmap);
                return true;
        }


        // Unmatched items are also reported as handled.
        return true;
    }

    /**
     * Builds a dialog whose list pairs CustomAdapter's fixed labels with database values for the
     * current state, matched by position.
     */
    private void detailDialog() {
        final Dialog dialog = new Dialog(this, R.style.DialogAnimation);
        dialog.setContentView(R.layout.dialog);

        Button cancelButton = dialog.findViewById(R.id.cancel_button);
        ListView informationListView = dialog.findViewById(R.id.listview_dialog);
        TextView tv = dialog.findViewById(R.id.header_category);
        tv.setText(stateMapUrl.getStateName());
        // if cancel button is clicked, close the custom dialog
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Close dialog
                dialog.dismiss();
            }
        });
        // May be null when the state has no details, and the adapter then shows labels alone.
        List<String> details = populateDetailsList();
        CustomAdapter adapter = new CustomAdapter(details);
        informationListView.setAdapter(adapter);
        dialog.show();

    }

    private void setToolbarTitle(String stateName) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(stateName);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.state_menu, menu);
        return true;
    }

    /**
     * Runs the pending action at once if WRITE_EXTERNAL_STORAGE is already granted. Otherwise it
     * requests the permission with code STORAGE_PERMISSION and leaves checkType to the result
     * callback.
     */
    private void hasStoragePermission() {
        int permissionCheck = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            // Permission is not granted
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        STORAGE_PERMISSION);

            } else {
                // After a denial the reason is shown before asking again.
                Toast.makeText(this, "We Need your permission to share/save image.", Toast.LENGTH_SHORT).show();
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        STORAGE_PERMISSION);
            }
        } else {
            checkType();
        }
    }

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
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            case STORAGE_PERMISSION:
                // An empty result array, as from a cancelled request, counts as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkType();

                } else {
                    Toast.makeText(this, "We Need your permission to share/save image.", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private void saveImage() {
        String path = saveAndGetImageurl();
        // saveAndGetImageurl reports failure only as an empty string, never null.
        if ("".equalsIgnoreCase(path)) {
            Toast.makeText(this, "Image not saved.", Toast.LENGTH_SHORT).show();
        }else
        Toast.makeText(this, "Image saved.", Toast.LENGTH_SHORT).show();

    }

    private void shareImage() {
        String imagePath = saveAndGetImageurl();
        if (!"".equalsIgnoreCase(imagePath)) {
            File imageFile = new File(imagePath);
            Intent share = new Intent(Intent.ACTION_SEND);
            // The authority is the package name plus a fixed suffix; getUriForFile throws
            // IllegalArgumentException unless a path configured for that authority covers the
            // saved file.
            Uri contentUri = FileProvider.getUriForFile(this, getPackageName()+".utils.fileprovider", imageFile);
            share.setType("image/*");
            share.putExtra(Intent.EXTRA_STREAM, contentUri);
            // The subject is the generated file name, IndiaMap_ followed by milliseconds and .jpg.
            share.putExtra(Intent.EXTRA_SUBJECT, imageFile.getName());
            startActivity(Intent.createChooser(share, "Share via"));
        }else Toast.makeText(this, "Sharing Failed", Toast.LENGTH_SHORT).show();
    }

    /**
     * Writes the watermarked map as a JPEG at quality 85 into an IndiaAtlas folder under external
     * storage. Returns the absolute path, or an empty string with no map or on any exception.
     */
    private String saveAndGetImageurl() {
        try {
            // Although the child starts with a slash, File resolves it under the storage root,
            // giving a folder IndiaAtlas there.
            File root = new File(Environment.getExternalStorageDirectory(), "/IndiaAtlas");
            if (!root.exists()) {
                // mkdir makes this one level only; if it fails, opening the stream below throws
                // and the empty-string result follows.
                root.mkdir();
            }
            // The millisecond timestamp keeps saves from overwriting each other unless two fall in
            // the same millisecond.
            String fileName = "IndiaMap_" + System.currentTimeMillis() + ".jpg";
            File imageFile = new File(root, fileName);
            FileOutputStream fileOutPutStream = new FileOutputStream(imageFile);
            // A null from addWatermark is treated as having no map to write.
            Bitmap watermark = Utils.addWatermark(bitmap, this);

            if (watermark != null) {
                watermark.compress(Bitmap.CompressFormat.JPEG, 85, fileOutPutStream);

            }
            fileOutPutStream.flush();
            fileOutPutStream.close();
            // With no map shown there is nothing to write, so the empty file goes.
            if (watermark == null) {
                imageFile.delete();
                return "";
            }
            return imageFile.getAbsolutePath();

        } catch (Exception error) {
            // Any exception, such as missing permission or unavailable storage, is printed and
            // becomes the empty-string result.
            System.out.println(error.toString());
        }
        return "";

    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers this activity as the tap listener again each time it returns to the
        // foreground.
        ivMap.setClickListener(this);
    }

    @Override
    public void onSingleClick(MotionEvent e) {
        if (poly != null) {
            float[] matrix = new float[9];
            ivMap.getImageMatrix().getValues(matrix);
            // The image matrix maps bitmap pixels to view pixels as view = bitmap * scale +
            // translation; only these four entries are read.
            float dx = matrix[Matrix.MTRANS_X];
            float dy = matrix[Matrix.MTRANS_Y];

            float scale_x = matrix[Matrix.MSCALE_X];
            float scale_y = matrix[Matrix.MSCALE_Y];

            float x = e.getX();
            float y = e.getY();

            // convert the touch point to bitmap coordinates
            x = (x / scale_x) - (dx / scale_x);
            y = (y / scale_y) - (dy / scale_y);

            Log.e("x : " + x, "y:" + y);

            for (int i = 0; i < poly.length; i++) {
                // The bitmap coordinates are truncated to int before the containment test.
                if (poly[i].contains((int) x, (int) y)) {
                    int[] xarray = poly[i].getXArray();
                    int[] yarray = poly[i].getYArray();

                    // The highlight goes on a fresh RGB_565 copy the size of the original, so
                    // bitmap stays unshaded for later taps, saves and prints.
                    Bitmap mutableBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.RGB_565);
                    Canvas canvas = new Canvas(mutableBitmap);

                    canvas.drawBitmap(bitmap, 0, 0, null);

                    Paint paint = new Paint();
                    // The first pass fills the region black at alpha 100 of 255 to darken it; the
                    // same path is then stroked 2 px wide in blue.
                    paint.setARGB(100, 0, 0, 0);
                    paint.setAntiAlias(true);
                    paint.setStyle(Paint.Style.FILL);

                    paint.setStrokeWidth(2);
                    paint.setStrokeJoin(Paint.Join.ROUND);

                    Path path = new Path();
                    path.reset();

                    path.moveTo(xarray[0], yarray[0]);
                    for (int j = 0; j < xarray.length; j++) {
                        path.lineTo(xarray[j], yarray[j]);
                    }
                    // Joins the last vertex back to the first, so the arrays need not repeat the
                    // starting point.
                    path.close();
                    canvas.drawPath(path, paint);

                    // now draw the outline of the region
                    paint.setARGB(255, 20, 145, 209);
                    paint.setStyle(Paint.Style.STROKE);
                    canvas.drawPath(path, paint);

                    ivMap.setImageBitmap(mutableBitmap);

                    String stateName = poly[i].getState();
                    // Looked up by the polygon's state name; a null result makes goToDetails do
                    // nothing.
                    stateMapUrl = indiaAtlastDBhelper.getState(stateName);
                    Log.e("stateMapUrl on click", stateName + "");
                    goToDetails(stateMapUrl);
                    // Navigating may replace poly, so the first hit is the only one.
                    break;
                }
            }
        }

    }

    @Override
    public void onDoubleClick(MotionEvent e) {

    }

    private List<String> populateDetailsList() {
        IndiaAtlastDBhelper indiaAtlastDBhelper = new IndiaAtlastDBhelper(this);
        List<String> valueList = indiaAtlastDBhelper.getStateDetails(stateMapUrl.getStateName());
        // Returns null rather than an empty list, after a toast; CustomAdapter accepts null.
        if (valueList.size() > 0) {
            return valueList;
        } else {
            Toast.makeText(this, "Data unavailable", Toast.LENGTH_SHORT).show();
            return null;
        }

    }

    private void goToDetails(final StateMapUrl stateMapUrl) {
       if (stateMapUrl!=null) {
           String type = stateMapUrl.getType();
           Log.e("type",stateMapUrl.getType() + "");
           Log.e("holder",stateMapUrl.getHolder() + "");
           // Records of type "state", in any letter case, load in place with a new map and
           // polygons. Any other type, including null or empty, opens ImageLoaderActivity with the
           // record under the same STATE_DATA key.
           if (type != null && !type.isEmpty() && stateMapUrl.getType().equalsIgnoreCase("state")) {
               Log.e("STATE", stateMapUrl.getStateName());
               setData(stateMapUrl);
           } else {
               Intent intent = new Intent(this, ImageLoaderActivity.class);
               intent.putExtra("STATE_DATA", stateMapUrl);
               startActivity(intent);
           }
       }
    }

    /**
     * The row count is the 15 fixed labels, not the data size. Row i shows labels[i] beside
     * detailsList.get(i), so the database list is read in this label order.
     */
    private class CustomAdapter extends BaseAdapter {
        String[] labels = {"Capital",
                "Chief Minister",
                "Governor",
                "Area (in sq.km)",
                "Language",
                "Population",
                "Urban Population     (in %)",
                "Largest Cities",
                "Literacy Rate (in %)",
                "Sex Ratio",
                "Resources",
                "Industries",
                "Festivals",
                "Dances",
                "Estb Year"};
        List<String> detailsList;

        public CustomAdapter(List<String> detailsList) {
            this.detailsList = detailsList;
        }

        @Override
        public int getCount() {
            return labels.length;
        }

        @Override
        public Object getItem(int i) {
            return labels[i];
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            // A recycled row is reused and its label rewritten.
            if (view == null) {
                view = getLayoutInflater().inflate(R.layout.information_list_item, viewGroup, false);
            }
            TextView tvLabel = view.findViewById(R.id.label_name);
            TextView tvInfo = view.findViewById(R.id.info_item_name);
            tvLabel.setTextSize(15);
            tvLabel.setText(labels[i]);
            // With a null list the value views are left untouched.
            if (detailsList != null)
                tvInfo.setText(detailsList.get(i));
            return view;

        }
    }

    @Override
    public void getPinchZoom(float v) {

    }

    /**
     * Like setData, but loads polygons through getStateCoordinateForExisting with existingValue
     * passed through, and registers the tap listener again.
     */
    private void setData(StateMapUrl stateMapUrl, String existingValue) {
        if (stateMapUrl != null) {
            int drawable = MapId.getId(stateMapUrl.getStateName());
            bitmap = BitmapFactory.decodeResource(getResources(), drawable);
            setToolbarTitle(stateMapUrl.getStateName());
            ivMap.setImageBitmapReset(bitmap, true);
            poly = indiaAtlastDBhelper.getStateCoordinateForExisting(stateMapUrl.getStateName(), existingValue);
            ivMap.setClickListener(this);
        } else {
            Toast.makeText(this, "Data not availabe", Toast.LENGTH_SHORT).show();
        }

    }
}
