/*
 * Holds one shared HTTP stack: an OkHttp client with 40-second timeouts, connection-failure retry
 * and a request interceptor, wrapped by a Retrofit instance whose Gson accepts lenient JSON, reads
 * dates as yyyy-MM-dd HH:mm:ss and maps non-array list fields to empty lists. Callers get service
 * proxies from createService and pass the returned Observables to subscribe, which runs requests
 * on the io scheduler and delivers results on the Android main thread. setBaseUrl rebuilds only
 * the Retrofit instance, so only services created afterwards use the new base URL.
 */
package app.net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializer;

import app.net.support.RequestInterceptor;
import app.net.support.StringTypeAdapter;

import io.reactivex.Observer;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RetrofitClient {
    /**
     * Created eagerly when the class loads, and getInstance returns this object, but the public
     * constructor can still make separate instances.
     */
    public static final RetrofitClient INSTANCE = new RetrofitClient();
    public final OkHttpClient okHttpClient;
    public Retrofit retrofit;
    // 非数组时返回空列表
    public JsonDeserializer<List<?>> listDeserializer = (json, typeOfT, context) -> {
        if (json.isJsonArray()) {
            JsonArray jsonArray = json.getAsJsonArray();
            // The element type is taken from the declared generic type, so a List<Foo> field
            // holding [{...},{...}] becomes two Foo objects, while a raw List type fails this
            // ParameterizedType cast.
            Type itemType = ((ParameterizedType) typeOfT).getActualTypeArguments()[0];
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < jsonArray.size(); i++) {
                list.add(context.deserialize(jsonArray.get(i), itemType));
            }
            return list;
        } else {
            // Collections.emptyList is immutable, so adding to a list read from {} or a string
            // throws UnsupportedOperationException.
            return Collections.emptyList();
        }
    };

    public RetrofitClient() {
        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
        okHttpBuilder.connectTimeout(40, TimeUnit.SECONDS);
        okHttpBuilder.readTimeout(40, TimeUnit.SECONDS);
        okHttpBuilder.writeTimeout(40, TimeUnit.SECONDS);

        // 错误重连
        okHttpBuilder.retryOnConnectionFailure(true);

        okHttpBuilder.addInterceptor(new RequestInterceptor());

        okHttpClient = okHttpBuilder.build();
        // This runs after the field initializers and after okHttpClient is built, so both the
        // client and listDeserializer exist when createGson runs.
        setBaseUrl("https://api.school.example/");
    }

    public static RetrofitClient getInstance() {
        return INSTANCE;
    }

    public void setBaseUrl(String baseUrl) {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.client(okHttpClient);
        // Scalars comes before Gson because Retrofit uses the first factory that accepts a type,
        // so String and primitive bodies stay raw instead of going through Gson.
        retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create());
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(createGson()));
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        retrofitBuilder.baseUrl(baseUrl);
        retrofit = retrofitBuilder.build();
    }

    public <T> T createService(Class<T> service) {
        return this.retrofit.create(service);
    }

    public final Gson createGson() {
        return new GsonBuilder()
                .setLenient()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .registerTypeHierarchyAdapter(String.class, new StringTypeAdapter())
                .registerTypeHierarchyAdapter(List.class, listDeserializer)
                .create();
    }

    public <T> void subscribe(io.reactivex.Observable<T> observable, ResponseCallback<T> subscriber) {
        subscribeWithSchedulers(observable, subscriber);
    }

    public <T> void subscribeWithSchedulers(io.reactivex.Observable<T> observable, Observer<T> observer) {
        observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
