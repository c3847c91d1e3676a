/*
 * Defines the settings that AutoConfig stores as TOML under the name "axislock", split into
 * general, HUD and extra categories that appear as tabs in the generated screen. The BlockPosition
 * helpers read and write the static Axislock.config rather than their enclosing object, so they
 * only act consistently on the instance installed there. register must run before any holder or
 * screen for this class is requested.
 */
package com.obnevik.axislock.config;

import com.obnevik.axislock.Axislock;
import com.obnevik.axislock.enums.Axis;
import com.obnevik.axislock.enums.AxislockMode;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;
import me.shedaniel.autoconfig.serializer.Toml4jConfigSerializer;

import net.minecraft.class_2338;

@Config(name = "axislock")
public class AxislockConfig implements ConfigData {

    @ConfigEntry.Category("general")
    @ConfigEntry.Gui.TransitiveObject
    public GeneralConfig general = new GeneralConfig();

    @ConfigEntry.Category("hud")
    @ConfigEntry.Gui.TransitiveObject
    public HUDConfig hud = new HUDConfig();

    @ConfigEntry.Category("extra")
    @ConfigEntry.Gui.TransitiveObject
    public ExtraConfig extra = new ExtraConfig();

    // --- CLASSES INTERNAS ---

    public static class GeneralConfig {
        public boolean mod_enabled = false;

        @ConfigEntry.Gui.EnumHandler(option = ConfigEntry.Gui.EnumHandler.EnumDisplayOption.BUTTON)
        public AxislockMode current_mode = AxislockMode.PLACEMENT;

        @ConfigEntry.Gui.EnumHandler(option = ConfigEntry.Gui.EnumHandler.EnumDisplayOption.BUTTON)
        public Axis current_axis = Axis.Y;

        public boolean use_manual_reference_point = false;

        /**
         * The manual point's coordinates are stored here, but whether they apply is decided by
         * use_manual_reference_point.
         */
        @ConfigEntry.Gui.CollapsibleObject
        public BlockPosition manual_reference_point = new BlockPosition();

        public static class BlockPosition {
            public int x = 0;
            public int y = 0;
            public int z = 0;

            /**
             * Returns null whenever the global flag is off, even if coordinates are set; for
             * example, x=5 with the flag false still yields null, so callers must treat null as
             * "no manual point".
             */
            public class_2338 toBlockPos() {
                if (!Axislock.config.general.use_manual_reference_point) {
                    return null;
                }
                return new class_2338(x, y, z);
            }

            /**
             * Turns the global flag on even when pos is null, and in that case keeps the previous
             * coordinates.
             */
            public void fromBlockPos(class_2338 pos) {
                Axislock.config.general.use_manual_reference_point = true;
                if (pos != null) {
                    this.x = pos.method_10263();
                    this.y = pos.method_10264();
                    this.z = pos.method_10260();
                }
            }

            /**
             * Restores the origin and clears the global flag, so toBlockPos returns null
             * afterwards.
             */
            public void reset() {
                this.x = 0;
                this.y = 0;
                this.z = 0;
                Axislock.config.general.use_manual_reference_point = false;
            }
        }
    }

    public static class HUDConfig {
        public boolean enabled = true;

        @ConfigEntry.Gui.CollapsibleObject
        public Position position = new Position();

        /**
         * BoundedDiscrete limits the GUI slider to 10..100.
         */
        @ConfigEntry.BoundedDiscrete(min = 10, max = 100)
        public int size = 50;

        @ConfigEntry.ColorPicker
        public int color = 0xFFFFFF;
        
        @ConfigEntry.BoundedDiscrete(min = 0, max = 100)
        public int opacity = 80;
        
        /**
         * With allowAlpha the value is ARGB, so this default has zero alpha and draws no
         * background.
         */
        @ConfigEntry.ColorPicker(allowAlpha = true)
        public int background_color = 0x00000000;

        public boolean shadow = true;

        public static class Position {
            public int x = 370;
            public int y = 8;
        }
    }

    public static class ExtraConfig {
        public boolean key_axislock_hold_is_normally_open = true;
    }

    /**
     * Called from ConfigManager.start; the TOML serializer produces the axislock.toml file that
     * ConfigManager deletes on a failed load.
     */
    public static void register() {
        AutoConfig.register(AxislockConfig.class, Toml4jConfigSerializer::new);
    }
}
