package Stubs;

import java.io.File;
import java.net.Socket;
import java.util.concurrent.TimeUnit;

/**
 * Test support: starts the stand-in web sites (stubs/StubServer.java, HTTPS on port 443) once per JVM
 */
public class CL_StandIns
{
	private static Process m_server = null;

	/** Starts the server (working dir target/pipro), stops it at JVM exit, waits until port 443 answers */
	public static synchronized void start()
	{
		// Once per JVM; later calls return at once.
		if (m_server != null) return;
		try
		{
			// Launches StubServer.java from source with the JVM that runs the tests.
			m_server = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
				"-Dstubs.keystore=../stubs/keystore.p12", "../../stubs/StubServer.java", "../../stubs/sites").inheritIO().start();
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
		// A final copy for the shutdown hook to capture.
		final Process server = m_server;
		// The hook waits at most 5 seconds for the server to stop, so the JVM's exit isn't held up
		// longer.
		Runtime.getRuntime().addShutdownHook(new Thread(() -> { server.destroy(); try { server.waitFor(5, TimeUnit.SECONDS); } catch (InterruptedException e) { } }));

		// Retries every 200 ms for up to 30 s, and gives up at once if the server process has
		// died.
		for (long end = System.currentTimeMillis() + 30000; ; )
		{
			// An accepted connection is enough; it is closed right away.
			try (Socket socket = new Socket("127.0.0.1", 443))
			{
				return;
			}
			catch (Exception e)
			{
				if (System.currentTimeMillis() > end || !server.isAlive()) throw new RuntimeException("the stand-in server does not answer");
				try { Thread.sleep(200); } catch (InterruptedException ie) { }
			}
		}
	}
}
