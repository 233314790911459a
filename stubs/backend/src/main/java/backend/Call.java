package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

/** One received request, with its query parameters, Authorization header and JSON body. */
final class Call {
    final String method;
    final String path;
    final HttpUrl url;
    final String authorization;
    final String body;

    Call(RecordedRequest request) {
        method = request.getMethod();
        url = request.getRequestUrl();
        path = url.encodedPath();
        String header = request.getHeader("Authorization");
        if (header == null) header = request.getHeader("token"); // the web reports' header
        authorization = header == null ? "" : header.replaceFirst("(?i)^bearer\\s+", "").trim();
        body = request.getBody().clone().readUtf8();
    }

    /** The same request with one query parameter set: a route asking another route for its answer. */
    Call(Call from, String name, String value) {
        method = from.method;
        url = from.url.newBuilder().setQueryParameter(name, value).build();
        path = from.path;
        authorization = from.authorization;
        body = from.body;
    }

    /** A query parameter, "" when absent. */
    String query(String name) {
        String value = url.queryParameter(name);
        return value == null ? "" : value;
    }

    int queryInt(String name, int absent) {
        try {
            return Integer.parseInt(query(name).trim());
        } catch (NumberFormatException e) {
            return absent;
        }
    }

    JsonElement json() throws Refusal {
        try {
            JsonElement element = JsonParser.parseString(body);
            if (element == null || element.isJsonNull()) throw new Refusal(400, "The request body is empty.");
            return element;
        } catch (JsonSyntaxException e) {
            throw new Refusal(400, "The request body is not JSON.");
        }
    }
}
