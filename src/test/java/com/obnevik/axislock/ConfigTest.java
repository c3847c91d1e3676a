/*
 * Runs ConfigManager.start() against config/axislock.toml under the working directory. It checks
 * the file and Axislock.config after a first start, a reload, a corrupt file, client stop and a
 * Mod Menu save. The tests share that one file, so each test reads it only after a step of its own
 * has written it.
 */
package com.obnevik.axislock;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obnevik.axislock.config.AxislockConfig;
import com.obnevik.axislock.config.ConfigManager;
import com.obnevik.axislock.enums.Axis;
import com.terraformersmc.modmenu.api.ModMenuApi;

import dev.architectury.event.events.client.ClientLifecycleEvent;

import host.Example;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import me.shedaniel.autoconfig.AutoConfig;
import net.minecraft.class_310;
import net.minecraft.class_437;

import org.junit.jupiter.api.Test;

class ConfigTest {
    private final Path file = Paths.get(System.getProperty("user.dir"), "config", "axislock.toml");

    @Test
    void firstStartWritesDefaultsAndTheNextReadsTheFile() throws Exception {
        Files.deleteIfExists(file);
        ConfigManager.start();
        // With no file, start() writes the defaults, whose axis is Y.
        assertTrue(Files.readString(file).contains("current_axis = \"Y\""));

        Files.writeString(file, Files.readString(file).replace("current_axis = \"Y\"", "current_axis = \"X\""));
        ConfigManager.start();
        // A file that already exists is read back into the global, here giving X.
        assertEquals(Axis.X, Axislock.config.general.current_axis);
    }

    @Test
    void corruptFileIsReplacedByDefaults() throws Exception {
        Files.createDirectories(file.getParent());
        Files.writeString(file, "current_axis = = [");
        // toml4j throws on this text, yet start() still ends with the default Y in the global and
        // a rewritten file.
        ConfigManager.start();
        assertEquals(Axis.Y, Axislock.config.general.current_axis);
        assertTrue(Files.readString(file).contains("current_axis = \"Y\""));
    }

    @Test
    void stoppingSavesTheAxisChangedByKey() throws Exception {
        class_310 client = Game.fresh();
        // One cycle from the default Y gives Z, and the stopping event's listeners write it to the
        // file.
        Game.press(client, "key.axislock.cycle_axis");
        ClientLifecycleEvent.CLIENT_STOPPING.invoker().stateChanged(client);
        assertTrue(Files.readString(file).contains("current_axis = \"Z\""));
    }

    @Test
    void modMenuScreenSavesTheFileAndTheGlobal() throws Exception {
        Game.fresh();
        class_437 parent = new class_437();
        ModMenuApi menu = (ModMenuApi) Example.entrypoints("modmenu").get(0);
        AutoConfig.ConfigScreen screen = (AutoConfig.ConfigScreen) menu.getModConfigScreenFactory().create(parent);
        ((AxislockConfig) screen.getConfig()).hud.size = 80;

        assertSame(parent, screen.save());
        // fresh() had just put a new config in the global. So this holds only if opening or saving
        // the screen points the global back at the holder's object.
        assertSame(AutoConfig.getConfigHolder(AxislockConfig.class).getConfig(), Axislock.config);
        assertTrue(Files.readString(file).contains("size = 80"));
    }
}
