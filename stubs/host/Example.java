// The host example, a stand-in for Fabric Loader and the game: it starts the mod from the
// entrypoints in fabric.mod.json, as the loader does, and plays one short fixed session on the
// stand-in client.
package host;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.terraformersmc.modmenu.api.ModMenuApi;

import dev.architectury.event.events.client.ClientGuiEvent;
import dev.architectury.event.events.client.ClientLifecycleEvent;
import dev.architectury.event.events.client.ClientTickEvent;
import dev.architectury.registry.client.keymappings.KeyMappingRegistry;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import me.shedaniel.autoconfig.AutoConfig;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3965;
import net.minecraft.class_437;
import net.minecraft.class_9779;

public final class Example {
    /** Creates each entrypoint of that name in fabric.mod.json, as Fabric Loader does. */
    public static List<Object> entrypoints(String name) throws ReflectiveOperationException {
        JsonObject mod = new Gson().fromJson(new InputStreamReader(
                Example.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8), JsonObject.class);
        List<Object> instances = new ArrayList<>();
        // Only plain class-name strings are read, and a name with no entries leaves a null array
        // that throws here. Fabric Loader also accepts entries written as objects with an adapter
        // and a value, and gives an empty list for a name with none.
        for (JsonElement className : mod.getAsJsonObject("entrypoints").getAsJsonArray(name)) {
            // A new instance is made on every call, whereas Fabric Loader creates each entry once
            // and returns that same object later.
            instances.add(Class.forName(className.getAsString()).getConstructor().newInstance());
        }
        return instances;
    }

    /** A client-side world with a row of blocks at y 64, a player holding a block item, the crosshair on a block. */
    public static class_310 setUpClient() {
        class_310 client = class_310.method_1551();
        client.field_1687 = new class_1937();
        for (int x = -3; x <= 3; x++) {
            client.field_1687.blocks.add(new class_2338(x, 64, 0));
        }
        client.field_1724 = new class_1657();
        client.field_1724.mainHand = new class_1799(new class_1747());
        client.field_1765 = new class_3965(new class_2338(0, 64, 0), class_2350.field_11036);
        return client;
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        for (Object mod : entrypoints("client")) {
            ((ClientModInitializer) mod).onInitializeClient();
        }
        class_310 client = setUpClient();

        KeyMappingRegistry.REGISTERED.get("key.axislock.toggle").setHeld(true);
        tick(client);
        KeyMappingRegistry.REGISTERED.get("key.axislock.toggle").setHeld(false);

        client.field_1690.field_1904.setHeld(true);
        place(client, new class_2338(0, 64, 0), class_2350.field_11036);
        place(client, new class_2338(1, 64, 0), class_2350.field_11036);
        place(client, new class_2338(0, 65, 0), class_2350.field_11036);
        place(client, new class_2338(1, 65, 0), class_2350.field_11034);
        tick(client);

        class_332 context = new class_332();
        ClientGuiEvent.RENDER_HUD.invoker().renderHud(context, new class_9779());
        context.drawn.forEach(drawn -> System.out.println("HUD: " + drawn));

        for (Object menu : entrypoints("modmenu")) {
            class_437 screen = ((ModMenuApi) menu).getModConfigScreenFactory().create(null);
            ((AutoConfig.ConfigScreen) screen).save();
            System.out.println("Config screen opened and saved");
        }

        ClientLifecycleEvent.CLIENT_STOPPING.invoker().stateChanged(client);
        System.out.println("Client stopped; config/axislock.toml saved");
    }

    private static void tick(class_310 client) {
        ClientTickEvent.CLIENT_POST.invoker().tick(client);
        client.field_1724.messages.forEach(message -> System.out.println("Action bar: " + message.getString()));
        client.field_1724.messages.clear();
    }

    private static void place(class_310 client, class_2338 against, class_2350 side) {
        class_1269 result = UseBlockCallback.EVENT.invoker().interact(
                client.field_1724, client.field_1687, class_1268.field_5808, new class_3965(against, side));
        class_2338 target = against.method_10093(side);
        if (result == class_1269.field_5811) {
            client.field_1687.blocks.add(target);
        }
        System.out.println("Place at " + target.method_23854() + ": " + result);
    }
}
