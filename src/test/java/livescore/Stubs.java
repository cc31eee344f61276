/*
 * Prepares each test run: start clears the ad manager singleton, opens a stub server and writes
 * its feed and ad init URLs into the app's meta-data, while stop cancels and drops the Volley
 * queue before closing the server. write and until let tests change the served feed and wait on
 * the main looper.
 */
package livescore;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Looper;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.function.BooleanSupplier;

import mas.sdk.Yodo1MasManager;
import network.RequestQueueProvider;
import org.robolectric.RuntimeEnvironment;
import stubserver.StubServer;

/** Points the app at a stub server on 127.0.0.1 and resets the app's singletons. */
public final class Stubs {

    public static StubServer start(Path folder) throws Exception {
        // Clearing the manager makes the next activity build a new one, so no ad state carries
        // over from an earlier test.
        Yodo1MasManager.instance = null;
        StubServer server = new StubServer(folder, 0);
        Application app = RuntimeEnvironment.getApplication();
        ApplicationInfo info = shadowOf(app.getPackageManager())
                .getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
        // The package info may carry no meta-data bundle, so one is made before the keys are
        // added.
        if (info.metaData == null) {
            info.metaData = new Bundle();
        }
        info.metaData.putString("livescore.FEED_URL", server.url() + "/.json");
        info.metaData.putBoolean("com.yodo1.mas.DEBUG", true);
        info.metaData.putString("com.yodo1.mas.API", server.url() + "/v1/init/");
        return server;
    }

    public static void stop(StubServer server) {
        if (RequestQueueProvider.instance != null) {
            // Cancelling every request and stopping the queue keeps late responses from reaching
            // the next test's views; clearing the instance makes getInstance build a fresh queue.
            RequestQueueProvider.instance.requestQueue.cancelAll(request -> true);
            RequestQueueProvider.instance.requestQueue.stop();
            RequestQueueProvider.instance = null;
        }
        server.stop();
    }

    /** Writes the file whole at once, so that the server never answers half of it. */
    public static void write(Path file, Object text) throws IOException {
        Files.createDirectories(file.getParent());
        // The .part file sits beside the target in the same folder, so the move can be atomic.
        Path part = Files.writeString(file.resolveSibling(file.getFileName() + ".part"), text.toString());
        Files.move(part, file, StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING);
    }

    /** Idles the (paused) main looper until the condition holds, at most timeoutMs. */
    public static boolean until(BooleanSupplier done, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            // Robolectric's paused main looper runs posted work only when idled, so each pass
            // delivers what background threads have posted.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            // The short sleep gives network threads time to answer between passes.
            Thread.sleep(20);
        }
        // One last idle and check after the deadline, so a condition met at the very end still
        // counts; with a condition that never holds, until simply runs the looper for the full
        // time.
        shadowOf(Looper.getMainLooper()).idle();
        return done.getAsBoolean();
    }
}
