/*
 * Asks the server for a user's unread-message count and hands the reply to a MessageListener. The
 * call is enqueued and returns at once. A 2xx body goes to the listener as is, and a non-2xx
 * status or transport error arrives as the result of BaseHttpApi.failure.
 */
package com.example.infinitebrush.presenter;

import com.example.infinitebrush.bean.PublicBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class MessagePresenter {
    HttpApi api = BaseHttpApi.getInstanceof();


    public void setMessageListener(MessagePresenter.MessageListener messageListener) {
        this.MessageListener = messageListener;
    }
    private MessageListener MessageListener;

    /**
     * 获取到金砂信息是否已读
     * message/unreadNumber
     */
    public void unreadNumber(String userid ) {
        // Obtains a fresh Call each time, so repeated invocations send repeated requests.
        Call<PublicBean> call = api.unreadNumber( userid);
        call.enqueue(new Callback<PublicBean>() {

            @Override
            public void onResponse(Call<PublicBean> call, Response<PublicBean> response) {
                if (response.isSuccessful()) {
                    PublicBean user = response.body();
                    // Nothing is delivered when the listener is null or a 2xx reply has no body.
                    if (MessageListener != null && user != null)
                        MessageListener.unreadNumber(user);

                } else {
                    // A 401 reply becomes an HttpException with the message "HTTP 401
                    // Unauthorized", which failure receives.
                    onFailure(call, new HttpException(response));
                }

            }

            @Override
            public void onFailure(Call<PublicBean> call, Throwable t) {
                String errorMsg = t.getMessage();
                if (MessageListener != null)
                    MessageListener.unreadNumber(BaseHttpApi.failure(PublicBean.class, errorMsg));
            }
        });
    }

    public interface MessageListener {

        void unreadNumber(PublicBean bean);

    }
}
