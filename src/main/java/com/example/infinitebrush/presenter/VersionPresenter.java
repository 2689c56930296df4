/*
 * Fetches version information with a GET that carries no parameters and passes it to a
 * VersionListener. The method enqueues the request and returns immediately. A 2xx body is
 * delivered directly, and any non-2xx status or transport error is delivered as the result of
 * BaseHttpApi.failure.
 */
package com.example.infinitebrush.presenter;

import com.example.infinitebrush.bean.VersionBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class VersionPresenter {

HttpApi api = BaseHttpApi.getInstanceof();


    public void setVersionListener(VersionPresenter.VersionListener versionListener) {
        this.VersionListener = versionListener;
    }
    private VersionListener VersionListener;

    /**
     * 版本更新调用的接口
     * photo/findByversionName
     */
    public void findByversionName( ) {
        // No user or version value is sent; the request is the same on every call.
        Call<VersionBean> call = api.findByversionName();
        call.enqueue(new Callback<VersionBean>() {
            @Override
            public void onResponse(Call<VersionBean> call, Response<VersionBean> response) {
                if(response.isSuccessful()){
                    VersionBean data = response.body();
                    // Delivery needs both a listener and a non-null body; otherwise the result is
                    // silently dropped.
                    if(VersionListener!=null&&data!=null)
                        VersionListener.findByversionName(data);
                } else {
                    // A non-2xx status such as 404 becomes "HTTP 404 Not Found" here and is passed
                    // to failure like a network error.
                    onFailure(call, new HttpException(response));
                }
            }

            @Override
            public void onFailure(Call<VersionBean> call, Throwable t) {
                String errorMsg = t.getMessage();
                if (VersionListener != null)
                    VersionListener.findByversionName(BaseHttpApi.failure(VersionBean.class, errorMsg));
            }
        });

    }








    public interface VersionListener {

        void findByversionName(VersionBean bean);
    }

}
