// Stand-in for the app's backend (not the real one): answers one path. The returned object is sent
// as JSON with HTTP 200; throw HttpError for another status or a 2xx {"error":{...}} refusal.
package backend;

@FunctionalInterface
public interface Handler {
    Object handle(Request req) throws Exception;
}
