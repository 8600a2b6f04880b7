/*
 * Builds one Retrofit client on first use and offers two POST calls through Service: a
 * form-encoded post and a multipart upload. Both return the raw JsonElement body as an RxJava
 * Observable. The constructor reads the base URL through the application context, so that context
 * must exist before the first getInstance call. Service wraps Api so that form values are cleaned
 * before they are sent.
 */
package com.albelor.common.http;

import com.albelor.R;
import com.albelor.app.WineChainApp;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;

/**
 * The app's one HTTP client. Every call is a POST to {base_url}{path}; the base URL is the
 * setting R.string.base_url.
 */
public class RetrofitTools {
    /**
     * Created on the first getInstance call. That method is synchronized, so two threads calling
     * it at once still create only one instance.
     */
    private static RetrofitTools instance;
    private final Service service;

    interface Api {
        /**
         * encoded = true inserts the path exactly as given, so slashes inside a path are sent as
         * slashes and not escaped to %2F.
         */
        @FormUrlEncoded
        @POST("{path}")
        Observable<JsonElement> common(@Path(value = "path", encoded = true) String path,
                                       @FieldMap Map<String, String> fields);

        /**
         * The caller builds the file part with its own name and media type; the other parts are
         * sent under their map keys.
         */
        @Multipart
        @POST("{path}")
        Observable<JsonElement> putVideo(@Path(value = "path", encoded = true) String path,
                                         @PartMap Map<String, RequestBody> parts,
                                         @Part MultipartBody.Part file);
    }

    /**
     * The calls the presenters make: a form post, whose null values go as "" (as Sign signs
     * them), and a multipart post.
     */
    public static class Service {
        private final Api api;

        Service(Api api) {
            this.api = api;
        }

        public Observable<JsonElement> common(String path, Map<String, String> fields) {
            // Copies into a new map, which leaves the caller's map unchanged. A null value becomes
            // "", because Retrofit rejects null field-map values and Sign signs a null as "", so
            // the body and the signature agree. For example, {token=null, uid=7} is sent as
            // token=&uid=7.
            Map<String, String> form = new HashMap<>();
            for (Map.Entry<String, String> field : fields.entrySet()) {
                form.put(field.getKey(), field.getValue() == null ? "" : field.getValue());
            }
            return api.common(path, form);
        }

        public Observable<JsonElement> putVideo(String path, Map<String, RequestBody> parts, MultipartBody.Part file) {
            return api.putVideo(path, parts, file);
        }
    }

    private RetrofitTools() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(WineChainApp.getContext().getString(R.string.base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        // The Api proxy is created once here, and Service reuses it for every call.
        service = new Service(retrofit.create(Api.class));
    }

    public static synchronized RetrofitTools getInstance() {
        if (instance == null) {
            instance = new RetrofitTools();
        }
        return instance;
    }

    public Service getService() {
        return service;
    }
}
