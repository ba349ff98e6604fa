// A stand-in for the REST service that JsonClient calls: any request gets 200 and a JSON object of its
// method, path with query, and body (null when none). Run: java stubs/EchoServer.java 8080
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;

public class EchoServer {
    public static void main(String[] args) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes());
            byte[] answer = ("{\"method\":\"" + exchange.getRequestMethod() + "\",\"path\":\"" + exchange.getRequestURI()
                    + "\",\"body\":" + (body.isEmpty() ? "null" : body) + "}").getBytes();
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
    }
}
