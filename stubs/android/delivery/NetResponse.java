// Stand-in for Volley's Response as the response delivery sees it: the parsed result.
package delivery;

public final class NetResponse {
    public final Object result;

    public NetResponse(Object result) {
        this.result = result;
    }
}
