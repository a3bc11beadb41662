package demo;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/**
 * The app's start, with Robolectric as the host (README: mvn -q test -Dtest=StartApp): does the launcher's part,
 * starting WelcomeActivity, granting its permission request as a user would, then starting what it started.
 */
public class StartApp extends AppTestBase {
    @Test
    public void start() {
        // The app's log goes to stdout so the run can be watched.
        ShadowLog.stream = System.out;
        WelcomeActivity welcome = startWelcome().get();
        // The game is started with the exact intent that WelcomeActivity sent.
        Robolectric.buildActivity(MainActivity.class, shadowOf(welcome).getNextStartedActivity()).setup();
        idle();
    }
}
