/*
 * Builds one Retrofit client shared across the app and declares the server endpoints it can call.
 * Each interface method returns a Call that the caller must execute or enqueue. Gson turns the
 * JSON response into the app's model types.
 */
package com.lannemex.mm.api;

import android.content.Context;

import com.lannemex.mm.model.DailyInspiration;
import com.lannemex.mm.model.IntroVideo;
import com.lannemex.mm.model.LoginResponse;
import com.lannemex.mm.model.Quiz;
import com.lannemex.mm.model.UserVideoResponse;
import com.lannemex.mm.model.Video;

import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public class HTTPClient {

    /**
     * Shared by all callers once created, and null until the first getClient call.
     */
    private static RemoteService remoteService;

    /**
     * Created lazily on the first call and reused afterwards. The context argument is not used.
     * The system property "mm.api" points it at another server than the app's own.
     */
    public static RemoteService getClient(Context context) {
        if (remoteService == null) {
            OkHttpClient client = new OkHttpClient();
            client.cookieJar();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("mm.api", "https://www.videoapp.example"))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            // Retrofit generates the implementation of the interface from its annotations.
            remoteService = retrofit.create(RemoteService.class);
        }
        return remoteService;
    }

    /**
     * Paths begin with a slash, so they resolve against the host root and drop any path in the
     * base URL. FormUrlEncoded methods send the map as form fields in the POST body, while
     * introVideo sends it as query parameters. login and userVideos post to the same endpoint and
     * differ only in how the reply is parsed.
     */
    public interface RemoteService {
        @GET("/mobile-app/intro_video.php")
        Call<IntroVideo> introVideo(@QueryMap Map<String, String> fields);

        @FormUrlEncoded
        @POST("/creationkit-app/auth.php")
        Call<LoginResponse> login(@FieldMap Map<String, String> fields);

        @FormUrlEncoded
        @POST("/mobile-app/quotes.php")
        Call<List<DailyInspiration>> dailyInspiration(@FieldMap Map<String, String> fields);

        @FormUrlEncoded
        @POST("/mobile-app/quiz.php")
        Call<List<Quiz>> quiz(@FieldMap Map<String, String> fields);

        @FormUrlEncoded
        @POST("/mobile-app/pre_made_videos.php")
        Call<List<Video>> preMadeVideos(@FieldMap Map<String, String> fields);

        @FormUrlEncoded
        @POST("/creationkit-app/auth.php")
        Call<UserVideoResponse> userVideos(@FieldMap Map<String, String> fields);
    }
}
