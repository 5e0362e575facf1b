package app.core;

import okhttp3.OkHttpClient;

/** Stands for OkHttp's OkHttpClient under the name the files give it: a client built from its builder. */
public class CallAdapter extends OkHttpClient {
    public CallAdapter(OkHttpClient.Builder builder) {
        super(builder);
    }
}
