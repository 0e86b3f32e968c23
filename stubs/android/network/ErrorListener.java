// Stand-in for Volley's Response.ErrorListener (as network.ErrorListener): the same listener as H0.o_2.
package network;

public interface ErrorListener extends H0.o_2 {
    void onErrorResponse(RequestError error);

    @Override
    default void b(H0.r_2 error) {
        onErrorResponse(error);
    }
}
