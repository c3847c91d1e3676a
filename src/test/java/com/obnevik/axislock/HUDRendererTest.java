/*
 * Renders one HUD frame through the RENDER_HUD event into a context that records each draw as a
 * string, then compares those strings. Also checks the color helper on its own.
 */
package com.obnevik.axislock;

import static org.junit.jupiter.api.Assertions.assertEquals;

import dev.architectury.event.events.client.ClientGuiEvent;

import java.util.List;

import net.minecraft.class_2338;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.junit.jupiter.api.Test;

class HUDRendererTest {
    @Test
    void frameDrawsTheReferenceLineOnlyWhenOnWithAReference() {
        Game.fresh();
        Axislock.config.general.mod_enabled = true;
        Axislock.config.hud.size = 100;
        Axislock.config.hud.color = 0x00FF00;
        Axislock.config.hud.opacity = 100;
        Axislock.config.hud.background_color = 0x80000000;
        Axislock.config.hud.shadow = false;
        Axislock.config.hud.position.x = 10;
        Axislock.config.hud.position.y = 20;
        BlockCheck.firstBlockInSequence = new class_2338(0, 65, 0);
        // The fill starts 2 left of and 2 above the text at 10,20. The text shows the Y axis and
        // the y 65 of the sequence start, and opacity 100 gives alpha FF.
        assertEquals(List.of("fill 8,18 to 78,31 color 80000000 scale 1.4x1.4",
                "text \"Place Y= 65\" at 10,20 color FF00FF00 shadow false scale 1.4x1.4"), frame());

        Axislock.config.hud.enabled = false;
        assertEquals(List.of(), frame());
        Axislock.config.hud.enabled = true;
        BlockCheck.firstBlockInSequence = null;
        assertEquals(List.of(), frame());
    }

    @Test
    void combinedColorTakesItsAlphaFromTheOpacity() {
        // Opacity 50 of 255 is 127.5, which comes out as 0x7F and replaces the 0x12 alpha; the
        // ABCDEF part is kept.
        assertEquals(0x7FABCDEF, HUDRenderer.getCombinedColor(0x12ABCDEF, 50));
    }

    private static List<String> frame() {
        class_332 context = new class_332();
        ClientGuiEvent.RENDER_HUD.invoker().renderHud(context, new class_9779());
        return context.drawn;
    }
}
