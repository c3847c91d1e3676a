/*
 * Gives Mod Menu a factory that builds the AutoConfig-generated settings screen for AxislockConfig
 * as a child of the calling screen. The class must already be registered through
 * AxislockConfig.register.
 */
package com.obnevik.axislock.fabric.client;

import com.obnevik.axislock.config.AxislockConfig;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import me.shedaniel.autoconfig.AutoConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class FabricConfigMenu implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> AutoConfig.getConfigScreen(AxislockConfig.class, parent).get();
    }
}
