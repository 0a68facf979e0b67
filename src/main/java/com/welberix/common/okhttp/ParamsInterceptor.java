/*
 * Rewrites every outgoing request before it is sent. Each call first lowers a persisted "signNum"
 * counter. POST form bodies are rebuilt with added "path" and "equipment" fields while a map of
 * decoded parameters is collected; multipart bodies are kept as they are and only the map is
 * filled. That map goes to Util.getRequestHeader, whose entries become request headers next to a
 * form Content-Type. Requests other than POST reach the header step with an empty map.
 */
package com.welberix.common.okhttp;

import android.util.Log;

import com.google.gson.Gson;
import com.welberix.common.app.BCApplication;
import com.welberix.common.util.SPUtils;
import com.welberix.common.util.Util;
import com.welberix.hbj_nong_yi.widget.util.LoginUtils;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ParamsInterceptor implements Interceptor {

    private static final String METHOD_POST = "POST";
    /**
     * Produces an HTTP response for an HTTP request.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Request.Builder originalBuilder = originalRequest.newBuilder();


        Map<String,Object> parameters = new HashMap<>();
        // Locking on the class makes the read, decrement and write of the stored counter one step
        // for concurrent requests in this process, so two calls cannot both turn 5 into 4.
        synchronized (ParamsInterceptor.class) {
            int signNum = SPUtils.getInt(BCApplication.getApplication(), "signNum");
            signNum--;
            SPUtils.putInt(BCApplication.getApplication(), "signNum", signNum);
        }
        // Only POST bodies are touched; any other method goes straight to the header step below.
        if (METHOD_POST.equals(originalRequest.method())) {
            FormBody.Builder bodyBuilder = new FormBody.Builder();
            RequestBody requestBody = originalRequest.body();
            String path = originalRequest.url().encodedPath();

            if (requestBody instanceof FormBody) {

                FormBody formBody = (FormBody) requestBody;

                // Fields are copied unchanged into the new body, but the map gets the decoded
                // value, e.g. "a%20b" is stored as "a b".
                for (int i = 0; i < formBody.size(); i++) {
                    bodyBuilder.addEncoded(formBody.encodedName(i), formBody.encodedValue(i));
                    String url = URLDecoder.decode(formBody.encodedValue(i),"UTF-8");
                    parameters.put(formBody.encodedName(i), url);
                }


                // Unlike addEncoded above, add encodes the value itself.
                bodyBuilder.add("path", path);
                Log.d("接口", path);
                parameters.put("path", path);
                parameters.put("equipment", "android");
                // A request carrying a requestType field skips the user map; otherwise user
                // entries are merged and replace form values that have the same key.
                if (!parameters.containsKey("requestType")) {
                    parameters.putAll(LoginUtils.getInstance().getUserMap());
                }
                bodyBuilder.add("equipment", "android");

                //构建新的请求request
                originalBuilder.post(bodyBuilder.build());
            }else if(requestBody instanceof MultipartBody){
                // File parts add nothing to the map; only the three fixed entries describe the
                // upload.
                MultipartBody formBody = (MultipartBody) requestBody;

                parameters.put("path", path);
                parameters.put("equipment", "android");
                parameters.put("uploadedfile", "TEMP");

                //构建新的请求request
                originalBuilder.post(formBody);

                originalBuilder.addHeader("Content-Type",
                        "application/x-www-form-urlencoded; charset=utf-8");
                Map<String,String> RequestHeader = Util.getRequestHeader(parameters);
                for (Map.Entry<String, String> header : RequestHeader.entrySet()) {
                    originalBuilder.addHeader(header.getKey(),header.getValue());
                }

                Gson gson = new Gson();
                String s = gson.toJson(originalBuilder);
                Log.e("okhttp", "header ： " + s);
                // Returning here keeps the shared header step below from adding the same headers a
                // second time.
                return chain.proceed(originalBuilder.build());

            }else {

                // Any other body type is replaced by a form body holding only path and equipment,
                // so its original content is not sent.
                bodyBuilder.add("path", path);
                Log.d("接口", path);
                parameters.put("path", path);
                parameters.put("equipment", "android");

                bodyBuilder.add("equipment", "android");

                //构建新的请求request
                originalBuilder.post(bodyBuilder.build());
            }


        }



        // addHeader appends, so a Content-Type already on the request remains next to this one.
        originalBuilder.addHeader("Content-Type",
                "application/x-www-form-urlencoded; charset=utf-8");
        Map<String,String> RequestHeader = Util.getRequestHeader(parameters);
        for (Map.Entry<String, String> header : RequestHeader.entrySet()) {
            originalBuilder.addHeader(header.getKey(),header.getValue());
        }

        return chain.proceed(originalBuilder.build());
    }
}
