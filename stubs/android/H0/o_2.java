// Stand-in for Volley's Response.ErrorListener under its minified name: receives the failure.
package H0;

public interface o_2 {
    void b(r_2 error);
}
