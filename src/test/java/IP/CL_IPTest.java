/*
 * Checks the counts CL_IP reports in three cases: from the local server started by CL_StandIns,
 * through a proxy that refuses, and from reply texts given directly to read. The value 9999 comes
 * with a refusal or an unreadable value, and 999999 with an unreachable server.
 */
package IP;

import Stubs.CL_StandIns;

import java.net.ServerSocket;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class CL_IPTest
{
	@Test
	void theStandInActivationServerRefuses()
	{
		CL_StandIns.start();
		CL_IP.install("PI5-ROSSI-MARIO-012027", "ABCD-EFGH");
		assertEquals(9999, CL_IP.getCount());
		assertEquals(9999, CL_IP.getMax());
	}

	@Test
	void anUnreachableServerGives999999() throws Exception
	{
		// the connection goes through a proxy port where nothing listens: refused
		int iPort;
		// Port 0 picks a free port; once the socket closes nothing listens there, so connecting
		// through it is refused.
		try (ServerSocket socket = new ServerSocket(0))
		{
			iPort = socket.getLocalPort();
		}
		System.setProperty("https.proxyHost", "127.0.0.1");
		System.setProperty("https.proxyPort", "" + iPort);
		try
		{
			assertEquals(999999, CL_IP.uninstall("PI5-ROSSI-MARIO-012027", "ABCD-EFGH"));
			CL_IP.install("PI5-ROSSI-MARIO-012027", "ABCD-EFGH");
			assertEquals(999999, CL_IP.getMax());
		}
		finally
		{
			System.clearProperty("https.proxyHost");
			System.clearProperty("https.proxyPort");
		}
	}

	@Test
	void theAnswerHoldsCountAndMaxOtherwiseItIsUnreadable()
	{
		CL_IP.read("<html><body>COUNT=2;MAX=5</body></html>");
		assertEquals(2, CL_IP.getCount());
		assertEquals(5, CL_IP.getMax());

		CL_IP.read("COUNT=;MAX=5");
		assertEquals(9999, CL_IP.getCount());
		CL_IP.read("COUNT=99999999999;MAX=5");
		assertEquals(9999, CL_IP.getMax());
	}
}
