// Stand-in for Cloth Config AutoConfig's ConfigHolder: the live config object of one class, saved
// through its serializer, with its save and load listeners.
package me.shedaniel.autoconfig;

import java.util.ArrayList;
import java.util.List;

import me.shedaniel.autoconfig.serializer.Toml4jConfigSerializer;
import net.minecraft.class_1269;

public class ConfigHolder<T> {
    private final Toml4jConfigSerializer<T> serializer;
    private final List<Listener<T>> saveListeners = new ArrayList<>();
    private final List<Listener<T>> loadListeners = new ArrayList<>();
    private T config;

    ConfigHolder(Toml4jConfigSerializer<T> serializer) {
        this.serializer = serializer;
        this.config = serializer.deserialize();
    }

    public T getConfig() {
        return config;
    }

    public void setConfig(T config) {
        this.config = config;
    }

    public void save() {
        serializer.serialize(config);
        saveListeners.forEach(listener -> listener.onEvent(this, config));
    }

    public void registerSaveListener(Listener<T> listener) {
        saveListeners.add(listener);
    }

    /**
     * Kept but never called, as this stub has no load(); Cloth Config calls load listeners
     * whenever the config is loaded.
     */
    public void registerLoadListener(Listener<T> listener) {
        loadListeners.add(listener);
    }

    public interface Listener<T> {
        class_1269 onEvent(ConfigHolder<T> holder, T config);
    }
}
