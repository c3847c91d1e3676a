/*
 * Draws a small overlay showing the lock mode and the reference coordinate on the current axis.
 * init registers renderHud with the HUD render event. renderHud reads Axislock.config for
 * position, size, colours and shadow. It shows the manual reference point if one is set, and
 * otherwise BlockCheck's first block in the sequence. Nothing is drawn while the mod or the HUD is
 * disabled, without a player or world, when client.field_1724.method_5805() is false, or before
 * any reference exists.
 */
package com.obnevik.axislock;

import dev.architectury.event.events.client.ClientGuiEvent;

import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_9779;

public class HUDRenderer {
    public static void init() {
        ClientGuiEvent.RENDER_HUD.register(HUDRenderer::renderHud);
    }

    private static void renderHud(class_332 context, class_9779 renderTickCounter) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null || client.field_1687 == null || !client.field_1724.method_5805()) return;
        if (!Axislock.config.general.mod_enabled || !Axislock.config.hud.enabled) {
            return;
        }

        // This call is paired with method_22909 on both exit paths below, so the scaling applied
        // later never carries over to other HUD drawing.
        context.method_51448().method_22903();

        // The HUD size is relative to 50: size 50 gives 0.7, size 100 gives 1.4, and size 0
        // collapses the text.
        float scale = 0.7f * Axislock.config.hud.size / 50f;

        class_327 textRenderer = client.field_1772;

        // Reference point to display
        class_2338 manualReferencePoint = Axislock.config.general.manual_reference_point.toBlockPos();
        class_2338 displayPos = manualReferencePoint != null
                ?  manualReferencePoint
                : BlockCheck.firstBlockInSequence;

        if (displayPos == null) {
            context.method_51448().method_22909();
            return;
        }

        context.method_51448().method_22905(scale, scale, 1.0f);

        String coordinate = switch (Axislock.config.general.current_axis) {
            case X -> "X= " + displayPos.method_10263();
            case Y -> "Y= " + displayPos.method_10264();
            case Z -> "Z= " + displayPos.method_10260();
        };

        String lockText = switch (Axislock.config.general.current_mode) {
            case PLACEMENT -> class_2561.method_43471("axislock.place").getString();
            case BREAKING -> class_2561.method_43471("axislock.break").getString();
            case BREAKING_AND_PLACEMENT -> class_2561.method_43471("axislock.both").getString();
        };

        String fullText = lockText + " " + coordinate;
        int textWidth = textRenderer.method_1727(fullText);
        int textHeight = textRenderer.field_2000;

        // Draw background
        context.method_25294(
                Axislock.config.hud.position.x - 2,
                Axislock.config.hud.position.y - 2,
                Axislock.config.hud.position.x + textWidth + 2,
                Axislock.config.hud.position.y + textHeight + 2,
                Axislock.config.hud.background_color
        );

        // Draw coordinate
        int color = getCombinedColor(Axislock.config.hud.color, Axislock.config.hud.opacity);
        context.method_51433(
                textRenderer, fullText,
                Axislock.config.hud.position.x,
                Axislock.config.hud.position.y,
                color,
                Axislock.config.hud.shadow
        );
        context.method_51448().method_22909();
    }

    public static int getCombinedColor(int color, int opacity) {
        int alpha = (int)((opacity / 100.0) * 255);
        // Opacity is a percentage: 50 gives (int)127.5 = 127, so the alpha is 0x7F. Any top byte
        // in color is replaced, and only its RGB is kept.
        return (alpha << 24) | (color & 0xFFFFFF);
    }
}
