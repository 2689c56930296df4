/*
 * Opens a community web page: it builds the page address from the base URL, the "common/" path and
 * the "web" intent extra, then behaves like its parent web activity.
 */
package com.example.infinitebrush.activity;

import android.os.Bundle;

import com.example.infinitebrush.R;

/**
 * 社区网页：打开服务器上的 common/ + web 页面，其余同 JXWWebActivity
 */
public class CommunityWebActivity extends JXWWebActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The URL is written into the intent before super.onCreate, so it is already there when
        // the parent's onCreate runs. A "web" value of "a.html" gives base_url + "common/a.html".
        getIntent().putExtra(URL_INTENT, getString(R.string.base_url) + "common/" + getIntent().getStringExtra("web"));
        super.onCreate(savedInstanceState);
    }
}
