// Stand-in for Architectury's ClientLifecycleEvent: CLIENT_STOPPING runs every listener as the
// client shuts down.
package dev.architectury.event.events.client;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_310;

public interface ClientLifecycleEvent {
    Event<ClientState> CLIENT_STOPPING = new Event<>(listeners -> client -> listeners.forEach(listener -> listener.stateChanged(client)));

    interface ClientState {
        void stateChanged(class_310 client);
    }
}
