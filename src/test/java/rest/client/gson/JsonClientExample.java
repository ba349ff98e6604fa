package rest.client.gson;

import java.util.HashMap;

/** Calls each verb on the base URI in args[0] and prints the answers. */
public class JsonClientExample {

    public static void main(String[] args) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", 2);
        JsonClient client = new JsonClient.JsonClientBuilder(args[0]).path("items")
                .queryParam("sort", "name").queryParams(params).build();

        System.out.println(client.get());
        System.out.println(client.post("{\"name\":\"pen\"}"));
        System.out.println(client.put("{\"name\":\"ink\"}"));
        System.out.println(client.delete());
        System.out.println(client.options());
    }
}
