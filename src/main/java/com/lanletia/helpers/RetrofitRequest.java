/*
 * Builds the Retrofit client the app uses for its HTTP APIs and turns error bodies into message
 * maps. getInstance constructs a fresh object on every call, reading the saved auth token and
 * attaching it as an Authorization header when present. The setter methods then replace the
 * Retrofit object, and the token variants also replace the OkHttp client, held in that instance,
 * so they affect only later getApi calls on that same object. Hosts come from system properties
 * with fallback URLs through host.
 */
package com.lanletia.helpers;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lanletia.R;
import com.lanletia.network.ApiEndpoint;
import com.lanletia.ui.fragments.rapid_deployment.NetworkErrorResponse;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitRequest {
    /**
     * Holds only the most recently built object; getInstance overwrites it on every call, so it is
     * never handed back twice.
     */
    private static RetrofitRequest mInstance;

    private Context context;
    private Retrofit retrofit;

    /**
     * Kept as a field so the constructor can add the token interceptor to the same builder and
     * build again.
     */
    OkHttpClient.Builder okHttpBuilder;

    private OkHttpClient okHttpClient;

    private static final String TAG = "RetrofitRequest";
    public static final String ERROR = "error";
    public static final String MESSAGE = "message";

    private final Gson gson;

    private RetrofitRequest(Context context) {
        this.context = context;

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();

        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        okHttpBuilder = new OkHttpClient.Builder();

        okHttpBuilder.connectTimeout(60, TimeUnit.SECONDS)
        .callTimeout(60, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS);

        okHttpClient = okHttpBuilder.build();
        // The token is read once, at construction; a token saved later is seen only by a new
        // getInstance call.
        String userToken = PreferenceHelper.getInstance(context).getString("user_auth_token");

        if (userToken != null) {
            // header() replaces any Authorization header already on the request with the raw
            // stored token, on every call made through this client.
            okHttpBuilder.addInterceptor(chain ->
                chain.proceed(
                    chain.request().newBuilder()
                    .header("Authorization", userToken)
                    .build()
                )
            );
        }

        okHttpClient = okHttpBuilder.build();

        // Only fields marked with @Expose are read or written; this Gson is reused by every setter
        // below.
        gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        // The scalars converter is registered first, and Retrofit tries converters in order, so
        // String bodies are handled as plain text before Gson is tried.
        retrofit = new Retrofit.Builder()
            .baseUrl(host("lanletia.api_host", "https://api.jobs-app.example/"))
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient)
            .build();
    }

    /**
     * Keeps the current OkHttp client, including any token header from the constructor, and swaps
     * only the base URL.
     */
    public void setCustomBaseUrl(String baseUrl) {
        retrofit = new Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
        .build();
    }

    /**
     * Builds a new client with 30-second timeouts that sets Authorization and x-everee-tenant-id
     * on every request. Because it starts from a fresh builder, the stored-token interceptor from
     * the constructor is no longer applied.
     */
    public void setRetrofitBuilderWithToken(String baseUrl, String token, String everee_tenant_id) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        okHttpClient = new OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .callTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(chain -> chain.proceed(chain.request()
                    .newBuilder()
                    .header("Authorization", token)
                    .header("x-everee-tenant-id", everee_tenant_id)
                    .build()))
        .build();

        retrofit = new Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
        .build();
    }

    /**
     * Same as the three-argument form, but it sends only the Authorization header and points at
     * the on-demand host.
     */
    public void setRetrofitBuilderWithToken(String token) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .callTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> chain.proceed(chain.request()
                        .newBuilder()
                        .header("Authorization", token)
                        .build()))
                .build();

        String baseUrl = RetrofitRequest.getOndemandBaseUrl();

        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    /**
     * Returns a new object on every call, so a caller that changes the base URL or token with a
     * setter must keep its own reference to that object before calling getApi.
     */
    public static synchronized RetrofitRequest getInstance(Context context) {
        mInstance = new RetrofitRequest(context);

        return mInstance;
    }

    /**
     * Creates a proxy from the current Retrofit object, so any setter called earlier on this
     * instance takes effect here.
     */
    public ApiEndpoint getApi() {
        return retrofit.create(ApiEndpoint.class);
    }

    /**
     * Both ERROR and MESSAGE are always present. A body of {"message":"Bad","error":"E1"} gives
     * ERROR E1 and MESSAGE Bad. A body with no message gives the something_went_wrong text for
     * both keys. A parse exception puts the exception message in both. body.string() consumes the
     * body, so it can be read only once.
     */
    public HashMap<String, String> getErrorMsg(ResponseBody body) {
        String errorMsg = "";
        Gson gson = new Gson();
        HashMap<String, String> hash = new HashMap<>();

        if (body != null) {
            try {
                NetworkErrorResponse networkError = gson.fromJson(body.string(), NetworkErrorResponse.class);
                if (networkError != null && networkError.getMessage() != null) {
                    errorMsg = networkError.getMessage();
                    // ERROR keeps whatever getError returns, even null, because containsKey below
                    // then already finds the key.
                    hash.put(ERROR, networkError.getError());
                } else {
                    errorMsg = context.getString(R.string.something_went_wrong);
                }
            } catch (Exception e) {
                e.printStackTrace();
                errorMsg = e.getMessage();
            }
        } else {
            errorMsg = context.getString(R.string.something_went_wrong);
        }

        if (!hash.containsKey(ERROR))
            hash.put(ERROR, errorMsg);

        hash.put(MESSAGE, errorMsg);

        return hash;
    }

    public static String getOnboardingBaseUrl() {
        return host("lanletia.onboarding_host", "https://onboarding.jobs-app.example");
    }

    public static String getOndemandBaseUrl() {
        return host("lanletia.ondemand_host", "https://ondemand-api.jobs-app.example");
    }

    /**
     * A host the app talks to: the system property of that name where it is set (the tests and
     * the start command point the hosts at the stand-in server), else the given URL.
     */
    public static String host(String setting, String url) {
        // System.getProperty returns the fallback only when the property is not set at all.
        return System.getProperty(setting, url);
    }
}
