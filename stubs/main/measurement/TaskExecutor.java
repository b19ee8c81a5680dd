package measurement;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

// Stands in for the measurement worker of play-services-measurement (not on Maven Central). There
// is no worker thread here: tasks run at once on the calling thread, so workerThread stays null.
public class TaskExecutor {

    public Thread workerThread;

    // Nothing to check, since there is no worker to have stopped.
    public void checkRunning() {
    }

    public void execute(Runnable task) {
        task.run();
    }

    public <V> Future<V> submit(Callable<V> task) {
        ServiceFutureTask<V> future = new ServiceFutureTask<>(this, task, false, "Task exception on worker thread");
        execute(future);
        return future;
    }
}
