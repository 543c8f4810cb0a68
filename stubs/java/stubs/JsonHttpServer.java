package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Base of the servers that stand in here for the app's remote services: an HTTP server on
 * 127.0.0.1 at a free port, answering each request through {@link #handle}.
 */
public abstract class JsonHttpServer {
	private HttpServer server;

	/** Starts the server and returns its base address, ending with "/". */
	public final String start() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::serve);
		server.start();
		return url();
	}

	public final String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	public final void stop() {
		server.stop(0);
	}

	/** Answers one request: fills the reply and returns the HTTP status. */
	protected abstract int handle(String method, String path, String query, String body,
			StringBuilder reply) throws Exception;

	private void serve(HttpExchange exchange) throws IOException {
		StringBuilder reply = new StringBuilder();
		int status;
		try {
			status = handle(exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
					exchange.getRequestURI().getQuery(), read(exchange.getRequestBody()), reply);
		} catch (Exception e) {
			status = 400;
			reply.setLength(0);
			reply.append(String.valueOf(e.getMessage()));
		}
		byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
		try (OutputStream os = exchange.getResponseBody()) {
			os.write(out);
		}
	}

	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		byte[] chunk = new byte[4096];
		int n;
		while ((n = in.read(chunk)) > 0) {
			buffer.write(chunk, 0, n);
		}
		return buffer.toString(StandardCharsets.UTF_8.name());
	}
}
