// Stand-in for Fabric API's world render events; class_310.frame() fires the one after entities.
package net.fabricmc.fabric.api.client.rendering.v1.world;

import java.util.function.Consumer;

import net.fabricmc.fabric.api.event.Event;

public final class WorldRenderEvents {
    public static final Event<Consumer<WorldRenderContext>> AFTER_ENTITIES = new Event<>();
}
