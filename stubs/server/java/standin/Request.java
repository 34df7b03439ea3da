package standin;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the app's server: what a request brought: form fields (UTF-8, from the query and the body)
 * and, for multipart posts, the files by part name.
 */
public class Request {

    final Map<String, String> params = new LinkedHashMap<>();
    final Map<String, Upload> files = new LinkedHashMap<>();

    /** a file part of a multipart post */
    public static class Upload {
        String fileName;
        byte[] bytes;
    }

    /** the field's value, or "" when it was not sent */
    String get(String name) {
        String value = params.get(name);
        return value == null ? "" : value;
    }

    boolean has(String name) {
        return params.containsKey(name);
    }

    /** a number field; def when it was not sent or is empty */
    int getInt(String name, int def) {
        String value = get(name).trim();
        return value.isEmpty() ? def : (int) Double.parseDouble(value);
    }
}
