// Stand-in for the quiz service (quiz.example) and the feed service (feed.example), which can't
// be had here: a small HTTP server on 127.0.0.1:80 that computes each answer from the data files
// in stubs/data. stubs/hosts points both host names at it.
package com.evlatro.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StubServer implements HttpHandler {

	/** The app pages the quiz dates in steps of 12. */
	static final int PAGE = 12;
	private static HttpServer server;

	/**
	 * Starts the server once; a second start, even from another class loader, leaves the running
	 * one alone.
	 */
	public static synchronized void start() throws IOException {
		if (server != null) {
			return;
		}
		try {
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		} catch (BindException e) {
			return;
		}
		server.createContext("/current-affservices/", new StubServer());
		server.createContext("/get-response/", new StubServer());
		server.start();
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
		String body;
		if (exchange.getRequestURI().getPath().startsWith("/get-response/")) {
			body = posts(query.get("catId"));
		} else if (query.containsKey("quizId")) {
			body = questions(query.get("quizId"));
		} else {
			body = quizzes(query.containsKey("next") ? Integer.parseInt(query.get("next")) : 0);
		}
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	/** Quizzes from offset on, a page of them: [{"id":..,"name":..}]. */
	static String quizzes(int offset) throws IOException {
		List<String[]> rows = rows("quizzes.tsv");
		StringBuilder json = new StringBuilder("[");
		for (int i = Math.max(offset, 0); i < rows.size() && i < offset + PAGE; i++) {
			comma(json);
			json.append("{\"id\":").append(quote(rows.get(i)[0]))
					.append(",\"name\":").append(quote(rows.get(i)[1])).append('}');
		}
		return json.append(']').toString();
	}

	/** The questions of one quiz: [{"question":..,"answer":..,"options":{"1":..,..,"4":..}}]. */
	static String questions(String quizId) throws IOException {
		StringBuilder json = new StringBuilder("[");
		for (String[] row : rows("questions.tsv")) {
			if (row[0].equals(quizId)) {
				comma(json);
				json.append("{\"question\":").append(quote(row[1]))
						.append(",\"answer\":").append(quote(row[2])).append(",\"options\":{");
				for (int option = 1; option <= 4; option++) {
					json.append(option == 1 ? "\"" : ",\"").append(option).append("\":")
							.append(quote(row[2 + option]));
				}
				json.append("}}");
			}
		}
		return json.append(']').toString();
	}

	/** The posts of one category: [{"post_id":..,"post_title":..,"post_date":..}]. */
	static String posts(String catId) throws IOException {
		StringBuilder json = new StringBuilder("[");
		for (String[] row : rows("posts.tsv")) {
			if (row[0].equals(catId)) {
				comma(json);
				json.append("{\"post_id\":").append(quote(row[1]))
						.append(",\"post_title\":").append(quote(row[2]))
						.append(",\"post_date\":").append(quote(row[3])).append('}');
			}
		}
		return json.append(']').toString();
	}

	private static List<String[]> rows(String file) throws IOException {
		List<String[]> rows = new ArrayList<String[]>();
		for (String line : Files.readAllLines(Paths.get("stubs", "data", file), StandardCharsets.UTF_8)) {
			if (!line.isEmpty()) {
				rows.add(line.split("\t"));
			}
		}
		return rows;
	}

	private static Map<String, String> query(String raw) {
		Map<String, String> query = new HashMap<String, String>();
		if (raw != null) {
			for (String pair : raw.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
				}
			}
		}
		return query;
	}

	private static void comma(StringBuilder json) {
		if (json.length() > 1) {
			json.append(',');
		}
	}

	private static String quote(String text) {
		return '"' + text.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
	}
}
