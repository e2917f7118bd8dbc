// Stand-in for Minecraft 1.21.1's Text: literal, or translated from the assets/<namespace>/lang/en_us.json files.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.io.File;
import java.io.Reader;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class class_2561 {
    private static Map<String, String> language;

    private final String key;
    private final Object[] args;

    private class_2561(String key, Object[] args) {
        this.key = key;
        this.args = args;
    }

    public static class_2561 method_30163(String literal) {
        return new class_2561(literal, null);
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(key, new Object[0]);
    }

    public static class_2561 method_43469(String key, Object... args) {
        return new class_2561(key, args);
    }

    /**
     * Reads assets/<namespace>/lang/en_us.json of every namespace in the classpath's folders, as
     * the game reads each namespace of its resource packs.
     */
    private static Map<String, String> language() {
        if (language == null) {
            language = new HashMap<>();
            try {
                for (URL assets : Collections.list(class_2561.class.getClassLoader().getResources("assets"))) {
                    // Resources inside jars are skipped here, while the game also reads language
                    // files packed in mod jars.
                    if (!assets.getProtocol().equals("file")) continue;
                    for (File namespace : new File(assets.toURI()).listFiles()) {
                        Path file = namespace.toPath().resolve("lang/en_us.json");
                        if (!Files.exists(file)) continue;
                        try (Reader reader = Files.newBufferedReader(file)) {
                            language.putAll(new Gson().fromJson(reader, new TypeToken<Map<String, String>>() { }.getType()));
                        }
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException("Cannot read the language files", e);
            }
        }
        return language;
    }

    /** A key with no entry shows as itself. */
    @Override
    public String toString() {
        // The game's Text gives its shown words through getString, not through toString as this
        // stub does.
        return args == null ? key : String.format(language().getOrDefault(key, key), args);
    }
}
