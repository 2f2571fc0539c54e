package app.net.support;

import app.userdata.UserSession;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Added to every request of RetrofitClient. The token that login stored goes along as the "token"
 * header, so the server knows which student calls. When the system property "student.api.host"
 * names a server (such as http://127.0.0.1:8080), every request goes there with its path kept;
 * without it the URLs stay as written.
 */
public class RequestInterceptor implements Interceptor {
    public static final String HOST_PROPERTY = "student.api.host";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        String host = System.getProperty(HOST_PROPERTY);
        if (host != null && !host.isEmpty()) {
            HttpUrl target = HttpUrl.get(host);
            builder.url(request.url().newBuilder()
                    .scheme(target.scheme())
                    .host(target.host())
                    .port(target.port())
                    .build());
        }
        String token = UserSession.getUserPrefs().getString("token");
        if (!token.isEmpty()) {
            builder.header("token", token);
        }
        return chain.proceed(builder.build());
    }
}
