/*
 * Posts a red-envelope reward request for a user and reports the reply to a RedBackListener. The
 * request is enqueued and the method returns immediately. Success delivers the parsed body, while
 * a non-2xx status or network error delivers the result of BaseHttpApi.failure.
 */
package com.example.infinitebrush.presenter;

import com.example.infinitebrush.bean.PublicBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class RedBackPresenter {
    HttpApi api = BaseHttpApi.getInstanceof();

    public void setRedBackListener(RedBackPresenter.RedBackListener RedBackListener) {
        this.RedBackListener = RedBackListener;
    }

    private RedBackListener RedBackListener;

    /**
     * 快乐红包显示金砂数
     * welfare/addLuckydraw
     */
    public void addLuckydraw(String userId) {
        // Each invocation builds and enqueues a new Call, so calling twice posts the reward
        // request twice.
        Call<PublicBean> call = api.addLuckydraw(userId);
        call.enqueue(new Callback<PublicBean>() {

            @Override
            public void onResponse(Call<PublicBean> call, Response<PublicBean> response) {
                if (response.isSuccessful()) {
                    PublicBean user = response.body();
                    // A successful reply with a null body reaches the listener through neither
                    // branch.
                    if (RedBackListener != null && user != null)
                        RedBackListener.addLuckydraw(user);
                } else {
                    // A 502 reply turns into the message "HTTP 502 Bad Gateway", then follows the
                    // ordinary failure path.
                    onFailure(call, new HttpException(response));
                }
            }

            @Override
            public void onFailure(Call<PublicBean> call, Throwable t) {
                String errorMsg = t.getMessage();
                if (RedBackListener != null)
                    RedBackListener.addLuckydraw(BaseHttpApi.failure(PublicBean.class, errorMsg));
            }
        });
    }

    public interface RedBackListener {
        void addLuckydraw(PublicBean bean);
    }
}
