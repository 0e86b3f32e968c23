// Stand-in for Volley's response delivery runnable: marks the request done, then runs the follow-up.
package delivery;

import dialog.DialogCancelListener;

public final class DeliveryRunnable implements Runnable {
    public final NetRequest request;
    public final NetResponse response;
    public final DialogCancelListener followUp;

    public DeliveryRunnable(NetRequest request, NetResponse response, DialogCancelListener followUp) {
        this.request = request;
        this.response = response;
        this.followUp = followUp;
    }

    @Override
    public void run() {
        this.request.addMarker("done");
        if (this.followUp != null) {
            this.followUp.run();
        }
    }
}
