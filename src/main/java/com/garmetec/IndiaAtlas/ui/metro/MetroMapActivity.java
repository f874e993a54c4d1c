/*
 * Reads the map name from the MAP_NAME extra, shows it as the title with an up arrow, and puts
 * into fl_metro_map a DelhiMetroFragment given the drawable id that MapId finds for that name.
 */
package com.garmetec.IndiaAtlas.ui.metro;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.garmetec.IndiaAtlas.BaseActivity;
import com.garmetec.IndiaAtlas.R;
import com.garmetec.IndiaAtlas.utils.MapId;

/**
 * Shows the bundled metro map named by MAP_NAME in a zoomable DelhiMetroFragment.
 */
public class MetroMapActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_metro_map);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        String mapName = getIntent().getStringExtra("MAP_NAME");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(mapName);
        }
        // Runs only on first creation; after a restore, the fragment manager already holds the
        // fragment, and replacing it would throw its state away.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_metro_map, DelhiMetroFragment.newInstance(MapId.getId(mapName)))
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow acts as back and returns to the screen that started this one.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
