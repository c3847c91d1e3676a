// Stand-in for Minecraft's player (class_1657): what it holds in each hand, whether it is a
// spectator or alive, and the messages it was sent.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 {
    public class_1799 mainHand = new class_1799(new class_1792());
    public class_1799 offHand = new class_1799(new class_1792());
    public boolean spectator = false;
    public boolean alive = true;
    public final List<class_2561> messages = new ArrayList<>();

    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.field_5808 ? mainHand : offHand;
    }

    public boolean method_7325() {
        return spectator;
    }

    public boolean method_5805() {
        return alive;
    }

    /**
     * Overlay is ignored here; Minecraft shows overlay messages on the action bar.
     */
    public void method_7353(class_2561 message, boolean overlay) {
        messages.add(message);
    }
}
