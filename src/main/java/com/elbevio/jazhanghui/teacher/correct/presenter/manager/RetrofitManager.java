/*
 * Wraps Retrofit for query GET, form POST and multipart upload calls against one base domain.
 * retrofit() lazily builds one shared Retrofit with an OkHttp client that stamps two md5 headers
 * on each request, retries on connection failure, times out after 30 seconds and adds Stetho.
 * getAsyn and postAsyn run the call on the io scheduler and hand a non-empty body to responseData
 * on the main thread. responseData reads code and msg, toasts msg, then either parses the body
 * into the callback's type or reports failure. ResultCallback learns that type from its anonymous
 * subclass.
 */
package com.elbevio.jazhanghui.teacher.correct.presenter.manager;

import android.text.TextUtils;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;
import com.elbevio.jazhanghui.teacher.correct.model.bean.CorrectTaskResponse;
import com.elbevio.jazhanghui.teacher.correct.presenter.constant.UrlConstant;
import com.elbevio.jazhanghui.teacher.utils.DialogUtils;
import com.elbevio.jazhanghui.teacher.utils.MD5;
import com.elbevio.jazhanghui.teacher.utils.StringUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

@NBSInstrumented
public class RetrofitManager {
    /**
     * Sent as the md5key header, and joined with FUCK_KEY it is hashed into md5value; both
     * constants are fixed, so the two headers are the same on every request.
     */
    private static final String FUCK = "correct";
    private static final String FUCK_KEY = "<MD5_KEY_PLACEHOLDER>";
    /**
     * Null until the first retrofit() call, which also fills mGson; later calls return this
     * instance.
     */
    static Retrofit mRetrofit;
    /**
     * Builder shared by all calls; retrofit() adds the interceptors to it once and builds the
     * client from it.
     */
    static OkHttpClient.Builder mOkHttpClient = NBSOkHttp3Instrumentation.builderInit();
    private static Gson mGson; // gson类

    public static Retrofit retrofit() {
        if (mRetrofit == null) {
            // header() replaces any existing value of the same name, so a request cannot carry its
            // own md5key or md5value.
            mOkHttpClient.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request original = chain.request();
                    Request.Builder requestBuilder = original
                            .newBuilder()
                            .header("md5key", FUCK)
                            .header("md5value", MD5.md5(FUCK + FUCK_KEY));

                    Request request = requestBuilder.build();
                    return chain.proceed(request);
                }
            }).retryOnConnectionFailure(true).connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS).build();

            // 添加stetho网络请求拦截器
            mOkHttpClient.addNetworkInterceptor(new StethoInterceptor()).build();

            // Scalars comes first, so Observable<String> services get the raw body text, and Gson
            // converts other return types.
            mRetrofit =
                    new Retrofit.Builder().baseUrl(UrlConstant.DOMAIN)
                            .addConverterFactory(ScalarsConverterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .client(mOkHttpClient.build())
                            .build();
            mGson = new GsonBuilder().create();
        }
        return mRetrofit;
    }

    /**
     * get请求
     *
     * @param url      请求url
     * @param params   请求参数
     * @param callback 返回的接口
     */
    public static Disposable getAsyn(String url, Map<String, String> params, final ResultCallback callback) {
        // A new service proxy is made on each call, and the shared Retrofit is built here if
        // needed.
        ApiGet aget = retrofit().create(ApiGet.class);
        Observable<String> observable = aget.getAsyn(url, params);
        // Network work runs on the io scheduler and every callback runs on the Android main
        // thread, so callbacks may touch views.
        Disposable dis = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<String>() {
                    @Override
                    public void onNext(@NonNull String s) {
                        // An empty body reaches onFailure with null, so callbacks must accept a
                        // null Throwable.
                        if (!TextUtils.isEmpty(s)) {
                            responseData(callback, s);
                        } else {
                            callback.onFailure(null);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // Disposing the returned handle stops any later onResponse or onFailure.
        return dis;
    }

    /**
     * post请求
     *
     * @param url      请求url
     * @param params   请求参数
     * @param callback 返回的接口
     */
    public static void postAsyn(String url, Map<String, String> params, final ResultCallback callback) {
        ApiPost aPost = retrofit().create(ApiPost.class);
        Observable<String> observable = aPost.postAsyn(url, params);
        // No Disposable is kept or returned, so unlike with getAsyn the caller has no handle to
        // stop delivery.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull String s) {
                        if (!TextUtils.isEmpty(s)) {
                            // Same handling as getAsyn: non-empty bodies go to responseData, and
                            // empty ones go to onFailure(null).
                            responseData(callback, s);
                        } else {
                            callback.onFailure(null);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 数据返回统一处理函数
     *
     * @param callBack 返回后回调的接口
     * @param json     服务器返回的json
     */
    private static void responseData(final ResultCallback callBack, String json) {
        // If code or msg cannot be read, or code is not above 0, a toast is shown and the caller's
        // onFailure is called, so its screen leaves the loading state.
        int code = 0;
        String msg = "";
        try {
            JSONObject obj = NBSJSONObjectInstrumentation.init(json);
            code = obj.getInt("code");
            msg = obj.getString("msg");
        } catch (Exception e) {
            e.printStackTrace();
            DialogUtils.myToast("json解析异常");
            callBack.onFailure(e);
            return;
        }
        // Example: code 1 with msg ok toasts ok, then delivers the body to onResponse; code 0 with
        // an empty msg shows only the code toast and calls onFailure(null).
        if (!StringUtil.isNullOrEmpty(msg)) {
            DialogUtils.myToast(msg); //这里统一弹Toast消息
        }
        // code:0失败  1成功
        if (code > 0) {
            // A callback typed as String receives the unparsed json instead of an object.
            if (callBack.mType == String.class) {
                callBack.onResponse(json);
            } else {
                if (!(mGson instanceof Gson)) {
                    callBack.onResponse(mGson.fromJson(json, callBack.mType));
                } else {
                    // Parses with mGson through the instrumentation wrapper; mGson is set by the
                    // retrofit() call that getAsyn and postAsyn make before any response arrives.
                    callBack.onResponse(NBSGsonInstrumentation.fromJson(mGson, json, callBack.mType));
                }
            }
        } else {
            DialogUtils.myToast("服务器code返回0");
            callBack.onFailure(null);
        }
    }

    /**
     * post和get请求数据回调的接口
     *
     * @param <T> 返回数据的类型
     */
    public static abstract class ResultCallback<T> {
        /**
         * Filled once in the constructor and read by responseData to choose raw or parsed
         * delivery.
         */
        Type mType;

        public ResultCallback() {
            mType = getSuperclassTypeParameter(getClass());
        }

        /**
         * Example: an anonymous new ResultCallback<BaseBean>() has the generic superclass
         * ResultCallback<BaseBean>, so this returns BaseBean; a raw anonymous subclass has a plain
         * Class superclass and throws.
         */
        static Type getSuperclassTypeParameter(Class<?> subclass) {
            Type superclass = subclass.getGenericSuperclass();
            if (superclass instanceof Class) {
                throw new RuntimeException("Missing type parameter.");
            }
            ParameterizedType parameterized = (ParameterizedType) superclass;
            // Only the first type argument is read, matching the single parameter T.
            return parameterized.getActualTypeArguments()[0];
        }

        public abstract void onResponse(T response);

        /**
         * Receives null instead of a Throwable when the body is empty or the server code is not
         * above 0.
         */
        public abstract void onFailure(Throwable e);
    }

    /**
     * get请求参数拼接到url
     */
    public interface ApiGet {
        @GET
        Observable<String> getAsyn(@Url String url, @QueryMap Map<String, String> params);
    }

    /**
     * post请求参数给form表单
     */
    public interface ApiPost {
        @FormUrlEncoded
        @POST
        Observable<String> postAsyn(@Url String url, @FieldMap Map<String, String> params);
    }

    /**
     * 定义访问网络的接口
     */
    public interface FileUploadService {
        /**
         * Each RequestBody becomes a part named by its annotation, and the file part carries its
         * own name; it returns a Call, so the caller runs it and the reply does not pass through
         * responseData.
         */
        @Multipart
        @POST
        Call<CorrectTaskResponse> uploadFile(@Url String url, @Part("type") RequestBody type,
                                             @Part("uniqueId") RequestBody uniqueId,
                                             @Part("paintPath") RequestBody paintPath,
                                             @Part("correctResult") RequestBody correctResult,
                                             @Part("score") RequestBody score,
                                             @Part("isPraise") RequestBody isPraise,
                                             @Part("voiceDuration") RequestBody voiceDuration,
                                             @Part MultipartBody.Part file);

    }
}
