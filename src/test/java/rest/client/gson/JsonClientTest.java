/*
 * Tests JsonClient against an in-process HTTP server that is started once before all tests on a
 * free loopback port. The server echoes each request as one space-joined line: method, URI with
 * query, Accept header, Content-Type header and body. Each assertion therefore checks the exact
 * request the client sent.
 */
package rest.client.gson;

import static org.junit.Assert.assertEquals;

import java.net.InetSocketAddress;
import java.net.URI;
import java.util.HashMap;

import javax.ws.rs.core.UriBuilder;

import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

public class JsonClientTest {

    /**
     * Set once by startServer before any test runs, and shared by all tests as the root URI.
     */
    private static String base;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the operating system pick a free port, which is read back when base is
        // built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            Headers headers = exchange.getRequestHeaders();
            // getFirst gives null for an absent header, and String.join writes it as "null". An
            // empty body leaves a trailing space, so a GET yields "GET /items application/json
            // null ".
            byte[] answer = String.join(" ", exchange.getRequestMethod(), exchange.getRequestURI().toString(),
                    headers.getFirst("Accept"), headers.getFirst("Content-Type"),
                    new String(exchange.getRequestBody().readAllBytes())).getBytes();
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private static JsonClient client(String path) {
        return new JsonClient.JsonClientBuilder(base).path(path).build();
    }

    @Test
    public void builderAddsPathSegmentsAndQueryParameters() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("b", 2);
        // Uses the URI constructor. Query parameters appear in call order, so the request is GET
        // /items/7?a=x&b=2.
        JsonClient client = new JsonClient.JsonClientBuilder(URI.create(base)).path("items").path("7")
                .queryParam("a", "x").queryParams(params).build();
        assertEquals("GET /items/7?a=x&b=2 application/json null ", client.get());
    }

    @Test
    public void getSendsAcceptJsonAndReturnsTheBody() {
        assertEquals("GET /items application/json null ", client("items").get());
    }

    @Test
    public void putAndPostSendTheJsonBody() {
        assertEquals("PUT /items application/json application/json {\"a\":1}", client("items").put("{\"a\":1}"));
        assertEquals("POST /items application/json application/json {\"a\":2}", client("items").post("{\"a\":2}"));
    }

    @Test
    public void deleteAndOptionsSendTheirMethod() {
        assertEquals("DELETE /items application/json null ", client("items").delete());
        assertEquals("OPTIONS /items application/json null ", client("items").options());
    }

    @Test
    public void builderCallsAfterBuildLeaveTheClientUnchanged() {
        // The builder is changed after build, and the GET shows the built client still targets /a
        // with no query.
        JsonClient.JsonClientBuilder builder = new JsonClient.JsonClientBuilder(UriBuilder.fromUri(base)).path("a");
        JsonClient client = builder.build();
        builder.path("b").queryParam("c", 1);
        assertEquals("GET /a application/json null ", client.get());
    }
}
