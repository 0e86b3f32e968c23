// Stand-in for Volley's Response.Listener (as network.SuccessListener): the same listener as H0.p_2.
package network;

public interface SuccessListener extends H0.p_2 {
    void onResponse(Object response);

    @Override
    default void a(Object response) {
        onResponse(response);
    }
}
