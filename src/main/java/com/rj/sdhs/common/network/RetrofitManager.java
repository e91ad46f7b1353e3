/*
 * Builds Retrofit clients whose service interfaces return RxJava2 Observables with Gson-decoded
 * bodies. getRetrofit takes its base URL from the "sdhs.host" system property, falling back to the
 * given host, and chooses an OkHttpClient. With isPost true it uses one shared, lazily created
 * client; otherwise it builds a fresh client. All clients share one body-level logging
 * interceptor, and the Gson instance is cached in mGson after its first build. Each service getter
 * builds a new Retrofit and proxy on every call.
 */
package com.rj.sdhs.common.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;
import com.google.gson.internal.ConstructorConstructor;
import com.rj.sdhs.common.network.api.CourseService;
import com.rj.sdhs.common.network.api.FriendsService;
import com.rj.sdhs.common.network.api.HomeService;
import com.rj.sdhs.common.network.api.LoginService;
import com.rj.sdhs.common.network.api.NoteService;
import com.rj.sdhs.common.network.api.OrderService;
import com.rj.sdhs.common.network.api.SetService;
import com.rj.sdhs.common.network.api.ToolService;
import com.rj.sdhs.common.network.api.TribeService;
import com.rj.sdhs.common.network.api.UpLoadService;
import com.rj.sdhs.common.network.api.UserCollectionService;
import com.rj.sdhs.common.network.api.UserInfoService;
import com.rj.sdhs.common.network.typeadapter.ListTypeAdapterFactory;
import com.softgarden.baselibrary.utils.L;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * <b>描述：</b> Retrofit 管理类<br/>
 */
public class RetrofitManager {

    /**
     * Volatile so that a thread passing the unlocked null check in getClientInstance sees a fully
     * built client.
     */
    public static volatile OkHttpClient okHttpClient = null;

    public static Gson mGson = null;

    /**
     * Level.BODY logs headers and full bodies of every request and response under the tag
     * "RetrofitLog"; the "" + concatenation turns a null message into "null".
     */
    public static HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
        @Override
        public void log(String message) {
            L.w("RetrofitLog", "" + message);
        }
    }).setLevel(HttpLoggingInterceptor.Level.BODY);

    // 获得OkHttpClient的唯一对象
    public static OkHttpClient getClientInstance(boolean isPost) {
        // Double-checked locking: the outer check skips the lock once the client exists, and the
        // inner check stops two racing threads from both building it. The first caller's isPost
        // decides the shared client's interceptors; flags passed on later calls are ignored.
        if (okHttpClient == null) {
            synchronized (RetrofitManager.class) {
                if (okHttpClient == null) {
                    okHttpClient = getOkHttpClient(isPost);
                }
            }
        }
        return okHttpClient;
    }

    // 获得OkHttpClient
    public static OkHttpClient getOkHttpClient(boolean isPost) {
        // Connect times out after 10 seconds, and reads and writes after 20 each.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true);    // 设置请求失败后自动重试
        // Logging was added first, so it runs outermost and sees each request before
        // JsonParameterInterceptor handles it.
        if (isPost) {
            builder.addInterceptor(new JsonParameterInterceptor());
        }
        return builder.build();
    }

    public static Retrofit getRetrofit(String hostUrl, boolean isPost) {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("sdhs.host", hostUrl))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(buildGson()))
                .client(isPost ? getClientInstance(isPost) : getOkHttpClient(isPost))
                .build();
    }

    /**
     * Defaults isPost to true, so every service getter below uses the shared client.
     */
    public static Retrofit getRetrofit(String hostUrl) {
        return getRetrofit(hostUrl, true);
    }

    /**
     * 构建Gson
     *
     */
    public static Gson buildGson() {
        if (mGson == null) {
            GsonBuilder gsonBulder = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            try {
                // Reads GsonBuilder's private instanceCreators map by reflection, so
                // ListTypeAdapterFactory builds objects with the same creators. If reflection
                // fails, the error is printed and Gson is built without that factory; an
                // IllegalStateException is swallowed silently.
                Field f = gsonBulder.getClass().getDeclaredField("instanceCreators");
                f.setAccessible(true);
                Map<Type, InstanceCreator<?>> val = (Map<Type, InstanceCreator<?>>) f.get(gsonBulder);
                gsonBulder.registerTypeAdapterFactory(new ListTypeAdapterFactory(new ConstructorConstructor(val)));

            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
            }
            mGson = gsonBulder.create();
        }
        return mGson;
    }


    /**
     * Each call creates a new Retrofit instance and service proxy, so callers that call often may
     * want to keep the result.
     */
    public static LoginService getLoginService() {
        return getRetrofit("http://203.0.113.10").create(LoginService.class);
    }

    public static UserInfoService getUserInfoService() {
        return getRetrofit("http://203.0.113.10").create(UserInfoService.class);
    }

    public static UpLoadService getUpLoadService() {
        return getRetrofit("http://203.0.113.10").create(UpLoadService.class);
    }

    public static UserCollectionService getUserCollectionService() {
        return getRetrofit("http://203.0.113.10").create(UserCollectionService.class);
    }

    public static TribeService getTribeService() {
        return getRetrofit("http://203.0.113.10").create(TribeService.class);
    }

    public static SetService getSetService() {
        return getRetrofit("http://203.0.113.10").create(SetService.class);
    }

    public static NoteService getNoteService() {
        return getRetrofit("http://203.0.113.10").create(NoteService.class);
    }

    public static HomeService getHomeService() {
        return getRetrofit("http://203.0.113.10").create(HomeService.class);
    }

    public static CourseService getCourseService() {
        return getRetrofit("http://203.0.113.10").create(CourseService.class);
    }

    public static FriendsService getFriendsService() {
        return getRetrofit("http://203.0.113.10").create(FriendsService.class);
    }

    public static ToolService getToolService() {
        return getRetrofit("http://203.0.113.10").create(ToolService.class);
    }

    public static OrderService getOrderService() {
        return getRetrofit("http://203.0.113.10").create(OrderService.class);
    }


}
