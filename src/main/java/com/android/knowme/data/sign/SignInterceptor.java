/*
 * Signs outgoing OkHttp GET and POST requests before they continue down the chain. The request's
 * parameters go into a key-sorted map, and a millisecond timestamp is added to it. buildSignString
 * joins the map into key=value pairs ending with a fixed key segment, and md5Upper hashes that
 * string into the sign parameter. The timestamp has to be in the map before the string is built so
 * the digest covers it. Other methods pass through unchanged.
 */
package com.android.knowme.data.sign;

import com.umeng.socialize.sina.helper.MD5;

import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 接口签名算法 拦截器
 * <br />
 * 注：只处理 GET / POST 请求；POST 参数类型为 FormBody 时签名写入请求体，否则写入 URL
 */
public class SignInterceptor implements Interceptor {

    /**
     * 当前请求方式
     */
    private static final String GET_METHOD          = "GET";
    private static final String POST_METHOD         = "POST";

    /**
     * 当前参数键名
     */
    private static final String USER_AGENT          = "User-Agent";
    /**
     * Always appended after every sorted pair, so it never takes part in key ordering.
     */
    private static final String SIGN_KEY            = "key=YOUR_SIGN_SECRET";

    /**
     * 待签名参数类型
     */
    private static final String TIMESTAMP_PARAM     = "timestamp";
    private static final String SIGN_PARAM          = "sign";


    /**
     * 拦截器处理逻辑
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder requestBuilder = request.newBuilder();

        HttpUrl.Builder httpUrlBuilder = request.url().newBuilder();

        // TreeMap orders keys by String.compareTo, so the signing string does not depend on the
        // order parameters were added; a repeated key keeps only one value.
        SortedMap<String, String> treeParams = new TreeMap<>();

        switch (request.method()) {
            case GET_METHOD:
                HttpUrl httpUrl = httpUrlBuilder.build();
                for (String key: httpUrl.queryParameterNames()) {
                    // queryParameter returns the first value of a repeated name, so only that
                    // value is signed; a parameter without a value maps to null and is appended as
                    // key=null.
                    treeParams.put(key, httpUrl.queryParameter(key));
                }

                // 注意构建顺序
                // 1、添加时间戳
                String timestamp = currentTimestamp();
                treeParams.put(TIMESTAMP_PARAM, timestamp);
                httpUrlBuilder.addEncodedQueryParameter(TIMESTAMP_PARAM, timestamp);
                // 2、签名
                httpUrlBuilder.addEncodedQueryParameter(SIGN_PARAM, md5Upper(buildSignString(treeParams)));

                // 修改 request 构造器
                requestBuilder.url(httpUrlBuilder.build());

                break;

            case POST_METHOD:
                FormBody.Builder formBodyBuilder = new FormBody.Builder();

                if (request.body() instanceof FormBody) {
                    FormBody formBody = (FormBody) request.body();
                    for (int i = 0; i < formBody.size(); i++) {
                        formBodyBuilder.addEncoded(formBody.encodedName(i), formBody.encodedValue(i));
                        // Form pairs go into the map in their encoded form, while the GET branch
                        // puts in decoded query values.
                        treeParams.put(formBody.encodedName(i), formBody.encodedValue(i));
                    }

                    // 注意构建顺序
                    // 1、添加时间戳
                    timestamp = currentTimestamp();
                    treeParams.put(TIMESTAMP_PARAM, timestamp);
                    formBodyBuilder.add(TIMESTAMP_PARAM, timestamp);
                    // 2、签名
                    formBodyBuilder.add(SIGN_PARAM, md5Upper(buildSignString(treeParams)));

                    // 修改 requestBuilder
                    requestBuilder.post(formBodyBuilder.build());
                } else {
                    // For a body that is not a FormBody, the body is left unchanged and the
                    // timestamp and sign go into the URL query instead.
                    HttpUrl httpUrl_ = httpUrlBuilder.build();
                    for (String key: httpUrl_.queryParameterNames()) {
                        formBodyBuilder.add(key, httpUrl_.queryParameter(key));
                        treeParams.put(key, httpUrl_.queryParameter(key));
                    }

                    // 注意构建顺序
                    // 1、添加时间戳
                    timestamp = currentTimestamp();
                    treeParams.put(TIMESTAMP_PARAM, timestamp);
                    httpUrlBuilder.addEncodedQueryParameter(TIMESTAMP_PARAM, timestamp);
                    // 2、签名
                    httpUrlBuilder.addEncodedQueryParameter(SIGN_PARAM, md5Upper(buildSignString(treeParams)));

                    // 修改 requestBuilder
                    requestBuilder.url(httpUrlBuilder.build());
                }

                break;

            default:
                // ignore
        }

        // For methods other than GET or POST, the builder is untouched, so the request goes on as
        // it arrived.
        return chain.proceed(requestBuilder.build());
    }


    /**
     * 生成时间戳
     */
    public static String currentTimestamp() {
        // Milliseconds since the epoch, written as a decimal string.
        return System.currentTimeMillis() + "";
    }

    /**
     * md5
     */
    public static String md5Upper(String text) {
        // The uppercase hex digest becomes the sign value.
        return MD5.hexdigest(text).toUpperCase();
    }

    /**
     * 生成签名
     */
    public static String buildSignString(final Map<String, String> parameters) {
        StringBuilder requestParams = new StringBuilder();
        Set<String> requestParamsKey = parameters.keySet();

        // Pairs are appended in the map's iteration order. For a sorted map {a=1, b=2,
        // timestamp=T}, the loop yields a=1&b=2&timestamp=T&, and SIGN_KEY then follows the
        // trailing ampersand.
        for (String paramKey: requestParamsKey) {
            requestParams.append(paramKey).append("=").append(parameters.get(paramKey)).append("&");
        }
        requestParams.append(SIGN_KEY);

        return requestParams.toString();
    }

}
