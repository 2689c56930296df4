/*
 * Hosts the launch screen layout and keeps the shared Constants.isShow flag true only while this
 * activity is in the foreground.
 */
package com.example.infinitebrush.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.infinitebrush.R;
import com.example.infinitebrush.tool.Constants;

/**
 * 启动页，承载视频页 MainFragment
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void onResume() {
        // The flag is set before the framework resume work runs.
        Constants.isShow = true;
        super.onResume();
    }

    @Override
    protected void onPause() {
        // The flag is cleared as soon as the activity starts to pause, before the framework pause
        // work.
        Constants.isShow = false;
        super.onPause();
    }
}
