/*
 * Sends JSON requests through a JAX-RS WebTarget and returns each response body as a String. The
 * nested builder creates a new client for a URI. Each path and queryParam call replaces the
 * builder's target with a derived one. build passes the finished target to the client, and every
 * HTTP-method call on the client asks for a JSON response.
 */
package rest.client.gson;

import java.net.URI;
import java.util.HashMap;

import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.Entity;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.UriBuilder;

public class JsonClient {

    private WebTarget target = null;

    /**
     * Copies the builder's target as it is at build time, so later builder calls don't change this
     * client.
     */
    private JsonClient(JsonClientBuilder builder) {
        this.target = builder.target;
    }

    public String get() {
        return this.target.request(MediaType.APPLICATION_JSON).get(String.class);
    }

    /**
     * The body goes out as-is with a JSON content type, so the caller must pass already-serialized
     * JSON.
     */
    public String put(String request) {
        return this.target.request(MediaType.APPLICATION_JSON)
                    .put(Entity.entity(request, MediaType.APPLICATION_JSON), String.class);
    }

    public String post(String request) {
        return this.target.request(MediaType.APPLICATION_JSON)
                    .post(Entity.entity(request,  MediaType.APPLICATION_JSON), String.class);
    }

    public String delete() {
        return this.target.request(MediaType.APPLICATION_JSON).delete(String.class);
    }

    public String options() {
        return this.target.request(MediaType.APPLICATION_JSON).options(String.class);
    }


    //
    // builder
    //

    public static class JsonClientBuilder {

        private WebTarget target = null;

        /**
         * Each builder constructor opens a new JAX-RS Client.
         */
        public JsonClientBuilder(String targetUri) {
            this.target = ClientBuilder.newClient().target(targetUri);
        }

        public JsonClientBuilder(URI targetUri) {
            this.target = ClientBuilder.newClient().target(targetUri);
        }

        public JsonClientBuilder(UriBuilder targetUri) {
            this.target = ClientBuilder.newClient().target(targetUri);
        }

        public JsonClientBuilder path(String path) {
            // WebTarget.path returns a new target, so the result must be reassigned or the segment
            // is lost.
            this.target = this.target.path(path);
            return this;
        }

        public JsonClientBuilder queryParam(String param, Object value) {
            this.target = this.target.queryParam(param, value);
            return this;
        }

        /**
         * Entries are added in HashMap iteration order, which is unspecified.
         */
        public JsonClientBuilder queryParams(HashMap<String, Object> params) {
            params.entrySet().forEach(entry -> {
                this.target = target.queryParam(entry.getKey(), entry.getValue());
            });

            return this;
        }

        public JsonClient build() {
            return new JsonClient(this);
        }

    }

}
