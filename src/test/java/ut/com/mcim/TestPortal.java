package ut.com.mcim;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.provider.FirebaseInitProvider;

import java.io.File;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;

import portal.PortalServer;

/**
 * The stand-in portal for the tests: started once on this machine, the app pointed at it through
 * the "mcim.portal" setting before the app's constants are read. Each call also runs the
 * manifest's FirebaseInitProvider, as Android does when the app starts (Robolectric does not).
 */
public final class TestPortal {

    private static PortalServer server;

    public static PortalServer server() {
        if (server == null) {
            server = PortalServer.start(0, new File(System.getProperty("mcim.stubs", "stubs"), "data"));
            System.setProperty("mcim.portal", server.baseUrl());
        }
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "ut.com.mcim.firebaseinitprovider");
        return server;
    }

    /** Runs the main looper until the condition holds: the replies come from other threads. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
