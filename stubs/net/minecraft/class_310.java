// Stand-in for the game's client: its world, local player, font, key bindings and open screen, and the
// host-side tick, frame and click that the example host and the tests drive it with. Every draw call of a
// frame is recorded as one plain line in DRAWN.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderEvents;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class class_310 {
    public static final List<String> DRAWN = new ArrayList<>();
    private static final class_310 INSTANCE = new class_310();

    public ClientWorld field_1687;
    public class_1657 field_1724;
    public final class_327 field_1772 = new class_327();
    public final List<class_304> keyBindings = new ArrayList<>();
    public class_437 screen;
    private final TickCounter tickCounter = new TickCounter();
    private final WorldRenderState worldState = new WorldRenderState();
    private final ItemModelManager itemModels = new ItemModelManager();
    private final int width = 854;
    private final int height = 480;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public void method_1507(class_437 screen) {
        this.screen = screen;
        if (screen != null) {
            screen.init(this, width, height);
        }
    }

    public TickCounter method_61966() {
        return tickCounter;
    }

    public ItemModelManager method_65386() {
        return itemModels;
    }

    /** Host side: a new world holding only the local player, who stands at the camera. */
    public void joinWorld() {
        field_1687 = new ClientWorld();
        field_1724 = new class_1657("Steve", 0, 0, 0);
        field_1687.method_18456().add(field_1724);
    }

    /** Host side: the end of one client tick. */
    public void tick() {
        for (Consumer<class_310> listener : ClientTickEvents.END_CLIENT_TICK.listeners()) {
            listener.accept(this);
        }
    }

    /** Host side: one frame, the world after entities then the open screen; answers what it drew. */
    public List<String> frame() {
        DRAWN.clear();
        WorldRenderContext context = new WorldRenderContext(new class_4587(), new class_4597(), new class_11659(), worldState);
        for (Consumer<WorldRenderContext> listener : WorldRenderEvents.AFTER_ENTITIES.listeners()) {
            listener.accept(context);
        }
        if (screen != null) {
            screen.method_25394(new class_332(), 0, 0, tickCounter.method_60637(false));
        }
        return DRAWN;
    }

    static String at(Matrix4f matrix, float x, float y, float z) {
        Vector3f point = matrix.transformPosition(new Vector3f(x, y, z));
        return String.format(Locale.ROOT, "(%.3f, %.3f, %.3f)", point.x, point.y, point.z);
    }

    static String colour(int argb) {
        return String.format("%08X", argb);
    }
}
