// Stand-in for Volley's JsonObjectRequest (as api.ApiRequest): the real Volley GET request whose
// listener receives the body as a JSONObject.
package api;

import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

public class ApiRequest extends JsonObjectRequest {

    public ApiRequest(String url, H0.p_2 listener, H0.o_2 errorListener) {
        super(0, url, (JSONObject) null, response -> listener.a(response), error -> errorListener.b(new H0.r_2(error)));
    }
}
