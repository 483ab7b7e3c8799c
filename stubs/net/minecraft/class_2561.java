// Stand-in for the game's text: a translation key and its arguments, shown through the en_us lang files
// on the classpath (the game's own and each mod's, found by the ids in the fabric.mod.json files); a
// missing key shows as itself.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Translates a key from en_us entries that are loaded once and then kept, fills in the arguments
 * with String.format, and answers the result from toString; the game's text gives its translation
 * through getString and follows the chosen language.
 */
public final class class_2561 {
    private static Map<String, String> language;

    private final String key;
    private final Object[] args;

    private class_2561(String key, Object[] args) {
        this.key = key;
        this.args = args;
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(key, new Object[0]);
    }

    public static class_2561 method_43469(String key, Object... args) {
        return new class_2561(key, args);
    }

    @Override
    public String toString() {
        String template = language().get(key);
        return template == null ? key : String.format(Locale.ROOT, template, args);
    }

    private static synchronized Map<String, String> language() {
        if (language == null) {
            language = new HashMap<>();
            ClassLoader loader = class_2561.class.getClassLoader();
            try {
                List<String> namespaces = new ArrayList<>(List.of("minecraft"));
                for (URL mod : Collections.list(loader.getResources("fabric.mod.json"))) {
                    try (Reader reader = new InputStreamReader(mod.openStream(), StandardCharsets.UTF_8)) {
                        namespaces.add(JsonParser.parseReader(reader).getAsJsonObject().get("id").getAsString());
                    }
                }
                for (String namespace : namespaces) {
                    InputStream lang = loader.getResourceAsStream("assets/" + namespace + "/lang/en_us.json");
                    if (lang == null) {
                        continue;
                    }
                    try (Reader reader = new InputStreamReader(lang, StandardCharsets.UTF_8)) {
                        Map<?, ?> entries = new Gson().fromJson(reader, Map.class);
                        entries.forEach((k, v) -> language.put((String) k, (String) v));
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return language;
    }
}
