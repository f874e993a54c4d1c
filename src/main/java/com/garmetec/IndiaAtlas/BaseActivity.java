/*
 * An AppCompatActivity subclass whose onCreate only hands the saved state to the superclass.
 */
package com.garmetec.IndiaAtlas;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
