// Stand-in for Volley's delivery executor: runs each task on the handler's thread.
package delivery;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
    public final Handler handler;

    public HandlerExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable runnable) {
        this.handler.post(runnable);
    }
}
