package measurement;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

// Stands in for the worker's future of play-services-measurement (not on Maven Central). The
// priority flag and error message are taken and not used: the stand-in has one inline worker
// and leaves failures to get().
public class ServiceFutureTask<V> extends FutureTask<V> {

    public ServiceFutureTask(TaskExecutor executor, Callable<V> task, boolean urgent, String errorMessage) {
        super(task);
    }
}
