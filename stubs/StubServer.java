/*
 * STAND-IN (not part of PIPro): a small HTTPS server that plays, on this machine, the web sites the
 * program talks to (www.paginegialle.it and the vendor's hosts), since there is no internet here.
 * It serves the static file <folder>/<Host header without port>/<path> whatever the query string;
 * a path ending in "/" serves index.html; 404 when absent.
 *
 * Run : java -Dstubs.keystore=<keystore.p12> stubs/StubServer.java [folder]
 *       folder   : default stubs/sites beside this file
 *       keystore : default target/stubs/keystore.p12 of the repository (password changeit), made by stubs/setup.sh
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer
{
	public static void main(final String[] _args) throws Exception
	{
		final Path pathStubs  = Path.of(StubServer.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getParent();
		final Path pathSites  = _args.length > 0 ? Path.of(_args[0]) : pathStubs.resolve("sites");
		final String sKeyStore = System.getProperty("stubs.keystore", pathStubs.resolve("../target/stubs/keystore.p12").toString());
		final char[] password = "changeit".toCharArray();

		final KeyStore keyStore = KeyStore.getInstance("PKCS12");
		try (FileInputStream fis = new FileInputStream(sKeyStore))
		{
			keyStore.load(fis, password);
		}
		final KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(keyStore, password);
		final SSLContext context = SSLContext.getInstance("TLS");
		context.init(kmf.getKeyManagers(), null, null);

		final HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(context));
		server.createContext("/", _exchange -> serve(_exchange, pathSites));
		server.start();
		System.out.println("StubServer: https://127.0.0.1:443 serves " + pathSites);
	}

	/* ================================================================================ */
	private static void serve(final HttpExchange _exchange, final Path _pathSites) throws java.io.IOException
	{
		final String sHost = _exchange.getRequestHeaders().getFirst("Host").replaceAll(":\\d+$", "");
		String sPath = _exchange.getRequestURI().getPath();
		if (sPath.endsWith("/")) sPath += "index.html";
		final Path file = _pathSites.resolve(sHost + sPath);

		if (!Files.isRegularFile(file))
		{
			_exchange.sendResponseHeaders(404, -1);
			_exchange.close();
			return;
		}

		String sType = "application/octet-stream";
		if (sPath.endsWith(".html") || sPath.endsWith(".aspx")) sType = "text/html; charset=UTF-8";
		if (sPath.endsWith(".txt")) sType = "text/plain; charset=UTF-8";

		final byte[] bytes = Files.readAllBytes(file);
		_exchange.getResponseHeaders().set("Content-Type", sType);
		_exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream os = _exchange.getResponseBody())
		{
			os.write(bytes);
		}
	}
}
