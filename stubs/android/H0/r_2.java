// Stand-in for Volley's VolleyError under its minified name: the real Volley error, wrapped so that
// H0.o_2 and network.ErrorListener receive one type.
package H0;

import com.android.volley.VolleyError;

public class r_2 extends network.RequestError {
    public r_2(VolleyError error) {
        super(error);
    }
}
