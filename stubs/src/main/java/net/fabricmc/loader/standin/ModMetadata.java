// Stand-in for Fabric Loader's own part: what it reads from a mod's fabric.mod.json.
package net.fabricmc.loader.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

record ModMetadata(String id, List<String> depends, JsonObject json) {

    /** Every fabric.mod.json on the class path, each mod after the mods it depends on. */
    static List<ModMetadata> findAll(ClassLoader loader) {
        Map<String, ModMetadata> found = new LinkedHashMap<>();
        try {
            for (URL url : Collections.list(loader.getResources("fabric.mod.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    JsonObject json = new JsonParser().parse(reader).getAsJsonObject();
                    List<String> depends = new ArrayList<>();
                    if (json.has("depends")) {
                        for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject("depends").entrySet()) {
                            // Only the ids are kept. Fabric Loader also checks each version range
                            // and rejects unmet dependencies, which this stub never does.
                            depends.add(entry.getKey());
                        }
                    }
                    String id = json.get("id").getAsString();
                    found.put(id, new ModMetadata(id, depends, json));
                }
            }
        } catch (IOException error) {
            throw new UncheckedIOException(error);
        }
        List<ModMetadata> sorted = new ArrayList<>();
        for (ModMetadata mod : found.values()) {
            addAfterDependencies(mod, found, sorted);
        }
        return sorted;
    }

    private static void addAfterDependencies(ModMetadata mod, Map<String, ModMetadata> found, List<ModMetadata> sorted) {
        if (sorted.contains(mod)) {
            return;
        }
        for (String dependency : mod.depends()) {
            // Dependencies not on the class path (the game itself) are provided by the launch.
            if (found.containsKey(dependency)) {
                addAfterDependencies(found.get(dependency), found, sorted);
            }
        }
        sorted.add(mod);
    }

    List<String> mixinConfigs() {
        return strings(json.getAsJsonArray("mixins"));
    }

    List<String> entrypoints(String key) {
        JsonObject entrypoints = json.getAsJsonObject("entrypoints");
        return strings(entrypoints == null ? null : entrypoints.getAsJsonArray(key));
    }

    private static List<String> strings(JsonArray array) {
        List<String> strings = new ArrayList<>();
        if (array != null) {
            for (JsonElement element : array) {
                // Entries must be plain strings here, whereas Fabric Loader also accepts object
                // entries for mixins and entrypoints; those would throw here.
                strings.add(element.getAsString());
            }
        }
        return strings;
    }
}
