package app.net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializer;

import app.net.support.RequestInterceptor;
import app.net.support.StringTypeAdapter;

import g.a.l_2;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import k.x;

import o.a0.a.a_2;
import o.a0.b.k_2;
import o.u;
import o.z.a.h_2;

/**
 * One shared instance. okHttpClient is built once, while retrofit is replaced on each setBaseUrl
 * call.
 */
public class RetrofitClient {
    public static final RetrofitClient INSTANCE = new RetrofitClient();
    public final x okHttpClient;
    public u retrofit;
    // 非数组时返回空列表
    public JsonDeserializer<List<?>> listDeserializer = (json, typeOfT, context) -> {
        // Only arrays are read. JSON null, objects and strings become an empty list that cannot be
        // modified.
        if (json.isJsonArray()) {
            JsonArray jsonArray = json.getAsJsonArray();
            // typeOfT must be parameterized, e.g. List<String>, and a raw List fails this cast.
            // ["a","b"] gives [a, b].
            Type itemType = ((ParameterizedType) typeOfT).getActualTypeArguments()[0];
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < jsonArray.size(); i++) {
                list.add(context.deserialize(jsonArray.get(i), itemType));
            }
            return list;
        } else {
            return Collections.emptyList();
        }
    };

    public RetrofitClient() {
        x.b_2 okHttpBuilder = new x.b_2();
        okHttpBuilder.c(40, TimeUnit.SECONDS);
        okHttpBuilder.d(40, TimeUnit.SECONDS);
        okHttpBuilder.f(40, TimeUnit.SECONDS);

        // 错误重连
        okHttpBuilder.e(true);

        okHttpBuilder.a(new RequestInterceptor());

        // okHttpClient must be assigned before setBaseUrl, which passes it to the builder.
        okHttpClient = okHttpBuilder.b();
        setBaseUrl("https://api.school.example/");
    }

    public static RetrofitClient getInstance() {
        return INSTANCE;
    }

    /**
     * Only createService calls made after this use the rebuilt instance.
     */
    public void setBaseUrl(String baseUrl) {
        u.b_2 retrofitBuilder = new u.b_2();
        retrofitBuilder.g(okHttpClient);
        retrofitBuilder.b(k_2.f());
        retrofitBuilder.b(a_2.f(createGson()));
        retrofitBuilder.a(h_2.d());
        retrofitBuilder.c(baseUrl);
        retrofit = retrofitBuilder.e();
    }

    public <T> T createService(Class<T> service) {
        return this.retrofit.b(service);
    }

    /**
     * The list deserializer is registered for the List hierarchy, so it covers List subtypes too.
     */
    public final Gson createGson() {
        return new GsonBuilder()
                .setLenient()
                .setDateFormat("yyyy-MM-dd hh:mm:ss")
                .registerTypeHierarchyAdapter(String.class, new StringTypeAdapter())
                .registerTypeHierarchyAdapter(List.class, listDeserializer)
                .create();
    }

    /**
     * The ResponseCallback is passed on as the observer.
     */
    public <T> void subscribe(g.a.h_2<T> observable, ResponseCallback<T> subscriber) {
        subscribeWithSchedulers(observable, subscriber);
    }

    public <T> void subscribeWithSchedulers(g.a.h_2<T> observable, l_2<T> observer) {
        observable.s(g.a.w.a_2.b())
                .w(g.a.w.a_2.b())
                .l(g.a.p.c.a_2.a())
                .a(observer);
    }

}
