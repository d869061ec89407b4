// Stand-in for the game's language table: the en_us.json entries of the loaded mods.
package net.minecraft.locale;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonParser;

public class Language {
    /**
     * A single fixed table, where the game replaces its language instance on each resource reload.
     */
    private static final Language INSTANCE = new Language();
    private final Map<String, String> table = new HashMap<>();

    public static Language m_128107_() {
        return INSTANCE;
    }

    public void load(InputStream stream) {
        JsonParser.parseReader(new InputStreamReader(stream, StandardCharsets.UTF_8)).getAsJsonObject()
                .entrySet().forEach(entry -> table.put(entry.getKey(), entry.getValue().getAsString()));
    }

    public String m_6834_(String key) {
        return table.getOrDefault(key, key);
    }
}
