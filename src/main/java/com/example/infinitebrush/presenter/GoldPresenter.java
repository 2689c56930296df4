/*
 * Fetches and changes gold-related values through three HttpApi calls and reports each result to
 * one GoldListener. Every method enqueues its Retrofit call and returns at once; the callback
 * later delivers either the parsed body or the result of BaseHttpApi.failure for the same bean
 * class. Non-2xx statuses and transport errors take the same failure route, so the listener gets
 * exactly one call per request unless a successful reply has an empty body or no listener is set.
 */
package com.example.infinitebrush.presenter;

import com.example.infinitebrush.bean.FindBygoldandmoneyBean;
import com.example.infinitebrush.bean.GoldBean;
import com.example.infinitebrush.bean.PublicBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class GoldPresenter {
    /**
     * Created per presenter instance from BaseHttpApi.getInstanceof(); each request method builds
     * its Call from it.
     */
    HttpApi api = BaseHttpApi.getInstanceof();

    public void setGoldListener(GoldPresenter.GoldListener goldListener) {
        this.GoldListener = goldListener;
    }

    /**
     * Looked up when each reply arrives, not when the request is sent, so a listener set or
     * cleared in between is the one that counts.
     */
    private GoldListener GoldListener;

    /**
     * 获取金砂数量
     * jinshan/findbyjinshan
     */
    public void findbyjinshan(String userId) {
        Call<GoldBean> call = api.findbyjinshan(userId);
        call.enqueue(new Callback<GoldBean>() {

            @Override
            public void onResponse(Call<GoldBean> call, Response<GoldBean> response) {
                if (response.isSuccessful()) {
                    GoldBean user = response.body();
                    // A 2xx reply with a null body falls through silently: no success and no
                    // failure callback.
                    if (GoldListener != null && user != null)
                        GoldListener.findbyjinshan(user);

                } else {
                    // Turns a non-2xx status into an HttpException whose message looks like "HTTP
                    // 500 Internal Server Error", then delivers it exactly as a network error
                    // would be.
                    onFailure(call, new HttpException(response));
                }

            }

            @Override
            public void onFailure(Call<GoldBean> call, Throwable t) {
                String errorMsg = t.getMessage();
                if (GoldListener != null)
                    GoldListener.findbyjinshan(BaseHttpApi.failure(GoldBean.class, errorMsg));
            }
        });
    }

    /**
     * 兑换金砂
     * jinshan/findgold
     */
    public void findgold(String userId, String gold) {
        // The gold argument is sent in the form field named type, not in a field named gold.
        Call<PublicBean> call = api.findgold(userId, gold);
        call.enqueue(new Callback<PublicBean>() {

            @Override
            public void onResponse(Call<PublicBean> call, Response<PublicBean> response) {
                if (response.isSuccessful()) {
                    PublicBean user = response.body();
                    if (GoldListener != null && user != null)
                        GoldListener.findgold(user);

                } else {
                    onFailure(call, new HttpException(response));
                }

            }

            @Override
            public void onFailure(Call<PublicBean> call, Throwable t) {
                String errorMsg = t.getMessage();
                if (GoldListener != null)
                    GoldListener.findgold(BaseHttpApi.failure(PublicBean.class, errorMsg));
            }
        });
    }

    /**
     * 获取丹砂数，现金数
     * user/findBygoldandmoney
     */
    public void findBygoldandmoney(String userId) {
        // Success and failure both arrive at findBygoldandmoney on the listener, so callers must
        // inspect the bean to know which one they got.
        Call<FindBygoldandmoneyBean> call = api.findBygoldandmoney(userId);
        call.enqueue(new Callback<FindBygoldandmoneyBean>() {

            @Override
            public void onResponse(Call<FindBygoldandmoneyBean> call, Response<FindBygoldandmoneyBean> response) {
                if (response.isSuccessful()) {
                    FindBygoldandmoneyBean user = response.body();
                    if (GoldListener != null && user != null)
                        GoldListener.findBygoldandmoney(user);

                } else {
                    onFailure(call, new HttpException(response));
                }

            }

            @Override
            public void onFailure(Call<FindBygoldandmoneyBean> call, Throwable t) {
                String errorMsg = t.getMessage();
                if (GoldListener != null)
                    GoldListener.findBygoldandmoney(BaseHttpApi.failure(FindBygoldandmoneyBean.class, errorMsg));
            }
        });
    }

    /**
     * Has one method per request type; each receives either real data or the failure bean built
     * from an error message.
     */
    public interface GoldListener {

        void findbyjinshan(GoldBean bean);

        void findgold(PublicBean bean);

        void findBygoldandmoney(FindBygoldandmoneyBean bean);

    }

}
