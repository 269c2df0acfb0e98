/*
 * Serves every path on the loopback interface from a JDK HttpServer. It records each request and
 * replies with the answers queued by answer() in first-in, first-out order, or with 404 and an
 * empty JSON object once the queue is empty. Tests queue answers, call a service through the
 * client that retrofit() aims at url(), then read requests. The request list and the queue are
 * guarded by this object's monitor, because the handler runs on the HTTP server's threads while
 * the test thread queues answers.
 */
package com.garrinia.ws;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** An HTTP server on localhost that answers the queued answers in turn and keeps the requests. */
public final class LocalServer implements AutoCloseable {

    /**
     * Holds one recorded request; path is the request URI as received, query string included.
     */
    public static final class Request {
        public final String method;
        public final String path;
        public final String body;

        Request(String method, String path, String body) {
            this.method = method;
            this.path = path;
            this.body = body;
        }
    }

    private final HttpServer server;
    /**
     * Each answer is a pair {Integer status, String JSON body} that the handler casts back.
     */
    private final Deque<Object[]> answers = new ArrayDeque<>();
    public final List<Request> requests = new ArrayList<>();

    public LocalServer() throws IOException {
        // Port 0 lets the system pick a free port, which url() reads back; a backlog of 0 takes
        // the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String body;
            // The request body is read fully before answering, so a posted JSON, such as a
            // validation body, is recorded whole.
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                in.transferTo(bytes);
                body = bytes.toString(StandardCharsets.UTF_8);
            }
            Object[] answer;
            // Inside the lambda, this is the LocalServer, so recording and polling share the
            // monitor used by the synchronized answer().
            synchronized (this) {
                requests.add(new Request(exchange.getRequestMethod(), exchange.getRequestURI().toString(), body));
                answer = answers.isEmpty() ? new Object[] {404, "{}"} : answers.poll();
            }
            byte[] out = ((String) answer[1]).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The content length is the byte count after UTF-8 encoding, so non-ASCII bodies are
            // sized right.
            exchange.sendResponseHeaders((Integer) answer[0], out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
    }

    public synchronized void answer(int code, String json) {
        answers.add(new Object[] {code, json});
    }

    /** The base URL, ending with a slash. */
    public String url() {
        // The trailing slash is required by Retrofit's baseUrl for relative service paths to
        // resolve.
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Retrofit with Gson and RxJava 2, as the app's services use it, aimed at this server. */
    public Retrofit retrofit() {
        return new Retrofit.Builder()
                .baseUrl(url())
                .client(new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @Override
    public void close() {
        // Stops at once, with no grace delay for exchanges still in progress.
        server.stop(0);
    }
}
