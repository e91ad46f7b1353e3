/*
 * Appends the saved login token as a "token" field to POST form bodies before they are sent. Other
 * methods, a logged-out state, non-empty non-form bodies and forms that already carry a token all
 * pass through unchanged.
 */
package com.rj.sdhs.common.network;

import android.text.TextUtils;

import com.rj.sdhs.common.constant.ConstantsForUser;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 给每个 POST 表单加上登录保存的 token 字段；未登录时不加
 */
public class JsonParameterInterceptor implements Interceptor {

    private static final String TOKEN = "token";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = ConstantsForUser.getToken();
        if (!"POST".equals(request.method()) || TextUtils.isEmpty(token)) {
            return chain.proceed(request);
        }
        RequestBody body = request.body();
        FormBody.Builder builder = new FormBody.Builder();
        if (body instanceof FormBody) {
            FormBody formBody = (FormBody) body;
            // Fields are copied in encoded form so values keep their original escaping; finding an
            // existing token field abandons the rebuild and sends the request untouched.
            for (int i = 0; i < formBody.size(); i++) {
                if (TOKEN.equals(formBody.name(i))) {
                    return chain.proceed(request);
                }
                builder.addEncoded(formBody.encodedName(i), formBody.encodedValue(i));
            }
        } else if (body != null && body.contentLength() != 0) {
            // 不是表单的请求体不改动
            return chain.proceed(request);
        }
        // Reached for forms and for POSTs with no body or an empty one; e.g. the form page=1 with
        // token abc becomes page=1&token=abc, and an empty body becomes just token=abc.
        builder.add(TOKEN, token);
        return chain.proceed(request.newBuilder().post(builder.build()).build());
    }
}
