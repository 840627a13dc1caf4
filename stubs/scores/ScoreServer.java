// Stand-in for the game's online score server (submit.php, getpos.php, view.php), kept in memory.
// The game reaches it through the JVM's http proxy settings, so requests carry absolute URIs:
// it dispatches on the URI's path alone.
package scores;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;

public class ScoreServer {

	private record Entry(String name, int score, String mode) {
	}

	private final HttpServer server;
	private final List<Entry> entries = new ArrayList<Entry>();

	private ScoreServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public static ScoreServer start(int port) throws IOException {
		return new ScoreServer(port);
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws IOException {
		ScoreServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println(s.port());
	}

	private void handle(HttpExchange ex) throws IOException {
		Map<String, String> q = query(ex.getRequestURI().getRawQuery());
		String path = ex.getRequestURI().getPath();
		String body = null;
		int code = 200;
		try {
			if ("/submit.php".equals(path)) {
				body = submit(q.get("u"), q.get("p"), q.get("s"), q.get("m"));
			} else if ("/getpos.php".equals(path)) {
				body = getpos(Integer.parseInt(q.get("p")), q.get("m"));
			} else if ("/view.php".equals(path)) {
				body = view(Integer.parseInt(q.get("id")));
			}
		} catch (NumberFormatException e) {
			body = "bad request";
			code = 400;
		}
		if (body == null) {
			body = "not found";
			code = 404;
		}
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
		ex.sendResponseHeaders(code, bytes.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(bytes);
		}
	}

	private synchronized String submit(String u, String p, String s, String m) {
		if (u == null || p == null || m == null || !p.matches("-?\\d{1,9}") || !md5(u + "SCORE_SALT" + p + m + u).equals(s)) {
			return "0";
		}
		entries.add(new Entry(u, Integer.parseInt(p), m));
		return String.valueOf(entries.size());
	}

	private synchronized String getpos(int p, String m) {
		int position = 1;
		int count = 0;
		for (Entry e : entries) {
			if (e.mode().equals(m)) {
				count++;
				if (e.score() > p) {
					position++;
				}
			}
		}
		float percent = position * 100f / (count + 1);
		return position + "\n" + percent;
	}

	private synchronized String view(int id) {
		if (id < 1 || id > entries.size()) {
			return null;
		}
		Entry e = entries.get(id - 1);
		return e.name() + "\n" + e.score() + "\n" + e.mode();
	}

	private static Map<String, String> query(String raw) {
		Map<String, String> q = new HashMap<String, String>();
		if (raw != null) {
			for (String pair : raw.split("&")) {
				String[] kv = pair.split("=", 2);
				q.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
			}
		}
		return q;
	}

	private static String md5(String text) {
		try {
			return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
