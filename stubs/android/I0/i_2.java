// Stand-in for Volley's StringRequest under its minified name: the real Volley StringRequest; the
// body String goes to H0.p_2.a, a failure to H0.o_2.b, and h() gives the POST form params.
package I0;

import com.android.volley.toolbox.StringRequest;

import java.util.Map;

public class i_2 extends StringRequest {

    public i_2(int method, String url, H0.p_2 listener, H0.o_2 errorListener) {
        super(method, url, response -> listener.a(response), error -> errorListener.b(new H0.r_2(error)));
    }

    public Map h() {
        return null;
    }

    @Override
    protected Map getParams() {
        return h();
    }
}
