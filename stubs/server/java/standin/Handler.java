package standin;

/**
 * Stand-in for the app's server: one endpoint. It answers an object that is written as JSON
 * (maps, lists, strings, numbers, booleans).
 */
public interface Handler {

    Object handle(Request request) throws Exception;
}
