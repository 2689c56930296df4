/*
 * Sends the cash-out requests (amount options, the withdrawal check, and the confirm with its SMS
 * code) through the shared HttpApi and reports each result to one CommonListener. Every method
 * enqueues a Retrofit call. A successful reply with a body goes to the listener's matching method,
 * and an HTTP error code is rerouted into onFailure. onFailure builds a status "0" bean from the
 * error message, so the listener gets server replies and request failures in the same shape, on
 * the main thread.
 */
package com.example.infinitebrush.presenter;

import com.example.infinitebrush.bean.CommonFindselectmoneyBean;
import com.example.infinitebrush.bean.PublicBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class CommonPresenter {
    /**
     * Taken when the presenter is built; since the client is shared, every presenter uses the same
     * base URL and converter.
     */
    HttpApi api = BaseHttpApi.getInstanceof();

    public void setCommonListener(CommonPresenter.CommonListener commonListener) {
        this.CommonListener = commonListener;
    }

    /**
     * Read when each reply arrives, not when the request starts: a listener set after enqueueing
     * still gets the reply, and with none set the reply is dropped.
     */
    private CommonListener CommonListener;

    /**
     * 提现金额选项
     * common/findselectmoney
     */
    public void CommonFindselectmoney(String userid) {
        Call<CommonFindselectmoneyBean> call = api.CommonFindselectmoney(userid);
        call.enqueue(new Callback<CommonFindselectmoneyBean>() {

            @Override
            public void onResponse(Call<CommonFindselectmoneyBean> call, Response<CommonFindselectmoneyBean> response) {
                if (response.isSuccessful()) {
                    CommonFindselectmoneyBean data = response.body();
                    // A 2xx reply with no body is dropped; the listener hears nothing for it.
                    if (CommonListener != null && data != null)
                        CommonListener.CommonFindselectmoney(data);
                } else {
                    // Non-2xx codes take the same path as network errors; HttpException's message
                    // starts with "HTTP " and the status code, and that text becomes the bean's
                    // msg.
                    onFailure(call, new HttpException(response));
                }
            }

            @Override
            public void onFailure(Call<CommonFindselectmoneyBean> call, Throwable t) {
                // getMessage may return null, and the failure bean's msg is then left null.
                String errorMsg = t.getMessage();
                if (CommonListener != null)
                    CommonListener.CommonFindselectmoney(BaseHttpApi.failure(CommonFindselectmoneyBean.class, errorMsg));
            }
        });
    }

    /**
     * 提现
     * user/immed
     */
    public void UserImmed(String userid) {
        // Same flow as CommonFindselectmoney; the reply is a PublicBean passed to UserImmed.
        Call<PublicBean> call = api.UserImmed(userid);
        call.enqueue(new Callback<PublicBean>() {

            @Override
            public void onResponse(Call<PublicBean> call, Response<PublicBean> response) {
                if (response.isSuccessful()) {
                    PublicBean data = response.body();
                    if (CommonListener != null && data != null)
                        CommonListener.UserImmed(data);
                } else {
                    onFailure(call, new HttpException(response));
                }
            }

            @Override
            public void onFailure(Call<PublicBean> call, Throwable t) {
                String errorMsg = t.getMessage();
                if (CommonListener != null)
                    CommonListener.UserImmed(BaseHttpApi.failure(PublicBean.class, errorMsg));
            }
        });
    }

    /**
     * 确认提现
     * user/confirm
     */
    public void UserConfirm(String userid, String money, String code) {
        // The arguments go to HttpApi as given; money and code are not checked here, so empty
        // values reach the server.
        Call<PublicBean> call = api.UserConfirm(userid, money, code);
        call.enqueue(new Callback<PublicBean>() {

            @Override
            public void onResponse(Call<PublicBean> call, Response<PublicBean> response) {
                if (response.isSuccessful()) {
                    PublicBean data = response.body();
                    if (CommonListener != null && data != null)
                        CommonListener.UserConfirm(data);
                } else {
                    onFailure(call, new HttpException(response));
                }
            }

            @Override
            public void onFailure(Call<PublicBean> call, Throwable t) {
                String errorMsg = t.getMessage();
                if (CommonListener != null)
                    CommonListener.UserConfirm(BaseHttpApi.failure(PublicBean.class, errorMsg));
            }
        });
    }

    /**
     * Each method is called with either the server's reply or a failure bean whose status is "0",
     * never with null.
     */
    public interface CommonListener {

        void CommonFindselectmoney(CommonFindselectmoneyBean bean);

        void UserImmed(PublicBean bean);

        void UserConfirm(PublicBean bean);
    }
}
