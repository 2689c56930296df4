/*
 * Sends login-related requests (code request, phone login, WeChat login) and reports results
 * through one LoginListener. Three of the methods come as overload pairs, and both overloads of a
 * pair report to the same listener method, so the listener cannot tell which overload produced a
 * result. Every method enqueues asynchronously and returns immediately. Non-2xx replies are
 * rerouted through onFailure with an HttpException, so errors and network failures reach the
 * listener as the result of BaseHttpApi.failure. A successful reply with an empty body produces no
 * callback.
 */
package com.example.infinitebrush.presenter;

import com.example.infinitebrush.bean.PublicBean;
import com.example.infinitebrush.bean.UserBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class LoginPresenter {
    /**
     * Built per presenter instance from BaseHttpApi.getInstanceof(); all five request methods
     * create their Calls from it.
     */
    HttpApi api = BaseHttpApi.getInstanceof();


    public void setLoginListener(LoginPresenter.LoginListener loginListener) {
        this.LoginListener = loginListener;
    }

    /**
     * Checked inside every callback at reply time, so replacing or nulling it before a reply
     * arrives redirects or drops that result.
     */
    private LoginListener LoginListener;


    /**
     * 发送验证码
     * user/code
     */
    public void UserCode(String phone , String type , String ip , String phonetype ) {
        // The four-argument form goes to the same user/code path but adds ip and phonetype as
        // extra query parameters.
        Call<PublicBean> call = api.UserCode(phone , type ,ip , phonetype);
        call.enqueue(new Callback<PublicBean>() {

            @Override
            public void onResponse(Call<PublicBean> call, Response<PublicBean> response) {
                if (response.isSuccessful()) {
                    PublicBean user = response.body();
                    // If a 2xx reply has a null body, neither branch calls the listener and the
                    // caller gets no result.
                    if (LoginListener != null && user != null)
                        LoginListener.UserCode(user);

                } else {
                    // For a 403 reply, the HttpException message reads "HTTP 403 Forbidden", and
                    // that string is passed on to failure.
                    onFailure(call, new HttpException(response));
                }

            }

            @Override
            public void onFailure(Call<PublicBean> call, Throwable t) {
                String errorMsg = t.getMessage();
                if (LoginListener != null)
                    LoginListener.UserCode(BaseHttpApi.failure(PublicBean.class, errorMsg));
            }
        });
    }

    /**
     * 发送验证码
     * user/code
     */
    public void UserCode(String phone , String type ) {
        // The two-argument form sends only phone and type; its result goes to the same UserCode
        // listener method as the four-argument form.
        Call<PublicBean> call = api.UserCode(phone , type );
        call.enqueue(new Callback<PublicBean>() {

            @Override
            public void onResponse(Call<PublicBean> call, Response<PublicBean> response) {
                if (response.isSuccessful()) {
                    PublicBean user = response.body();
                    if (LoginListener != null && user != null)
                        LoginListener.UserCode(user);

                } else {
                    onFailure(call, new HttpException(response));
                }

            }

            @Override
            public void onFailure(Call<PublicBean> call, Throwable t) {
                String errorMsg = t.getMessage();
                if (LoginListener != null)
                    LoginListener.UserCode(BaseHttpApi.failure(PublicBean.class, errorMsg));
            }
        });
    }



    /**
     * 手机登录
     * user/findlogin
     */
    public void UserFindlogin(String code , String phone) {
        // The presenter takes code first and phone second while the API takes phone first, so this
        // reordering is what puts each value into its matching form field.
        Call<UserBean> call = api.UserFindlogin(phone , code);
        call.enqueue(new Callback<UserBean>() {

            @Override
            public void onResponse(Call<UserBean> call, Response<UserBean> response) {
                if (response.isSuccessful()) {
                    UserBean user = response.body();
                    if (LoginListener != null && user != null)
                        LoginListener.UserFindlogin(user);

                } else {
                    onFailure(call, new HttpException(response));
                }

            }

            @Override
            public void onFailure(Call<UserBean> call, Throwable t) {
                String errorMsg = t.getMessage();
                if (LoginListener != null)
                    LoginListener.UserFindlogin(BaseHttpApi.failure(UserBean.class, errorMsg));
            }
        });
    }

    /**
     * 微信登录验证
     * user/findlogin
     */
    public void UserFindlogin(String userid , String code, String phone) {
        // The incoming order is userid, code, phone and the API order is userid, phone, code;
        // swapping arguments here would send the code as the phone.
        Call<UserBean> call = api.UserFindlogin(userid ,phone, code);
        call.enqueue(new Callback<UserBean>() {

            @Override
            public void onResponse(Call<UserBean> call, Response<UserBean> response) {
                if (response.isSuccessful()) {
                    UserBean user = response.body();
                    if (LoginListener != null && user != null)
                        LoginListener.UserFindlogin(user);

                } else {
                    onFailure(call, new HttpException(response));
                }

            }

            @Override
            public void onFailure(Call<UserBean> call, Throwable t) {
                String errorMsg = t.getMessage();
                if (LoginListener != null)
                    LoginListener.UserFindlogin(BaseHttpApi.failure(UserBean.class, errorMsg));
            }
        });
    }

    /**
     * 微信登录验证
     * user/wechatlogin
     */
    public void UserWechatlogin(String openid) {
        // Sends only openid; with the two-argument overload both deliver to UserWechatlogin, so
        // results cannot be told apart by method.
        Call<UserBean> call = api.UserWechatlogin(openid);
        call.enqueue(new Callback<UserBean>() {

            @Override
            public void onResponse(Call<UserBean> call, Response<UserBean> response) {
                if (response.isSuccessful()) {
                    UserBean user = response.body();
                    if (LoginListener != null && user != null)
                        LoginListener.UserWechatlogin(user);

                } else {
                    onFailure(call, new HttpException(response));
                }

            }

            @Override
            public void onFailure(Call<UserBean> call, Throwable t) {
                String errorMsg = t.getMessage();
                if (LoginListener != null)
                    LoginListener.UserWechatlogin(BaseHttpApi.failure(UserBean.class, errorMsg));
            }
        });
    }

    /**
     * 微信登录验证
     * user/wechatlogin
     */
    public void UserWechatlogin(String openid , String userid) {
        // Same wechatlogin path as the single-argument form, adding userid as a second form field.
        Call<UserBean> call = api.UserWechatlogin(openid ,userid);
        call.enqueue(new Callback<UserBean>() {

            @Override
            public void onResponse(Call<UserBean> call, Response<UserBean> response) {
                if (response.isSuccessful()) {
                    UserBean user = response.body();
                    if (LoginListener != null && user != null)
                        LoginListener.UserWechatlogin(user);

                } else {
                    onFailure(call, new HttpException(response));
                }

            }

            @Override
            public void onFailure(Call<UserBean> call, Throwable t) {
                String errorMsg = t.getMessage();
                if (LoginListener != null)
                    LoginListener.UserWechatlogin(BaseHttpApi.failure(UserBean.class, errorMsg));
            }
        });
    }






    /**
     * Covers six request methods with three callbacks, one per endpoint rather than one per
     * overload.
     */
    public interface LoginListener {

        void UserCode(PublicBean bean);

        void UserFindlogin(UserBean bean);

        void UserWechatlogin(UserBean bean);

    }

}
