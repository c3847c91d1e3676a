// Stand-in for Cloth Config AutoConfig's Toml4jConfigSerializer: toml4j reads and writes
// config/<name>.toml under the working directory (the game folder). A malformed file makes
// toml4j throw IllegalStateException.
package me.shedaniel.autoconfig.serializer;

import com.moandjiezana.toml.Toml;
import com.moandjiezana.toml.TomlWriter;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import me.shedaniel.autoconfig.annotation.Config;

public class Toml4jConfigSerializer<T> {
    private final Path file;
    private final Class<T> configClass;

    public Toml4jConfigSerializer(Config definition, Class<T> configClass) {
        this.file = Paths.get(System.getProperty("user.dir"), "config").resolve(definition.name() + ".toml");
        this.configClass = configClass;
    }

    public void serialize(T config) {
        try {
            Files.createDirectories(file.getParent());
            new TomlWriter().write(config, file.toFile());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The saved config, or a new instance of the class when there is no file. */
    public T deserialize() {
        if (Files.exists(file)) {
            // toml4j's IllegalStateException escapes here unwrapped, whereas Cloth Config's
            // serializer wraps it, like write failures, in its checked SerializationException.
            return new Toml().read(file.toFile()).to(configClass);
        }
        try {
            return configClass.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
