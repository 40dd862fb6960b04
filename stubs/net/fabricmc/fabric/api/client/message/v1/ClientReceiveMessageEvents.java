// Stand-in for Fabric API's ClientReceiveMessageEvents (Fabric is not served here): GAME fires for
// each game message from the server.
package net.fabricmc.fabric.api.client.message.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.network.chat.Component;

public class ClientReceiveMessageEvents {
    public static final Event<Game> GAME = new Event<>(listeners -> (message, overlay) -> {
        for (Game l : listeners) l.onReceiveGameMessage(message, overlay);
    });

    public interface Game {
        void onReceiveGameMessage(Component message, boolean overlay);
    }
}
