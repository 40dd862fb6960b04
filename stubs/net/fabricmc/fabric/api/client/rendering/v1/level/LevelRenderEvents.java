// Stand-in for Fabric API's LevelRenderEvents (Fabric is not served here): the level render stages,
// fired each frame in the order they are declared.
package net.fabricmc.fabric.api.client.rendering.v1.level;

import net.fabricmc.fabric.api.event.Event;

public class LevelRenderEvents {
    public static final Event<Stage> BEFORE_TRANSLUCENT_TERRAIN = stage();
    public static final Event<Stage> AFTER_TRANSLUCENT_TERRAIN = stage();

    private static Event<Stage> stage() {
        return new Event<>(listeners -> context -> {
            for (Stage l : listeners) l.render(context);
        });
    }

    public interface Stage {
        void render(LevelRenderContext context);
    }
}
