// Stand-in for OkGo's GET request: not served; a real GET through OkHttp on its own thread, the answer delivered on the main thread.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;

public class GetRequest<T> {
    private final String url;

    public GetRequest(String url) {
        this.url = url;
    }

    public void execute(Callback<T> callback) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Request request = new Request.Builder().url(url).build();
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            // A failed call or a non-2xx response reaches no callback here, unlike OkGo, which
            // reports it to the callback's onError.
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                try (okhttp3.Response r = response) {
                    if (r.isSuccessful()) {
                        T body = callback.convertResponse(r);
                        mainHandler.post(() -> callback.onSuccess(new Response<>(body)));
                    }
                }
            }
        });
    }
}
