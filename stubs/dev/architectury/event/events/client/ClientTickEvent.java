// Stand-in for Architectury's ClientTickEvent: CLIENT_POST runs every listener after a client tick.
package dev.architectury.event.events.client;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_310;

public interface ClientTickEvent {
    Event<Client> CLIENT_POST = new Event<>(listeners -> client -> listeners.forEach(listener -> listener.tick(client)));

    interface Client {
        void tick(class_310 client);
    }
}
