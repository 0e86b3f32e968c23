// Stand-in for Volley's VolleyError (as network.RequestError): keeps the real error's message and
// shows as it does; H0.r_2 is this same error.
package network;

import com.android.volley.VolleyError;

public class RequestError extends VolleyError {
    public RequestError(VolleyError error) {
        super(error.getMessage(), error);
    }

    @Override
    public String toString() {
        return getCause().toString();
    }
}
