/*
 * Shows one two-choice question, lets the user answer once, and reports the choice to
 * AnswerPresenter before the screen closes. onCreate asks the presenter for a question, which
 * arrives in findBytopic and fills the views and trueAnswer. An option click stores the chosen
 * letter in correct, swaps the options for the result panel and sets isAnswer. Leaving by the back
 * arrow or the back key sends findtopic with flag "0" once answered, a fully watched video sends flag
 * "1", and findtopic closes the screen on status "1".
 */
package com.example.infinitebrush.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.example.infinitebrush.R;
import com.example.infinitebrush.bean.PublicBean;
import com.example.infinitebrush.bean.QuestionBean;
import com.example.infinitebrush.presenter.AnswerPresenter;
import com.example.infinitebrush.tool.MyApplication;
import com.example.infinitebrush.tool.TTAdManagerHolder;

/**
 * Implements AnswerListener so the presenter's replies reach findBytopic and findtopic on this
 * instance.
 */
public class AnswerActivity extends BaseActivity implements AnswerPresenter.AnswerListener {

    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.rb_answer1)
    RadioButton rbAnswer1;
    @BindView(R.id.rb_answer2)
    RadioButton rbAnswer2;
    @BindView(R.id.rg_answer)
    RadioGroup rgAnswer;
    @BindView(R.id.tv_gold_num)
    TextView tvGoldNum;
    @BindView(R.id.bt_double)
    Button btDouble;
    @BindView(R.id.tv_answer_back)
    TextView tvAnswerBack;
    @BindView(R.id.tv_true_answer)
    TextView tvTrueAnswer;
    @BindView(R.id.iv_ico)
    ImageView ivIco;
    @BindView(R.id.ll_answer)
    LinearLayout llAnswer;
    /**
     * Letter of the right option from the loaded question; it stays empty until findBytopic
     * succeeds, so a click before then always takes the wrong-answer branch.
     */
    private String trueAnswer = "";
    /**
     * Set by either option click; it decides whether leaving reports the answer or just finishes.
     */
    private boolean isAnswer = false;
    private AnswerPresenter AnswerPresenter;
    private SharedPreferences sp;
    private String userid = "";
    /**
     * Question id from findBytopic, sent back with the answer report.
     */
    private String id = "";
    /**
     * Letter the user picked, not the right one; it is sent as the answer in findtopic.
     */
    private String correct = "";
    private TTAdNative mTTAdNative;
    /**
     * True only after onFullScreenVideoCached, so the double button does nothing until the video
     * is cached.
     */
    private boolean mIsLoaded = false;
    /**
     * Set by onVideoComplete and cleared by onSkippedVideo; onAdClose reads it to decide whether
     * the flag "1" report is sent.
     */
    private boolean isVideoEnd = false;
    private TTFullScreenVideoAd mttFullVideoAd;
    /**
     * Set on the first onDownloadActive and cleared by onIdle.
     */
    private boolean mHasShowDownloadActive = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first because BaseActivity creates ZLoadingDialog there, and
        // ButterKnife.bind must follow setContentView so the bound views exist.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer);
        ButterKnife.bind(this);
        MyApplication.getInstance().addActivities(this);
        sp = getSharedPreferences("USER_INFO", Context.MODE_PRIVATE);
        // An empty string is used when no id was saved; it is passed unchanged to findtopic.
        userid = sp.getString("USER_ID", "");

        AnswerPresenter = new AnswerPresenter();
        // The listener is set before findBytopic is called so the reply reaches this activity.
        AnswerPresenter.setAnswerListener(this);

        // The loading dialog stays up until findBytopic dismisses it.
        ZLoadingDialog.show();
        AnswerPresenter.findBytopic();

        TTAdManager ttAdManager = TTAdManagerHolder.get();
        TTAdManagerHolder.get().requestPermissionIfNecessary(this);
        //创建TTAdNative对象,用于调用广告请求接口
        mTTAdNative = ttAdManager.createAdNative(getApplicationContext());
        // Loading starts here so the video may already be cached when the result panel's button is
        // pressed.
        loadAd();
    }

    @OnClick({R.id.ll_left, R.id.rb_answer1, R.id.rb_answer2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                // Once answered, leaving reports the choice with flag "0" and waits for findtopic
                // to close the screen; otherwise the screen closes at once.
                if (isAnswer == true) {
                    ZLoadingDialog.show();
                    AnswerPresenter.findtopic(userid, id, correct, "0");

                } else {
                    finish();
                }
                break;
            case R.id.rb_answer1:
                isAnswer = true;
                correct = "A";
                llAnswer.setVisibility(View.VISIBLE);
                // Hiding the radio group keeps the choice from being changed after the result
                // shows.
                rgAnswer.setVisibility(View.GONE);
                if (trueAnswer.equals("A")) {
                    tvQuestion.setText("棒棒哒，回答正确");
                    tvGoldNum.setText("金币+50");
                    ivIco.setBackgroundResource(R.mipmap.ico_true);
                } else {
                    tvQuestion.setText("  好可惜，回答错误");
                    tvGoldNum.setText("金币+10");
                    ivIco.setBackgroundResource(R.mipmap.ico_false);
                }
                break;
            case R.id.rb_answer2:
                isAnswer = true;
                correct = "B";
                llAnswer.setVisibility(View.VISIBLE);
                rgAnswer.setVisibility(View.GONE);
                if (trueAnswer.equals("B")) {
                    tvQuestion.setText("棒棒哒，回答正确");
                    tvGoldNum.setText("金币+50");
                    ivIco.setBackgroundResource(R.mipmap.ico_true);
                } else {
                    tvQuestion.setText("  好可惜，回答错误");
                    tvGoldNum.setText("金币+10");
                    ivIco.setBackgroundResource(R.mipmap.ico_false);
                }
                break;
        }
    }

    @Override
    public void findBytopic(QuestionBean bean) {
        ZLoadingDialog.dismiss();
        switch (bean.getStatus()) {
            case "1":
                id = bean.getData().getId();
                tvQuestion.setText(bean.getData().getTitle());
                tvAnswerBack.setText(bean.getData().getTitle());
                rbAnswer1.setText(bean.getData().getOptiona());
                rbAnswer2.setText(bean.getData().getOptionb());
                trueAnswer = bean.getData().getCorrect();
                // Any correct value other than "A" shows option B as the right answer.
                if (trueAnswer.equals("A")) {
                    tvTrueAnswer.setText("正确答案：" + bean.getData().getOptiona());
                } else {
                    tvTrueAnswer.setText("正确答案：" + bean.getData().getOptionb());
                }

                break;
            case "0":
                showToast(bean.getMsg());
                break;
        }
    }

    @Override
    public void findtopic(PublicBean bean) {
        ZLoadingDialog.dismiss();
        switch (bean.getStatus()) {
            case "1":
                finish();
                break;
            case "0":
                showToast(bean.getMsg());
                break;
        }
    }

    @OnClick(R.id.bt_double)
    public void onViewClicked() {
        if (mttFullVideoAd != null && mIsLoaded) {
            //广告缓存完成后直接展示
            mttFullVideoAd.showFullScreenVideoAd(AnswerActivity.this, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            mttFullVideoAd = null;
            isVideoEnd = false;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only back leaves; it is consumed, and its repeats are ignored, so one report is sent and
        // findtopic closes the screen.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        if (event.getRepeatCount() > 0) {
            return true;
        }
        if (isAnswer == true) {
            ZLoadingDialog.show();
            AnswerPresenter.findtopic(userid, id, correct, "0");

        } else {
            finish();
        }
        return true;
    }

    /**
     * Requests one full-screen video ad; the SDK calls back on load and then on cache, and the
     * interaction listener later reports completion, skip and close.
     */
    private void loadAd() {
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_AD_CODE_ID")
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(TTAdConstant.HORIZONTAL)//期望视频横向播放
                .build();
        // Load errors are ignored, so mIsLoaded stays false and the button stays inactive.
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                mttFullVideoAd = ad;
                // The flag is cleared here and set true only in onFullScreenVideoCached, so the ad
                // is shown only after its video is cached.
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
                            // A close after a full play sends the report with flag "1"; after a
                            // skip, a toast says no reward is given.
                            if (isVideoEnd) {
                                ZLoadingDialog.show();
                                AnswerPresenter.findtopic(userid, id, correct, "1");
                            }else {
                                showToast("视频被跳过，无法获得奖励！");
                            }
                    }

                    @Override
                    public void onVideoComplete() {
                        isVideoEnd = true;

                    }

                    @Override
                    public void onSkippedVideo() {
                        isVideoEnd = false;
                    }
                });

                //视频类广告的下载监听器，记录下载状态
                ad.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        mHasShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currentBytes, String fileName, String appName) {

                        // The flag flips only on the first progress event, so later progress calls
                        // leave it unchanged.
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                        }

                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currentBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currentBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                    }
                });
            }

            @Override
            public void onFullScreenVideoCached() {
                // Only this callback enables the double button's show path.
                mIsLoaded = true;
            }
        });
    }
}
