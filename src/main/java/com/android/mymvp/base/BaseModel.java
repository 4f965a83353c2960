package com.android.mymvp.base;

import android.util.Log;

import com.android.knowme.data.sign.SignInterceptor;
import com.android.utils.log.LogJsonFormat;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Model base: builds the Retrofit service S described by {@link #createModelConfig()} and runs its
 * calls off the main thread, delivering results to an {@link ApiCallback} on the main thread.
 */
public abstract class BaseModel<S> {
    private static final String TAG = "BaseModel";
    /**
     * This applies separately to connecting and to reading.
     */
    private static final long TIMEOUT_SECONDS = 15;

    private S service;

    /**
     * The service interface and the base URL it resolves against (ending in a slash).
     */
    public class ModelConfig {
        final Class<S> serviceClass;
        final String baseUrl;

        public ModelConfig(Class<S> serviceClass, String baseUrl) {
            this.serviceClass = serviceClass;
            this.baseUrl = baseUrl;
        }
    }

    protected abstract ModelConfig createModelConfig();

    /**
     * Built once, on first use.
     */
    protected synchronized S getService() {
        if (service == null) {
            ModelConfig config = createModelConfig();
            // Bodies are logged as indented JSON; other lines pass through unchanged.
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor(message -> {
                String text = message.startsWith("{") || message.startsWith("[") ? LogJsonFormat.format(message) : message;
                Log.d(TAG, text);
            });
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .addInterceptor(new SignInterceptor())
                    .addInterceptor(logging)
                    .build();
            service = new Retrofit.Builder()
                    .baseUrl(config.baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(config.serviceClass);
        }
        return service;
    }

    /**
     * Subscribes on the io scheduler and delivers on the main thread.
     */
    protected <T> ObservableTransformer<T, T> getTransformer() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Runs the call and hands the response body to the callback. A null provider means the
     * request is not tied to any screen's lifecycle.
     */
    protected <T> void doCall(LifecycleProvider<?> provider, Observable<Response<T>> call, ApiCallback<T> callback) {
        doCall(provider, call, response -> {
            T body = response.body();
            // A null body becomes an error, so onCallSuccessful never receives null.
            return body == null ? Observable.<T>error(new NullPointerException("empty response body")) : Observable.just(body);
        }, callback);
    }

    /**
     * Like {@link #doCall(LifecycleProvider, Observable, ApiCallback)}, with the caller's mapping
     * from a successful (2xx) response to the result; a non-2xx response fails the callback.
     */
    protected <T> void doCall(LifecycleProvider<?> provider, Observable<Response<T>> call,
                              Function<Response<T>, ObservableSource<T>> mapper, ApiCallback<T> callback) {
        Observable<T> result = call
                .flatMap(response -> response.isSuccessful() ? mapper.apply(response) : Observable.<T>error(new HttpException(response)))
                .compose(getTransformer());
        if (provider != null) {
            // This is composed after the thread switch, so the stream is cut off when the screen's
            // lifecycle ends.
            result = result.compose(provider.bindToLifecycle());
        }
        result.subscribe(new BaseObserver<>(callback));
    }
}
