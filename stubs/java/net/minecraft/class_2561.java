/*
 * Stand-in for Minecraft's Text and MutableText: literal or translatable content with a style and
 * siblings. Translations come from assets/<namespace>/lang/en_us.json on the class path, for
 * minecraft and for each loaded mod.
 */
package net.minecraft;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

public class class_2561 {

    private static Map<String, String> language;

    private final String content;
    private final boolean translatable;
    private class_2583 style = class_2583.field_24360;
    private final List<class_2561> siblings = new ArrayList<>();

    private class_2561(String content, boolean translatable) {
        this.content = content;
        this.translatable = translatable;
    }

    public static class_2561 method_43470(String text) { return new class_2561(text, false); }
    public static class_2561 method_43471(String key) { return new class_2561(key, true); }
    public static class_2561 method_43473() { return new class_2561("", false); }

    public class_2561 method_10852(class_2561 sibling) {
        siblings.add(sibling);
        return this;
    }

    public class_2561 method_10862(class_2583 style) {
        this.style = style;
        return this;
    }

    public class_2583 getStyle() { return style; }
    public List<class_2561> getSiblings() { return siblings; }

    public String getString() {
        // No arguments are filled in; Minecraft's translatable text substitutes them for %s
        // placeholders.
        StringBuilder b = new StringBuilder(translatable ? translate(content) : content);
        for (class_2561 s : siblings) b.append(s.getString());
        return b.toString();
    }

    private static synchronized String translate(String key) {
        // Built once on first use, minecraft first and then each mod, a later file winning a
        // shared key; Minecraft rebuilds its table on each resource reload.
        if (language == null) {
            language = new HashMap<>();
            List<String> namespaces = new ArrayList<>(FabricLoader.getInstance().getModIds());
            namespaces.add(0, "minecraft");
            for (String ns : namespaces) {
                try (InputStream in = class_2561.class.getClassLoader().getResourceAsStream("assets/" + ns + "/lang/en_us.json")) {
                    if (in != null) language.putAll(new Gson().<Map<String, String>>fromJson(
                            new InputStreamReader(in, StandardCharsets.UTF_8), Map.class));
                } catch (IOException ignored) {}
            }
        }
        return language.getOrDefault(key, key);
    }
}
