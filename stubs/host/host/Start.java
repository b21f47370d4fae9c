/*
 * The app's start as its host does it (Robolectric stands in for the phone here): starts the backend
 * stand-in on this machine, points the app at it, then runs Launch under Robolectric.
 * Run: mvn -q test-compile exec:exec@start
 */
package host;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import stubserver.StubServer;

public class Start {
    public static void main(String[] args) throws Exception {
        StubServer server = StubServer.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.setProperty("telravo.api", server.baseUrl());
        System.setProperty("telravo.upload", server.uploadHost());
        Result result = JUnitCore.runClasses(Launch.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
