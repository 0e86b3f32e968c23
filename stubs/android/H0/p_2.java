// Stand-in for Volley's Response.Listener under its minified name: receives the response body.
package H0;

public interface p_2 {
    void a(Object response);
}
