/*
 * Fetches the invitation page data and submits an invitation code, reporting each reply to a
 * single InvitationAddListener. It follows the same pattern as CommonPresenter: enqueue a call on
 * the shared HttpApi, pass a non-empty successful body to the listener, and turn HTTP error codes
 * and network errors into a status "0" bean built by BaseHttpApi.failure.
 */
package com.example.infinitebrush.presenter;

import com.example.infinitebrush.bean.InvitationInfoBean;
import com.example.infinitebrush.bean.PublicBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class InvitationAddPresenter {
    HttpApi api = BaseHttpApi.getInstanceof();

    public void setInvitationAddListener(InvitationAddPresenter.InvitationAddListener invitationAddListener) {
        this.InvitationAddListener = invitationAddListener;
    }

    /**
     * Read when the reply arrives; if it is still null then, the reply is discarded.
     */
    private InvitationAddListener InvitationAddListener;

    /**
     * 邀请首页信息
     * invitation/info
     */
    public void InvitationInfo(String userid) {
        Call<InvitationInfoBean> call = api.InvitationInfo(userid);
        call.enqueue(new Callback<InvitationInfoBean>() {

            @Override
            public void onResponse(Call<InvitationInfoBean> call, Response<InvitationInfoBean> response) {
                if (response.isSuccessful()) {
                    InvitationInfoBean data = response.body();
                    // A successful reply with an empty body reaches no one.
                    if (InvitationAddListener != null && data != null)
                        InvitationAddListener.InvitationInfo(data);
                } else {
                    // Rerouting error codes here keeps all failure reporting in onFailure, so the
                    // listener sees one failure shape.
                    onFailure(call, new HttpException(response));
                }
            }

            @Override
            public void onFailure(Call<InvitationInfoBean> call, Throwable t) {
                // A null message from the throwable leaves msg null in the failure bean.
                String errorMsg = t.getMessage();
                if (InvitationAddListener != null)
                    InvitationAddListener.InvitationInfo(BaseHttpApi.failure(InvitationInfoBean.class, errorMsg));
            }
        });
    }

    /**
     * 填写邀请码
     * invitation/addinvitation
     */
    public void InvitationAddinvitation(String userid, String code) {
        // userid and code are sent unchecked; the server decides whether the code is valid.
        Call<PublicBean> call = api.InvitationAddinvitation(userid, code);
        call.enqueue(new Callback<PublicBean>() {

            @Override
            public void onResponse(Call<PublicBean> call, Response<PublicBean> response) {
                if (response.isSuccessful()) {
                    PublicBean data = response.body();
                    if (InvitationAddListener != null && data != null)
                        InvitationAddListener.InvitationAddinvitation(data);
                } else {
                    onFailure(call, new HttpException(response));
                }
            }

            @Override
            public void onFailure(Call<PublicBean> call, Throwable t) {
                String errorMsg = t.getMessage();
                if (InvitationAddListener != null)
                    InvitationAddListener.InvitationAddinvitation(BaseHttpApi.failure(PublicBean.class, errorMsg));
            }
        });
    }

    /**
     * Each method handles both outcomes; callers tell them apart by status, "0" meaning the
     * request itself failed.
     */
    public interface InvitationAddListener {

        void InvitationInfo(InvitationInfoBean bean);

        void InvitationAddinvitation(PublicBean bean);
    }
}
