package standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's server: small helpers to build answers and the paging every list endpoint shares.
 */
public class Json {

    /** obj("a", 1, "b", "x") -> {"a": 1, "b": "x"}; null values are left out */
    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            if (keysAndValues[i + 1] != null) {
                map.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
        }
        return map;
    }

    /**
     * A picture as a whole address, for the fields the app loads as given (no Constant.IMAGE_URL_HEADER in
     * front); the others answer the stored path.
     */
    static String image(String path) {
        return "https://service.example/" + path;
    }

    /** a date as the beans' nested CreateTimeBean reads it: {"time": millis} */
    static Map<String, Object> time(long millis) {
        return obj("time", millis);
    }

    /**
     * A java.util.Date field read by a plain new Gson(): ISO 8601 with the zone offset, which Gson's default
     * Date adapter parses (it does not parse "yyyy-MM-dd HH:mm:ss").
     */
    static String date(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX").format(new Date(millis));
    }

    /**
     * {"totalPage": n, "currentPage": p, "records": [...]} for page currentPage (from 1) of maxResult records;
     * without paging fields every record is on page 1.
     */
    static Map<String, Object> page(Request request, List<?> all) {
        int maxResult = request.getInt("maxResult", Math.max(all.size(), 1));
        int currentPage = request.getInt("currentPage", 1);
        int totalPage = (all.size() + maxResult - 1) / maxResult;
        List<Object> records = new ArrayList<>();
        for (int i = (currentPage - 1) * maxResult; i >= 0 && i < all.size() && i < currentPage * maxResult; i++) {
            records.add(all.get(i));
        }
        return obj("totalPage", totalPage, "currentPage", currentPage, "records", records);
    }
}
