package standin;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Stand-in for the app's server: surefire registers this listener (pom.xml), so the test JVM starts the
 * stand-in once before the first test.
 */
public class StartServerListener extends RunListener {

    @Override
    public void testRunStarted(Description description) throws Exception {
        StandInServer.start();
    }
}
