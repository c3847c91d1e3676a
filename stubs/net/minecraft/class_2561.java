// Stand-in for Minecraft's text (class_2561): literal text, or text translated from the mod's
// lang file (a key the file lacks stays the key), with a colour.
package net.minecraft;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class class_2561 {
    /**
     * Only en_us is read, whatever language the game has selected.
     */
    private static final Map<String, String> LANG = new Gson().fromJson(new InputStreamReader(
            class_2561.class.getResourceAsStream("/assets/axislock/lang/en_us.json"), StandardCharsets.UTF_8), Map.class);

    private final String string;
    private class_124 formatting;

    private class_2561(String string) {
        this.string = string;
    }

    public static class_2561 method_43470(String literal) {
        return new class_2561(literal);
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(LANG.getOrDefault(key, key));
    }

    public static class_2561 method_43469(String key, Object... args) {
        return new class_2561(LANG.getOrDefault(key, key).formatted(args));
    }

    public class_2561 method_27692(class_124 formatting) {
        this.formatting = formatting;
        return this;
    }

    public String getString() {
        return string;
    }
}
