// Stand-in for Architectury's ClientGuiEvent: RENDER_HUD runs every listener for each HUD frame.
package dev.architectury.event.events.client;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_332;
import net.minecraft.class_9779;

public interface ClientGuiEvent {
    Event<RenderHud> RENDER_HUD = new Event<>(listeners -> (context, tickCounter) -> listeners.forEach(listener -> listener.renderHud(context, tickCounter)));

    interface RenderHud {
        void renderHud(class_332 context, class_9779 tickCounter);
    }
}
