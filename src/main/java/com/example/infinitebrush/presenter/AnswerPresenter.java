/*
 * Requests a quiz question and submits an answer through the HTTP API. Both calls run
 * asynchronously, and every outcome reaches the single registered AnswerListener as a bean. A
 * reply with a non-success HTTP status is turned into an HttpException and handled by the same
 * onFailure path as a network error. There onFailure builds a failure bean of the expected type
 * with BaseHttpApi.failure and the error message, so the listener handles success and failure in
 * one callback.
 */
package com.example.infinitebrush.presenter;

import com.example.infinitebrush.bean.PublicBean;
import com.example.infinitebrush.bean.QuestionBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class AnswerPresenter {
    /**
     * Obtained once, when the presenter is created.
     */
    HttpApi api = BaseHttpApi.getInstanceof();

    /**
     * Set this before calling either request; a result that arrives while the listener is null is
     * dropped.
     */
    public void setAnswerListener(AnswerPresenter.AnswerListener answerListener) {
        this.AnswerListener = answerListener;
    }

    private AnswerListener AnswerListener;

    /**
     * 获取问题
     * jinshan/findBytopic
     */
    public void findBytopic() {
        Call<QuestionBean> call = api.findBytopic();
        // enqueue returns at once, and on Android Retrofit delivers the callback on the main
        // thread, so the listener may update views directly.
        call.enqueue(new Callback<QuestionBean>() {

            @Override
            public void onResponse(Call<QuestionBean> call, Response<QuestionBean> response) {
                // A successful reply with an empty body calls no listener method at all.
                if (response.isSuccessful()) {
                    QuestionBean data = response.body();
                    if (AnswerListener != null && data != null)
                        AnswerListener.findBytopic(data);
                } else {
                    // Sending HTTP errors into onFailure means the listener gets a failure bean
                    // rather than no callback.
                    onFailure(call, new HttpException(response));
                }
            }

            @Override
            public void onFailure(Call<QuestionBean> call, Throwable t) {
                // getMessage can be null, and that null is passed on unchanged.
                String errorMsg = t.getMessage();
                if (AnswerListener != null)
                    AnswerListener.findBytopic(BaseHttpApi.failure(QuestionBean.class, errorMsg));
            }
        });
    }

    /**
     * 提交答案
     * jinshan/findtopic
     */
    public void findtopic(String userid, String id, String correct, String type) {
        // Sends the user id, question id, chosen answer and type exactly as given.
        Call<PublicBean> call = api.findtopic(userid, id, correct, type);
        call.enqueue(new Callback<PublicBean>() {

            @Override
            public void onResponse(Call<PublicBean> call, Response<PublicBean> response) {
                if (response.isSuccessful()) {
                    PublicBean data = response.body();
                    if (AnswerListener != null && data != null)
                        AnswerListener.findtopic(data);
                } else {
                    // HTTP errors go through the same failure path as network errors.
                    onFailure(call, new HttpException(response));
                }
            }

            @Override
            public void onFailure(Call<PublicBean> call, Throwable t) {
                String errorMsg = t.getMessage();
                if (AnswerListener != null)
                    AnswerListener.findtopic(BaseHttpApi.failure(PublicBean.class, errorMsg));
            }
        });
    }

    /**
     * Each method receives either the parsed reply or a failure bean from BaseHttpApi.failure;
     * callers tell them apart by status.
     */
    public interface AnswerListener {

        void findBytopic(QuestionBean bean);

        void findtopic(PublicBean bean);
    }
}
