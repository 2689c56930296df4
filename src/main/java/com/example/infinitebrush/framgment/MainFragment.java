/*
 * Runs a vertically paged short-video feed with a reward countdown, a switchable web reading
 * panel, and banner and full-screen ads. The presenter fetches video pages into urlList and sends
 * reward results back through CommonFindtime and GetVideo. The scroll listener starts the snapped
 * video, requests another page and a new full-screen ad near the list end, and may show a cached
 * full-screen ad. The shared type string tells CommonFindtime whether a reward came from the
 * countdown ("1") or from a watched ad ("2"). Lifecycle callbacks, network changes, dialogs and ad
 * closes pause and resume the countdown and player.
 */
package com.example.infinitebrush.framgment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.example.infinitebrush.R;
import com.example.infinitebrush.activity.CommunityWebActivity;
import com.example.infinitebrush.activity.ProfitActivity;
import com.example.infinitebrush.adapter.ListVideoAdapter;
import com.example.infinitebrush.adapter.VideoViewHolder;
import com.example.infinitebrush.bean.PublicBean;
import com.example.infinitebrush.bean.VideoBean;
import com.example.infinitebrush.presenter.FindTimePresenter;
import com.example.infinitebrush.tool.Constants;
import com.example.infinitebrush.tool.NetStateChangeObserver;
import com.example.infinitebrush.tool.NetStateChangeReceiver;
import com.example.infinitebrush.tool.NetworkType;
import com.example.infinitebrush.tool.StringTools;
import com.example.infinitebrush.tool.TTAdManagerHolder;
import com.example.infinitebrush.view.CountDownView;
import com.example.infinitebrush.view.MyVideoPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's result listener, the network-state observer and the adapter's
 * share-click listener, so every callback below runs against the same view and ad state.
 */
public class MainFragment extends Fragment implements FindTimePresenter.FindTimeListener, NetStateChangeObserver, ListVideoAdapter.OnViewClickListener {

    @BindView(R.id.tv_gold)
    TextView tvGold;
    @BindView(R.id.cdv_timer)
    CountDownView cdvTimer;
    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.fl_video)
    FrameLayout flVideo;
    @BindView(R.id.ll_book)
    LinearLayout llBook;
    @BindView(R.id.wv_book)
    WebView wvBook;
    @BindView(R.id.ll_gold)
    LinearLayout llGold;
    @BindView(R.id.ll_timer)
    LinearLayout llTimer;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.express_container)
    FrameLayout expressContainer;

    private WebSettings webSettings;

    /**
     * Adapter position of the item currently snapped on screen; starting at 0 means settling back
     * onto the first item triggers nothing.
     */
    private int currentPosition = 0;
    private LinearLayoutManager layoutManager;
    private PagerSnapHelper snapHelper;
    /**
     * Handed to the adapter in onCreateView; GetVideo appends each fetched page here and then
     * notifies the adapter, so positions already on screen keep their index.
     */
    private List<VideoBean.DataBean> urlList = new ArrayList<>();
    private ListVideoAdapter videoAdapter;
    private FindTimePresenter FindTimePresenter;
    private SharedPreferences sp;
    private String userid = "";
    /**
     * Set before each reward request: "1" after the countdown ends, "2" after a fully watched
     * full-screen ad. CommonFindtime reads it to decide between the inline gold label and the
     * dialog.
     */
    private String type = "0";
    private String gold = "";
    /**
     * Becomes true only in onFullScreenVideoCached and false again whenever a new ad object
     * arrives, so the scroll listener shows an ad only once its video is cached.
     */
    private boolean mIsLoaded = false;
    private TTAdNative mTTAdNative;
    private TTFullScreenVideoAd mttFullVideoAd;

    private TTNativeExpressAd mTTAd;
    /**
     * Set on the first download-progress callback of either ad; only the full-screen ad's onIdle
     * clears it.
     */
    private boolean mHasShowDownloadActive = false;
    /**
     * Set by onVideoComplete and cleared just before a full-screen ad is shown, so onAdClose
     * grants a reward only when that ad's video was watched to the end.
     */
    private boolean isVideoEnd = false;
    /**
     * Created on the thread that builds the fragment; onDestroy removes its delayed dialog-dismiss
     * and countdown-restart tasks.
     */
    private Handler handler = new Handler();
    /**
     * Remembers a disconnect, so onNetConnected resumes the countdown only when it had been paused
     * by one.
     */
    private boolean isDiscon = false;
    private long startTime = 0;

    /**
     * Acts only when scrolling settles to idle, because the snap helper finishes each fling on a
     * single page. Intermediate scroll offsets are ignored.
     */
    private void addListener() {
        rvVideo.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View snapView = snapHelper.findSnapView(layoutManager);
                    int newPosition = recyclerView.getChildAdapterPosition(snapView);
                    // Nothing happens when the user settles back on the same page, so the running
                    // video is not restarted.
                    if (currentPosition != newPosition) {
                        // Stops every player before the new page starts, so only the snapped video
                        // plays.
                        MyVideoPlayer.releaseAllVideos();
                        //播放视频
                        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(snapView);
                        if (holder != null && holder instanceof VideoViewHolder) {
                            final VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
                            videoViewHolder.mp_video.startVideo();
                        }
                        // With 10 loaded items, reaching position 8 fetches the next page and
                        // preloads a new full-screen ad. After the page arrives the list holds 20,
                        // so the trigger moves to 18.
                        if(newPosition==urlList.size()-2){
                            loadAd();
                            FindTimePresenter.GetVideo();
                        }
                        // With 10 items this fires at position 4, and at 14 once the list reaches
                        // 20. Clearing mttFullVideoAd prevents the same ad from being shown twice.
                        // Pausing the countdown and releasing players keeps them from running
                        // under the ad.
                        if(newPosition==urlList.size()-6){
                            if (mttFullVideoAd != null && mIsLoaded) {
                                mttFullVideoAd.showFullScreenVideoAd(getActivity(), TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                                mttFullVideoAd = null;
                                isVideoEnd = false;
                                cdvTimer.pauseCountDown();
                                MyVideoPlayer.releaseAllVideos();
                            }

                        }
                        // Both static end flags are reset on every page change; a countdown
                        // flagged as ended is cleared and resumed here.
                        MyVideoPlayer.isEnd= false;
                        if(CountDownView.isEnd){
                            CountDownView.isEnd =false;
                            cdvTimer.resumeCountDown();
                        }
                        currentPosition = newPosition;
                    }
                }
            }
        });
    }

    /**
     * Clears the banner area, then asks for up to three 300x75 banner ads. Only the first result
     * is used, and its view is added later in onRenderSuccess.
     */
    private void loadExpressAd(){
        expressContainer.removeAllViews();
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_BANNER_CODE_ID")
                .setSupportDeepLink(true)
                .setAdCount(3)
                .setExpressViewAcceptedSize(300,75)
                .build();
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                // On failure the container stays empty until the next load.
                expressContainer.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() ==0){
                    return;
                }
                // The previous banner is destroyed before its reference is replaced, so only one
                // banner holds SDK resources at a time.
                if (mTTAd != null) {
                    mTTAd.destroy();
                }
                mTTAd  = ads.get(0);
                // Makes the banner rotate its creatives every 30 * 1000 = 30000 ms.
                mTTAd.setSlideIntervalTime(30*1000);
                bindAdListener(mTTAd);
                startTime = System.currentTimeMillis();
                mTTAd.render();
            }
        });
    }

    /**
     * Puts the rendered banner view into the container, replacing anything already there. A
     * download listener is attached only for ads whose interaction type is an app download.
     */
    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                expressContainer.removeAllViews();
                expressContainer.addView(view);
            }
        });
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }

            @Override
            public void onInstalled(String fileName, String appName) {

            }
        });
    }

    /**
     * Order matters here. ButterKnife must bind the views before anything touches them, and the
     * presenter, ad client, snap helper and adapter must exist before the first fetch, ad load and
     * scroll listener that use them.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_main, viewGroup, false);
        ButterKnife.bind(this, view);
        sp = getActivity().getSharedPreferences("USER_INFO", Activity.MODE_PRIVATE);
        // An empty id, for example when no user is stored, makes the countdown skip its reward
        // request.
        userid = sp.getString("USER_ID", "");
        FindTimePresenter = new FindTimePresenter();
        FindTimePresenter.setFindTimeListener(this);
        TTAdManager ttAdManager = TTAdManagerHolder.get();
        TTAdManagerHolder.get().requestPermissionIfNecessary(getActivity());
        mTTAdNative = ttAdManager.createAdNative(getActivity().getApplicationContext());
        // The broadcast receiver lives from here until onDestroy. This fragment registers itself
        // as an observer only between onResume and onPause.
        NetStateChangeReceiver.registerReceiver(getActivity());
        //创建一个SnapHelper实例
        snapHelper = new PagerSnapHelper();
        // Snapping makes every fling land on exactly one full-height item, which the scroll
        // listener relies on to find the current page.
        snapHelper.attachToRecyclerView(rvVideo);
        videoAdapter = new ListVideoAdapter(urlList);
        videoAdapter.setOnViewClickListener(this);
        layoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        rvVideo.setLayoutManager(layoutManager);
        rvVideo.setAdapter(videoAdapter);
        // Each finished countdown may request a reward; changeScrollView later restarts it with
        // the same value of 30.
        cdvTimer.setCountdownTime(30);
        cdvTimer.setAddCountDownListener(new CountDownView.OnCountDownFinishListener() {
            @Override
            public void countDownFinished() {
                // The request needs both a stored user id and the global Constants.isShow flag;
                // otherwise the countdown simply ends.
                if (!StringTools.isEmpty(userid)&&Constants.isShow) {
                    type = "1";
                    FindTimePresenter.CommonFindtime(userid, type);
                }
            }
        });
        cdvTimer.startCountDown();
        FindTimePresenter.GetVideo();
        loadAd();
        addListener();
        return view;
    }

    /**
     * Auto-dismisses the reward dialog after 3000 ms and resumes the countdown and the snapped
     * video, the same steps as its button. Whichever runs first resumes playback.
     */
    private void playVideo(AlertDialog alertDialog){
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                alertDialog.dismiss();
                MyVideoPlayer.goOnPlayOnResume();
                cdvTimer.resumeCountDown();
                View snapView = snapHelper.findSnapView(layoutManager);
                RecyclerView.ViewHolder holder = rvVideo.getChildViewHolder(snapView);
                if (holder != null && holder instanceof VideoViewHolder) {
                    final VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
                    videoViewHolder.mp_video.startVideo();
                }
            }
        }, 3000);

    }

    /**
     * After the gold label has shown for 1300 ms, the countdown view is swapped back and
     * restarted. Cycle: countdown ends, type "1" request, "+gold" shown, new countdown begins.
     */
    private void changeScrollView(){
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                llGold.setVisibility(View.GONE);
                cdvTimer.setVisibility(View.VISIBLE);
                cdvTimer.setCountdownTime(30);
                cdvTimer.startCountDown();
            }
        }, 1300);
    }

    @Override
    public void onPause() {
        super.onPause();
        cdvTimer.pauseCountDown();
        MyVideoPlayer.goOnPlayOnPause();
        // Stops network callbacks while the fragment is not visible; onResume registers again.
        NetStateChangeReceiver.unRegisterObserver(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback and the countdown resume only while Constants.isShow is set; otherwise both
        // stay paused even in the foreground.
        if(Constants.isShow) {
            MyVideoPlayer.goOnPlayOnResume();
            cdvTimer.resumeCountDown();
        }else{
            MyVideoPlayer.goOnPlayOnPause();
            cdvTimer.pauseCountDown();
        }
        NetStateChangeReceiver.registerObserver(this);
        // Each resume returns the screen to the video panel and hides the reading panel.
        llBook.setVisibility(View.GONE);
        flVideo.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending task on this handler, so no delayed dismiss or
        // countdown restart runs after destruction.
        handler.removeCallbacksAndMessages(null);
        NetStateChangeReceiver.unRegisterReceiver(getActivity());
        if (mTTAd != null) {
            mTTAd.destroy();
        }
    }


    /**
     * Requests a full-screen video ad. It is shown only after onFullScreenVideoCached sets
     * mIsLoaded, from the scroll listener.
     */
    private void loadAd() {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_FULLSCREEN_CODE_ID")
                .setExpressViewAcceptedSize(500,500)
                .setSupportDeepLink(true)
                .setOrientation(TTAdConstant.HORIZONTAL)
                .build();
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // A newly loaded ad replaces any unshown one, and it counts as not ready until its
                // video is cached.
                mttFullVideoAd = ad;
                mIsLoaded = false;
                mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {
                        // A completed video requests a type "2" reward, and the reply's dialog
                        // resumes playback. A closed-early ad resumes the countdown and the
                        // snapped video right away.
                        if (isVideoEnd) {
                            type = "2";
                            FindTimePresenter.CommonFindtime(userid,type);
                        } else {
                            MyVideoPlayer.goOnPlayOnResume();
                            cdvTimer.resumeCountDown();
                            View snapView = snapHelper.findSnapView(layoutManager);
                            RecyclerView.ViewHolder holder = rvVideo.getChildViewHolder(snapView);
                            if (holder != null && holder instanceof VideoViewHolder) {
                                final VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
                                videoViewHolder.mp_video.startVideo();
                            }
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        isVideoEnd = true;
                    }

                    @Override
                    public void onSkippedVideo() {

                    }

                });
                mttFullVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {

                    }

                    @Override
                    public void onIdle() {
                        // Clearing the flag lets the next download report its first progress
                        // again.
                        mHasShowDownloadActive = false;
                    }
                });
            }
            @Override
            public void onFullScreenVideoCached() {
                mIsLoaded = true;
            }
        });
    }

    //领取金币返回
    @Override
    public void CommonFindtime(PublicBean publicBean) {
        // Status "1" is a granted reward and "0" shows the server message; any other status is
        // ignored. Type "1" shows the inline "+gold" label, while any other type opens the reward
        // dialog.
        switch (publicBean.getStatus()) {
            case "1":
                //计时或看视频成功
                if(type.equals("1")){
                    gold = publicBean.getData();
                    tvGold.setText("+" + gold);
                    llGold.setVisibility(View.VISIBLE);
                    cdvTimer.setVisibility(View.GONE);
                    changeScrollView();
                }else{
                    gold = publicBean.getData();
                    showADVideoDialog(gold);
                }
                break;
            case "0":
                Toast.makeText(getActivity(), publicBean.getMsg(), Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * The dialog is shown first and then given its content, because its window exists only after
     * show(). playVideo starts the 3000 ms auto-dismiss at once.
     */
    private void showADVideoDialog(String gold) {
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.show();
        playVideo(alertDialog);
        View dialogView = View.inflate(getActivity(), R.layout.dialog_advideo, null);
        LinearLayout linearLayout = dialogView.findViewById(R.id.txt_dialog_video);
        TextView textView = dialogView.findViewById(R.id.tv_gold);
        textView.setText("+" + gold+"金币");
        Window dialogWindow = alertDialog.getWindow();
        dialogWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.write_form_dialog));
        dialogWindow.setContentView(dialogView);
        Display d = getActivity().getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); //获取对话框当前的参数值
        // On a 1080-pixel-wide screen the dialog is 1080 * 0.8 = 864 pixels wide.
        p.width = (int) (d.getWidth() * 0.8);    //宽度设置为手机屏幕的80%
        dialogWindow.setAttributes(p);
        // Only the button or the 3000 ms timer can close it, so the resume steps are never
        // skipped.
        alertDialog.setCanceledOnTouchOutside(false);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                MyVideoPlayer.goOnPlayOnResume();
                cdvTimer.resumeCountDown();
                View snapView = snapHelper.findSnapView(layoutManager);
                RecyclerView.ViewHolder holder = rvVideo.getChildViewHolder(snapView);
                if (holder != null && holder instanceof VideoViewHolder) {
                    final VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
                    videoViewHolder.mp_video.startVideo();
                }
            }
        });
    }

    //短视频接口返回
    @Override
    public void GetVideo(VideoBean videoBean) {
        // On status "1" the new page is appended rather than replacing the list, so the current
        // position stays valid. Status "0" shows the message.
        switch (videoBean.getStatus()) {
            case "1":
                urlList.addAll(videoBean.getData());
                videoAdapter.notifyDataSetChanged();
                break;
            case "0":
                Toast.makeText(getActivity(), videoBean.getMsg(), Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void onNetDisconnected() {
        isDiscon = true;
        // The countdown is frozen while offline, so no reward request fires without a connection.
        cdvTimer.pauseCountDown();
    }

    @Override
    public void onNetConnected(NetworkType networkType) {
        if(isDiscon) {
            // Resumes only after a recorded disconnect, so a first connected event leaves a
            // countdown paused for other reasons alone.
            cdvTimer.resumeCountDown();
        }
        isDiscon = false;
    }

    @Override
    public void share(int position) {
        // The clicked position is not used; every share opens CommunityWebActivity with "web" set
        // to "game".
        Bundle bundle = new Bundle();
        bundle.putString("web", "game");
        Intent mintent = new Intent();
        mintent.setClass(getActivity(), CommunityWebActivity.class);
        mintent.putExtras(bundle);
        startActivity(mintent);
    }

    @OnClick({R.id.tv_info, R.id.tv_video, R.id.ll_left, R.id.ll_timer})
    public void onViewClicked(View view) {
        // Four controls share this handler: open the reading panel, return to video, go back or
        // leave the reading panel, and open ProfitActivity.
        switch (view.getId()) {
            case R.id.tv_info:
                // The web view is configured again on every open, before its client is set and the
                // page is loaded.
                webSettings = wvBook.getSettings();
                webSettings.setJavaScriptEnabled(true);
                webSettings.setUseWideViewPort(true);
                webSettings.setLoadWithOverviewMode(true);
                webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                webSettings.setLoadsImagesAutomatically(true);
                webSettings.setDefaultTextEncodingName("utf-8");
                webSettings.setBuiltInZoomControls(false);//不使用内置缩放控件
                webSettings.setDomStorageEnabled(true);//打开本地缓存提供JavaScript调用   存储键值对
                webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//设置支持通过JS打开新窗口
                webSettings.setDatabaseEnabled(true);//告诉WebView启用和使用存储API类
                webSettings.setAppCacheEnabled(true);//应用可以有缓存
                webSettings.setAllowFileAccess(false);//不允许WebView访问文件
                webSettings.setSavePassword(false);//不保存密码
                webSettings.setSupportZoom(true);
                webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
                wvBook.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // Keeps link navigation inside this web view instead of handing it to
                        // another app.
                        view.loadUrl(url);
                        return true;
                    }

                    @Override
                    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                        // Any certificate error stops that page load.
                        sslErrorHandler.cancel();
                    }
                });
                // The stored user id is sent as a query parameter, so it is empty when no user is
                // saved.
                wvBook.loadUrl("https://api.example/novel/saveUser?userid=" + userid);
                llBook.setVisibility(View.VISIBLE);
                flVideo.setVisibility(View.GONE);
                // Opening the reading panel loads a new banner and pauses the video feed
                // underneath.
                loadExpressAd();
                MyVideoPlayer.goOnPlayOnPause();
                break;
            case R.id.tv_video:
                llBook.setVisibility(View.GONE);
                flVideo.setVisibility(View.VISIBLE);
                MyVideoPlayer.goOnPlayOnResume();
                break;
            case R.id.ll_left:
                // Steps back through the web history and loads a fresh banner. When no history is
                // left, it leaves the reading panel and resumes the video.
                if (wvBook.canGoBack()) {
                    wvBook.goBack();
                    loadExpressAd();
                    MyVideoPlayer.goOnPlayOnPause();
                } else {
                    llBook.setVisibility(View.GONE);
                    flVideo.setVisibility(View.VISIBLE);
                    MyVideoPlayer.goOnPlayOnResume();
                }
                break;
            case R.id.ll_timer:
                Intent intent = new Intent();
                intent.setClass(getActivity(), ProfitActivity.class);
                startActivity(intent);
                break;
        }
    }
}
