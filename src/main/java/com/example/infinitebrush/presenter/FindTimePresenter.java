/*
 * Wraps two HttpApi calls, the common/findtime form post and the random-video GET, so callers get
 * results through one FindTimeListener instead of Retrofit callbacks. Each public method enqueues
 * its request and returns at once. When the reply arrives, the callback reads the listener field
 * and hands it one of two things: the parsed body, or, for a transport error or a non-2xx status,
 * the result of BaseHttpApi.failure for the same bean type.
 */
package com.example.infinitebrush.presenter;

import com.example.infinitebrush.bean.PublicBean;
import com.example.infinitebrush.bean.VideoBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class FindTimePresenter {

    /**
     * Obtained when the presenter is constructed; both requests in this class are created from it.
     */
    HttpApi api = BaseHttpApi.getInstanceof();


    public void setFindTimeListener(FindTimePresenter.FindTimeListener FindTimeListener) {
        this.FindTimeListener = FindTimeListener;
    }

    /**
     * Read inside each callback rather than captured when the request starts, so setting or
     * clearing it before the reply lands decides who receives it; with no listener the reply is
     * dropped.
     */
    private FindTimeListener FindTimeListener;

    /**
     *时间
     * common/findtime
     * */
    public void CommonFindtime(String userid , String type){
        Call<PublicBean> call = api.CommonFindtime( userid,  type);
        call.enqueue(new Callback<PublicBean>() {
            @Override
            public void onResponse(Call<PublicBean> call, Response<PublicBean> response) {
                if(response.isSuccessful()){
                    PublicBean data = response.body();
                    // A 2xx reply whose body is null makes no listener call at all, so the caller
                    // hears nothing in that case.
                    if(FindTimeListener!=null&&data!=null)
                    FindTimeListener.CommonFindtime(data);
                } else {
                    // Non-2xx replies reuse the failure path; for a 404 the HttpException message
                    // reads "HTTP 404 Not Found", and that text is passed to failure.
                    onFailure(call, new HttpException(response));
                }

            }

            @Override
            public void onFailure(Call<PublicBean> call, Throwable t) {
                String errorMsg = t.getMessage();
                if (FindTimeListener != null)
                    FindTimeListener.CommonFindtime(BaseHttpApi.failure(PublicBean.class, errorMsg));
            }
        });

    }

    /**
     * 视频
     * video/findvideobyrandom
     * */

    public void GetVideo(){
        // The news query value is always the fixed string "16"; callers have no way to change it.
        Call<VideoBean> call = api.GetVideo( "16");
        call.enqueue(new Callback<VideoBean>() {
            @Override
            public void onResponse(Call<VideoBean> call, Response<VideoBean> response) {
                if(response.isSuccessful()){
                    VideoBean data = response.body();
                    if(FindTimeListener!=null&&data!=null)
                    FindTimeListener.GetVideo(data);
                } else {
                    onFailure(call, new HttpException(response));
                }
            }

            @Override
            public void onFailure(Call<VideoBean> call, Throwable t) {
                String errorMsg = t.getMessage();
                if (FindTimeListener != null)
                    FindTimeListener.GetVideo(BaseHttpApi.failure(VideoBean.class, errorMsg));
            }
        });

    }




    /**
     * Success and failure share one method per request, so an implementation must tell them apart
     * from the bean's contents.
     */
    public interface FindTimeListener {

        void CommonFindtime(PublicBean bean);

        void GetVideo(VideoBean bean);

    }
}
