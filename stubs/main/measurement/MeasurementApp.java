package measurement;

import android.util.Log;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

// Stands in for the measurement runtime of play-services-measurement (not on Maven Central) that
// the service reaches as `app`: its executor, logger, name helper and clock.
public class MeasurementApp {

    public final Environment environment = new Environment();

    private final TaskExecutor taskExecutor = new TaskExecutor();

    private final Logger logger = new Logger();

    private final Helper helper = new Helper();

    public TaskExecutor getTaskExecutor() {
        return taskExecutor;
    }

    public Logger getLogger() {
        return logger;
    }

    public Helper getHelper() {
        return helper;
    }

    public static class Environment {
        public final Clock clock = DefaultClock.getInstance();
    }

    public static class Logger {
        public final Channel error = new Channel(Log.ERROR);
        public final Channel debug = new Channel(Log.DEBUG);
    }

    // Writes to logcat at the channel's priority.
    public static class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message, Object value) {
            Log.println(priority, "Measurement", message + ": " + value);
        }

        public void logException(String message, Object value, Throwable error) {
            Log.println(priority, "Measurement", message + ": " + value + ", " + error);
        }

        public void logFormat(String message, Object value1, Object value2, Object value3) {
            Log.println(priority, "Measurement", message + ": " + value1 + ", " + value2 + ", " + value3);
        }
    }

    public static class Helper {
        // Event names are shown as they are.
        public String eventName(String name) {
            return name;
        }
    }
}
