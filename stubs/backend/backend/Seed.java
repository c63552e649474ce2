// Stand-in for the app's backend (not the real one): loads every *.json in the seed folder (one
// JSON object per file, keyed by file name without ".json") and turns relative dates into real ones.
//
// Relative date strings, relative to the run day (Europe/Madrid):
//   "+0d"                  today as dd/MM/yyyy              "-2d 10:30"  -> dd/MM/yyyy 10:30
//   "+1d|yyyy-MM-dd"       any DateTimeFormatter pattern    "-3d 09:00|epoch" -> epoch seconds (number)
//   "+0d 08:00|epochms"    epoch milliseconds (number)
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public final class Seed {
    private static final Pattern RELATIVE = Pattern.compile("^([+-]\\d+)d(?: (\\d{1,2}:\\d{2}))?(?:\\|(.+))?$");

    private Seed() {}

    /** System property "backend.seed", else "stubs/backend/seed" against the working directory. */
    public static Path defaultDir() {
        String override = System.getProperty("backend.seed");
        return Paths.get(override != null && !override.isBlank() ? override : "stubs/backend/seed").toAbsolutePath();
    }

    public static Map<String, JsonObject> load(Path dir, LocalDate today) {
        if (!Files.isDirectory(dir)) throw new IllegalStateException("Seed folder not found: " + dir);
        Map<String, JsonObject> data = new TreeMap<>();
        try (Stream<Path> files = Files.list(dir)) {
            for (Path f : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".json")).sorted()::iterator) {
                String name = f.getFileName().toString().replaceFirst("\\.json$", "");
                JsonElement json = JsonParser.parseString(Files.readString(f, StandardCharsets.UTF_8));
                if (!json.isJsonObject()) throw new IllegalStateException(f + " must hold a JSON object");
                data.put(name, resolve(json, today).getAsJsonObject());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return data;
    }

    /** Copies the tree, replacing every relative date string. */
    static JsonElement resolve(JsonElement e, LocalDate today) {
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            e.getAsJsonObject().entrySet().forEach(en -> out.add(en.getKey(), resolve(en.getValue(), today)));
            return out;
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            e.getAsJsonArray().forEach(x -> out.add(resolve(x, today)));
            return out;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            JsonPrimitive r = relative(e.getAsString(), today);
            if (r != null) return r;
        }
        return e;
    }

    /** The value of a relative date string, or null when the string is not one. */
    public static JsonPrimitive relative(String s, LocalDate today) {
        Matcher m = RELATIVE.matcher(s);
        if (!m.matches()) return null;
        LocalDate day = today.plusDays(Long.parseLong(m.group(1)));
        String time = m.group(2);
        String format = m.group(3);
        LocalDateTime at = day.atTime(time == null ? LocalTime.MIDNIGHT : LocalTime.parse(time.length() == 4 ? "0" + time : time));
        if ("epoch".equals(format)) return new JsonPrimitive(at.atZone(BackendStub.ZONE).toEpochSecond());
        if ("epochms".equals(format)) return new JsonPrimitive(at.atZone(BackendStub.ZONE).toInstant().toEpochMilli());
        String pattern = format != null ? format : time == null ? BackendStub.DATE : BackendStub.DATE_TIME;
        return new JsonPrimitive(at.format(DateTimeFormatter.ofPattern(pattern)));
    }
}
