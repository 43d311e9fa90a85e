// Stand-in for OkGo's callback type: not served; turns the OkHttp response into the body and receives it.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

import java.io.IOException;

public interface Callback<T> {
    T convertResponse(okhttp3.Response response) throws IOException;

    void onSuccess(Response<T> response);
}
