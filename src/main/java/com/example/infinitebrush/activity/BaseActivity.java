/*
 * Base for the app's activities: locks portrait orientation, prepares a shared loading dialog, and
 * offers toast, theme-colour and start-activity helpers. Subclasses must call super.onCreate
 * before using ZLoadingDialog, and their own setContentView replaces activity_base.
 */
package com.example.infinitebrush.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.Toast;

import com.example.infinitebrush.R;
import com.jaeger.library.StatusBarUtil;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

public class BaseActivity extends Activity {
    /**
     * Null until onCreate runs; because the field shares its type's name, ZLoadingDialog.show() in
     * subclasses calls this instance.
     */
    public ZLoadingDialog ZLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ZLoadingDialog = new ZLoadingDialog(this);
        ZLoadingDialog.setLoadingBuilder(Z_TYPE.STAR_LOADING)//设置类型
                .setLoadingColor(Color.RED)//颜色
                .setHintText("Loading...");
    }

    protected void setStatusBar() {
        StatusBarUtil.setTransparent(this);
    }

    public int getColorPrimary() {
        // resolveAttribute is called with resolveRefs true so references are followed, and data
        // then holds the colour int.
        TypedValue tv = new TypedValue();
        getTheme().resolveAttribute(R.attr.colorPrimary, tv, true);
        return tv.data;
    }

    public int getDarkColorPrimary() {
        TypedValue tv = new TypedValue();
        getTheme().resolveAttribute(R.attr.colorPrimaryDark, tv, true);
        return tv.data;
    }

    protected void showToast(String content) {
        Toast toast = Toast.makeText(this, content, Toast.LENGTH_SHORT);
        toast.show();
    }
    public void startActivity(Class<?> activityClass) {
        Intent intent = new Intent(this, activityClass);
        startActivity(intent);
    }

    /**
     * With a null bundle the activity starts with no extras.
     */
    public void startActivity(Class<?> activityClass, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, activityClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
