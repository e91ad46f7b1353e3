// Stand-in for the app's server: in-memory state, filled from the seed file, and JSON helpers.
package com.rj.sdhs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

class Store {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private static final Pattern REL_TIME = Pattern.compile("@([+-]\\d+)([dhm])");

    /** Every list of records, by name: the seed's lists plus what calls add (orders, notes, ...). */
    final Map<String, List<JsonObject>> tables = new HashMap<>();
    /** The seed's single entries: config, version, classify, settings. */
    final JsonObject seed = new JsonObject();
    final Map<String, String> tokens = new HashMap<>();   // token -> user id
    final Map<String, String> codes = new HashMap<>();    // phone -> last code issued
    final Map<String, byte[]> files = new HashMap<>();    // uploaded path -> bytes
    final Set<String> marks = new HashSet<>();            // kind|target|user (likes, reads, ...)
    final Random random = new Random();
    private final Map<String, Integer> seq = new HashMap<>();
    private final long start = System.currentTimeMillis() / 1000;

    Store() {
        try (Reader r = new InputStreamReader(Store.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            JsonObject root = resolve(JsonParser.parseReader(r)).getAsJsonObject();
            for (Entry<String, JsonElement> e : root.entrySet()) {
                if (e.getValue().isJsonArray()) {
                    List<JsonObject> list = t(e.getKey());
                    for (JsonElement el : e.getValue().getAsJsonArray()) {
                        list.add(el.getAsJsonObject());
                    }
                } else {
                    seed.add(e.getKey(), e.getValue());
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("seed.json not readable", e);
        }
        // marks the seed gives (a leave taken for a lesson that has ended since)
        for (JsonObject m : t("marks")) {
            mark(s(m, "kind"), s(m, "target"), s(m, "userid"), true);
        }
    }

    /** Seed times are written relative to the start ("@-3d", "@+36h", "@+30m"), so they never go stale. */
    private JsonElement resolve(JsonElement el) {
        if (el.isJsonObject()) {
            for (Entry<String, JsonElement> e : el.getAsJsonObject().entrySet()) {
                e.setValue(resolve(e.getValue()));
            }
        } else if (el.isJsonArray()) {
            JsonArray a = el.getAsJsonArray();
            for (int k = 0; k < a.size(); k++) {
                a.set(k, resolve(a.get(k)));
            }
        } else if (el.isJsonPrimitive() && el.getAsJsonPrimitive().isString()) {
            Matcher m = REL_TIME.matcher(el.getAsString());
            if (m.matches()) {
                long unit = m.group(2).equals("d") ? 86400 : m.group(2).equals("h") ? 3600 : 60;
                return new JsonPrimitive(String.valueOf(start + Long.parseLong(m.group(1)) * unit));
            }
        }
        return el;
    }

    long nowSec() {
        return System.currentTimeMillis() / 1000;
    }

    String now() {
        return String.valueOf(nowSec());
    }

    List<JsonObject> t(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    JsonObject byId(String table, String id) {
        return first(table, "id", id);
    }

    JsonObject must(String table, String id, String what) {
        JsonObject o = id == null ? null : byId(table, id.trim());
        if (o == null) {
            throw new Fail(what + "不存在");
        }
        return o;
    }

    /** Records whose keys equal the given values (pairs: key, value, key, value ...). */
    List<JsonObject> where(String table, String... kv) {
        return t(table).stream().filter(o -> matches(o, kv)).collect(Collectors.toList());
    }

    JsonObject first(String table, String... kv) {
        for (JsonObject o : t(table)) {
            if (matches(o, kv)) {
                return o;
            }
        }
        return null;
    }

    private static boolean matches(JsonObject o, String... kv) {
        for (int k = 0; k < kv.length; k += 2) {
            if (!String.valueOf(kv[k + 1]).equals(s(o, kv[k]))) {
                return false;
            }
        }
        return true;
    }

    /** Adds o with the next id and, unless set, add_time now. */
    JsonObject insert(String table, JsonObject o) {
        int next = seq.computeIfAbsent(table, k -> t(k).stream().mapToInt(x -> i(x, "id")).max().orElse(0)) + 1;
        seq.put(table, next);
        o.addProperty("id", String.valueOf(next));
        if (!o.has("add_time")) {
            o.addProperty("add_time", now());
        }
        t(table).add(o);
        return o;
    }

    /** Sets or clears a mark; true when that changed something. */
    boolean mark(String kind, String target, String uid, boolean on) {
        String key = kind + "|" + target + "|" + uid;
        return on ? marks.add(key) : marks.remove(key);
    }

    boolean marked(String kind, String target, String uid) {
        return marks.contains(kind + "|" + target + "|" + uid);
    }

    int marks(String kind, String target) {
        String prefix = kind + "|" + target + "|";
        return (int) marks.stream().filter(k -> k.startsWith(prefix)).count();
    }

    // ---- JSON helpers ----

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** Text of key, "" when absent. */
    static String str(JsonObject o, String key) {
        String v = s(o, key);
        return v == null ? "" : v;
    }

    static int i(JsonObject o, String key) {
        return toInt(s(o, key));
    }

    static int toInt(String v) {
        try {
            return v == null || v.isEmpty() ? 0 : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static void put(JsonObject o, String key, Object v) {
        if (v == null) {
            o.add(key, JsonNull.INSTANCE);
        } else if (v instanceof JsonElement) {
            o.add(key, (JsonElement) v);
        } else if (v instanceof Number) {
            o.addProperty(key, (Number) v);
        } else if (v instanceof Boolean) {
            o.addProperty(key, (Boolean) v);
        } else if (v instanceof String) {
            o.addProperty(key, (String) v);
        } else {
            o.add(key, GSON.toJsonTree(v));
        }
    }

    /** An object from pairs: key, value, key, value ... */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) {
            put(o, (String) kv[k], kv[k + 1]);
        }
        return o;
    }

    /** A copy of the given keys of src (absent keys become ""), plus pairs kv. */
    static JsonObject pick(JsonObject src, String keys, Object... kv) {
        JsonObject o = new JsonObject();
        for (String k : keys.split(",")) {
            JsonElement e = src.get(k);
            o.add(k, e == null ? new JsonPrimitive("") : e.deepCopy());
        }
        JsonObject extra = obj(kv);
        for (Entry<String, JsonElement> e : extra.entrySet()) {
            o.add(e.getKey(), e.getValue());
        }
        return o;
    }

    /** Items of a comma list, trimmed, empty ones dropped. */
    static List<String> csv(String v) {
        if (v == null) {
            return new ArrayList<>();
        }
        return Arrays.stream(v.split(",")).map(String::trim).filter(x -> !x.isEmpty()).collect(Collectors.toList());
    }

    /** The strings of an array value (a list of ids, say). */
    static List<String> list(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = o.get(key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                out.add(x.getAsString());
            }
        }
        return out;
    }

    static JsonArray array(List<?> items) {
        return GSON.toJsonTree(items).getAsJsonArray();
    }

    /** Newest first, by add_time then id. */
    static List<JsonObject> newest(List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>(list);
        out.sort(Comparator.comparingLong((JsonObject o) -> toLong(s(o, "add_time"))).thenComparingInt(o -> i(o, "id")).reversed());
        return out;
    }

    static long toLong(String v) {
        try {
            return v == null || v.isEmpty() ? 0 : Long.parseLong(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean contains(String haystack, String key) {
        return key == null || key.trim().isEmpty() || (haystack != null && haystack.contains(key.trim()));
    }
}
