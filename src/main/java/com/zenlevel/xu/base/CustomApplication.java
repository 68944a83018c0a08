/*
 * Serves as the process-wide Application and builds the shared services in onCreate. These are
 * crash reporting and a login SDK, a phone-state permission request, a notification channel, and a
 * Retrofit API service whose OkHttp interceptor adds the token header and surfaces server
 * messages. It also sets up an image loader, the activity stack, a network client, a greenDAO
 * session and an OSS client whose requests are signed through the backend. The static instance is
 * assigned before the network, API and OSS setup, which read it or its getters. Token and user id
 * are cached in fields and persisted through DataHelper, while the current user is cached over a
 * one-row database table.
 */
package com.zenlevel.xu.base;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.multidex.MultiDex;
import android.text.TextUtils;
import android.widget.ImageView;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider;
import com.chuanglan.shanyan_sdk.a_2;
import com.google.gson.Gson;
import com.zenlevel.xu.R;
import com.zenlevel.xu.api.ApiService;
import com.zenlevel.xu.api.RequestResponseListener;
import com.zenlevel.xu.api.ResponseDecodingInterceptor;
import com.zenlevel.xu.client.ApiClient;
import com.zenlevel.xu.image.GlideImageLoader;
import com.zenlevel.xu.image.ImageConfig;
import com.zenlevel.xu.image.ImageManager;
import com.zenlevel.xu.subscriber.listener.ErrorListener;
import com.zenlevel.xu.ui.bean.AliSignContentBean;
import com.zenlevel.xu.ui.bean.UserInfoBean;
import com.zenlevel.xu.ui.bean.local.DaoMaster;
import com.zenlevel.xu.ui.bean.local.DaoSession;
import com.zenlevel.xu.utils.CommonUtil;
import com.zenlevel.xu.utils.DataHelper;
import com.zenlevel.xu.utils.DeviceUtils;
import com.zenlevel.xu.utils.LocalFileReader;
import com.zenlevel.xu.utils.LogUtil;
import com.zenlevel.xu.utils.StringUtil;
import com.zenlevel.xu.utils.UiUtils;
import com.tencent.bugly.Bugly;
import com.yanzhenjie.permission.AndPermission;

import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.List;

import liu.west.com.photopicker.utils.l;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.greendao.database.Database;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.HttpException;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;

public class CustomApplication extends Application {

    /**
     * Set in onCreate and returned by getAppContext; null before onCreate runs, so static callers
     * cannot rely on it earlier.
     */
    private static CustomApplication instance;

    public static String appId = "YOUR_APP_ID";
    public static String appSecret = "YOUR_APP_SECRET";

    /**
     * Filled once in onCreate from DeviceUtils, truncated to int; zero until then.
     */
    public static int screenWidth;
    public static int screenHeight;

    private DaoSession daoSession;
    private ImageManager imageLoader;
    private ActivityStack activityStack;
    private ApiService apiService;
    private ApiClient networkManager;

    private OSSClient ossClient;
    private String endpoint;


    public OSSClient getOssClient() {
        return ossClient;
    }

    public void setOssClient(OSSClient ossClient) {
        this.ossClient = ossClient;
    }

    public boolean getLoggedIn() {
        return loggedIn;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public String getEndpoint() {
        return endpoint;
    }

    // 用户token
    private String token;
    /**
     * Held only in memory through setLoggedIn, unlike token and user id, which DataHelper
     * persists.
     */
    private boolean loggedIn = false;

    private String userId;

    public String getToken() {
        // A blank cached token falls back to the persisted one, so the value survives a process
        // restart; the result passes through StringUtil.formatString before being returned and
        // used as the Authorization header.
        if(StringUtil.isBlank(token)) {
            token = DataHelper.getLoginedToken(this);
        }
        return StringUtil.formatString(token);
    }

    public boolean hasToken() {
        return !StringUtil.isBlank(getToken());
    }

    public void setToken(String token) {
        // Persists before caching, so a later fallback read from DataHelper sees the same value as
        // the field.
        DataHelper.saveLoginedToken(this, token);
        this.token = token;
    }

    public void setUserId(String userId) {
        DataHelper.saveUserId(this, userId);
        this.userId = userId;
    }

    public String getLoginUserId() {
        // Works on a local copy: a value read from DataHelper is not written back to the field, so
        // every call with a blank field reads storage again.
        String userId = this.userId;
        if(StringUtil.isBlank(userId)) {
            userId = DataHelper.getUserId(this);
        }
        return StringUtil.formatString(userId);
    }

    public void logout() {
        // Writing empty strings clears both the cached fields and the persisted values.
        setToken("");
        setUserId("");
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex has to be installed here, before onCreate and before any class is loaded from
        // secondary dex files.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 初始化崩溃捕获
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        // 初始化一键登录sdk
        a_2.a().a(getApplicationContext(), appId, appSecret);
        initLoginSdk();
        requestPermissions("android.permission.READ_PHONE_STATE");
        createNotificationChannel();

        // Assigned before initApiService, initNetworkManager and initOssClient, which read
        // instance directly or through getToken and getOssClient.
        instance = this;

        initApiService();

        imageLoader = new ImageManager(new GlideImageLoader());

        activityStack = new ActivityStack(this);

        initNetworkManager();

        initDatabase();

        screenWidth = (int) DeviceUtils.getScreenWidth(this);
        screenHeight = (int) DeviceUtils.getScreenHeight(this);

        l.a(this);
        liu.west.com.photopicker.storage.b.a(this, liu.west.com.photopicker.storage.b.a(this) + "/fayuanhui");

        initOssClient();
    }

    private void initOssClient() {
        // Builds the client only once; a client already set through setOssClient is kept as it is.
        if (instance.getOssClient() == null) {
            OSSCustomSignerCredentialProvider ossCustomSignerCredentialProvider = new OSSCustomSignerCredentialProvider(){
                @Override
                public String signContent(String content) {
                    // Uses a plain OkHttpClient rather than the interceptor-equipped one, so this
                    // request carries no Authorization header; execute blocks the calling thread
                    // until the backend answers.
                    OkHttpClient client = new OkHttpClient();
                    String urlString = null;
                    try {
                        // The content to sign is URL-encoded into the query string; if UTF-8
                        // encoding fails the method returns null.
                        urlString = getApiBaseUrl() + "common/oss?content=" + URLEncoder.encode(content, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        return null;
                    }
                    Request request = new Request.Builder()
                            .url(urlString)
                            .build();
                    Call call = client.newCall(request);
                    try {
                        Response response = call.execute();
                        String responseStr = response.body().string();
                        JSONObject jsonObject = new JSONObject(responseStr);
                        // Only errCode 0 counts as success: the items field is parsed as
                        // AliSignContentBean and its credential returned, while any other code, a
                        // parse failure or a network error returns null.
                        if (jsonObject.optInt("errCode") == 0) {
                            AliSignContentBean aliSignContentBean = new Gson().fromJson(jsonObject.optString("items"), AliSignContentBean.class);
                            return aliSignContentBean.getCredential();
                        }
                        return null;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return null;
                    }
                }
            };
            ClientConfiguration conf = new ClientConfiguration();
            // Connection and socket timeouts are 15 * 1000 = 15000 ms each; at most 5 requests run
            // together and a failed one is retried up to 2 times.
            conf.setConnectionTimeout(15 * 1000);
            conf.setSocketTimeout(15 * 1000);
            conf.setMaxConcurrentRequest(5);
            conf.setMaxErrorRetry(2);
            OSSLog.enableLog();
            // OSS 地址：系统属性 xu.oss.endpoint，运行和测试时指向本机
            endpoint = System.getProperty("xu.oss.endpoint", "https://oss-cn-shanghai.aliyuncs.com");
            // The client combines the application context, the endpoint, the signer above and this
            // configuration; the endpoint is also kept so getEndpoint can return it.
            instance.setOssClient(new OSSClient(getApplicationContext(), endpoint, ossCustomSignerCredentialProvider, conf));
        }
    }

    private void initLoginSdk() {
        a_2.a().a(R.mipmap.ic_launcher);
        a_2.a().a("oauth_logo");
        a_2.a().b(R.mipmap.ic_launcher);
        a_2.a().a(true);
        a_2.a().b(true);
    }

    /**
     * AndPermission asks for the given permissions; the two SDK calls in onGranted run only after
     * a grant, and a denial does nothing.
     */
    private void requestPermissions(String... permissions) {
        AndPermission.with(this)
                .permission(permissions)
                .onGranted(new com.yanzhenjie.permission.Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        a_2.a().b();
                        a_2.a().e();
                    }

                })
                .onDenied(new com.yanzhenjie.permission.Action<List<String>>() {
                    @Override
                    public void onAction(@NonNull List<String> data) {
                    }

                }).start();
    }

    /**
     * 初始化数据库
     */
    private void initDatabase() {
        // greenDAO's DevOpenHelper drops and recreates all tables when the schema version rises,
        // so stored rows such as the current user are lost on such an upgrade.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "fayuanhui-db");
        Database db = helper.getWritableDb();
        daoSession = new DaoMaster(db).newSession();
    }

    /**
     * 加载城市数据
     */
    private void loadCityData() {
        LocalFileReader localFileReader = new LocalFileReader();
        localFileReader.readAssets(this, "city.json", new LocalFileReader.ReadListener() {
            @Override
            public void complete(String content) {

            }
        });
    }

    /**
     * 初始化网络管理器
     */
    private void initNetworkManager() {
        // instance is used as the context here, so this has to run after instance is assigned.
        networkManager = ApiClient.builder().setContext(instance).setErrorListener(new ErrorListener() {
            @Override
            public void onError(Context context, Exception e) {
                if (e instanceof HttpException) {

                } else if (e instanceof SocketTimeoutException) {

                } else if (e instanceof UnknownHostException) {
                    // Only an unknown host produces a toast; HTTP errors and socket timeouts fall
                    // through without any action.
                    UiUtils.showToastShort(CustomApplication.this.getString(R.string.internet_error));

                }
            }
        }).build();
    }

    private void initApiService() {
        // The interceptor sees every request and response of apiService: onRequest adds the
        // header, and onResponse inspects the body but returns the response unchanged.
        ResponseDecodingInterceptor interceptor = new ResponseDecodingInterceptor(new RequestResponseListener() {
            @Override
            public Response onResponse(String responseString, Interceptor.Chain chain, Response response) {
                try {
                    if (!TextUtils.isEmpty(responseString)) {
                        JSONObject json = new JSONObject(responseString);
                        LogUtil.loge(responseString);
                        // A missing code reads as 0 through optInt. For a body
                        // {"code":1,"msg":"x"} a toast shows x; {"code":0,"msg":"ok"} or a body
                        // without msg shows nothing.
                        int code = json.optInt("code");
                        final String msg = json.optString("msg");
                        if(!StringUtil.isBlank(msg)) {
                            if(code != 0) {
                                final int finalCode = code;
                                // The interceptor runs on an OkHttp thread, so the toast is moved
                                // to the Android main thread by emitting one dummy value observed
                                // there.
                                Observable.just(1)
                                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                        .subscribe(new rx.functions.Action1() {
                                            @Override
                                            public void call(Object o) {
                                                showError((Integer) o);
                                            }

                                            public void showError(Integer integer) {
                                                UiUtils.showToastShort(msg);
                                                // Only code 4005 also calls onTokenExpired, after
                                                // the toast has been shown.
                                                if (finalCode == 4005) {
                                                    onTokenExpired();
                                                }
                                            }
                                        });
                            }
                        }
                    }
                } catch (Exception e) {
                    // Parse errors are printed and the original response still passes through
                    // untouched.
                    e.printStackTrace();
                }
                return response;
            }

            @Override
            public Request onRequest(Interceptor.Chain chain, Request request) {
                // header replaces any existing Authorization value, and getToken is read per
                // request, so a token set later applies to the next call.
                return request.newBuilder()
                        .header("Authorization", getToken())
                        .build();
            }
        });

        OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                .addInterceptor(interceptor)
                .build();

        // Responses are converted by the project's own GsonConverterFactory and returned as RxJava
        // observables from ApiService methods.
        apiService = new Retrofit.Builder()
                .addConverterFactory(com.zenlevel.xu.api.GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(okHttpClient)
                .baseUrl(getApiBaseUrl())
                .build()
                .create(ApiService.class);
    }

    /**
     * 后台接口地址：系统属性 xu.api.base，运行和测试时指向本机
     */
    private static String getApiBaseUrl() {
        // Static so the anonymous OSS signer can build its URL from it as well; the system
        // property overrides the default base.
        return System.getProperty("xu.api.base", "https://c-api.example/v1/");
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public ImageManager getImageLoader() {
        return imageLoader;
    }

    /**
     * The display methods differ only in options: this one cross-fades with the default
     * placeholder and error images, displayImageNoPlaceholder cross-fades with neither,
     * displayImageWithPlaceholder keeps both without cross-fade, and displayAvatar uses the avatar
     * drawable for both. Each resolves the URL through CommonUtil.getAbsolutePath.
     */
    public void displayImage(String imageUrl, ImageView imageView) {
        imageLoader.load(instance, ImageConfig
                .builder()
                .crossFade(true)
                .placeholder(R.drawable.image_default_place_holder)
                .errorPic(R.drawable.image_default_error_pic)
                .url(CommonUtil.getAbsolutePath(imageUrl))
                .imageView(imageView)
                .build());
    }

    public void displayImageNoPlaceholder(String imageUrl, ImageView imageView) {
        imageLoader.load(instance, ImageConfig
                .builder()
                .crossFade(true)
                .url(CommonUtil.getAbsolutePath(imageUrl))
                .imageView(imageView)
                .build());
    }

    public void displayImageWithPlaceholder(String imageUrl, ImageView imageView) {
        imageLoader.load(instance, ImageConfig
                .builder()
                .placeholder(R.drawable.image_default_place_holder)
                .errorPic(R.drawable.image_default_error_pic)
                .url(CommonUtil.getAbsolutePath(imageUrl))
                .imageView(imageView)
                .build());
    }

    public void displayAvatar(String imageUrl, ImageView imageView) {
        imageLoader.load(instance, ImageConfig
                .builder()
                .placeholder(R.drawable.icon_avatar_defalut)
                .errorPic(R.drawable.icon_avatar_defalut)
                .url(CommonUtil.getAbsolutePath(imageUrl))
                .imageView(imageView)
                .build());
    }

    public static Context getAppContext() {
        return instance;
    }

    public ActivityStack getActivityStack() {
        return activityStack;
    }

    public ApiService getApiService() {
        return apiService;
    }

    public ApiClient getNetworkManager() {
        return networkManager;
    }

    private UserInfoBean currentUser;

    public UserInfoBean getCurrentUser() {
        // Loads lazily: the first row of the user table becomes the cached user; with an empty
        // table null is returned and the query repeats on the next call.
        if(currentUser == null) {
            List<UserInfoBean> list = daoSession.getUserInfoBeanDao().queryBuilder().build().list();
            if (list != null && !list.isEmpty()) {
                currentUser = list.get(0);
            }
            return currentUser;
        } else {
            return currentUser;
        }
    }

    /**
     * When used alone this keeps the table at no more than one row: existing rows are deleted,
     * then the given user is inserted; passing null clears both the cache and the table.
     */
    public void setCurrentUser(UserInfoBean userInfoBean) {
        this.currentUser = userInfoBean;
        List<UserInfoBean> list = daoSession.getUserInfoBeanDao().queryBuilder().build().list();
        if(list != null && !list.isEmpty()) {
            daoSession.getUserInfoBeanDao().deleteAll();
        }
        if (userInfoBean != null) {
            daoSession.getUserInfoBeanDao().insert(userInfoBean);
        }
    }

    /**
     * Called on the main thread from the response interceptor for code 4005; being protected, it
     * can be overridden by a subclass.
     */
    protected void onTokenExpired() {
        BaseActivity currentActivity = getActivityStack().getCurrentActivity();
    }

    private void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // NotificationChannels are required for Notifications on O (API 26) and above.
            int importance = NotificationManager.IMPORTANCE_HIGH;
            // Notifications meant to get these light and vibration settings have to be posted with
            // this channel id.
            String channelId = "1";
            String name = "notification channel";
            String description = "notification description";
            NotificationChannel channel = new NotificationChannel(channelId, name, importance);
            channel.setDescription(description);
            // now customize by adding light and vibration settings
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            // Android reads the pattern as alternating off and on times in milliseconds: wait 100,
            // vibrate 200, wait 300, vibrate 400, and so on.
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            // register the channel with the system
            notificationManager.createNotificationChannel(channel);
        }
    }

}
