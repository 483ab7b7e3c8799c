package com.fennora.armdur;

import com.fennora.armdur.config.ConfigManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import host.ExampleHost;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_310;

import org.junit.jupiter.api.BeforeEach;

/**
 * Starts the mod once, from fabric.mod.json as the loader does. Before each test: no settings file and the
 * defaults loaded, a world holding only the local player, no screen open.
 */
public abstract class ModTest {
    protected static final class_310 CLIENT = class_310.method_1551();
    protected static final Path GAME_DIR = Path.of("target", "test-run");
    protected static final Path CONFIG_FILE = GAME_DIR.resolve("config").resolve("armor-durability.json");
    private static boolean started;

    @BeforeEach
    void startMod() throws Exception {
        FabricLoader.getInstance().gameDir = GAME_DIR;
        Files.deleteIfExists(CONFIG_FILE);
        if (!started) {
            ExampleHost.start();
            started = true;
        }
        ConfigManager.load();
        CLIENT.method_1507(null);
        CLIENT.joinWorld();
        CLIENT.tick();
    }

    /** Another player DISTANCE blocks ahead of the camera, wearing the pieces from head to feet. */
    protected static class_1657 join(String name, double distance, class_1799... pieces) {
        class_1657 player = new class_1657(name, 0, 0, distance);
        for (int i = 0; i < pieces.length; i++) {
            player.armor.put(class_1304.values()[i], pieces[i]);
        }
        CLIENT.field_1687.method_18456().add(player);
        return player;
    }

    protected static class_1799 piece(int durability, int max) {
        return new class_1799("armor", max, max - durability);
    }

    protected static JsonObject savedConfig() throws IOException {
        return JsonParser.parseString(Files.readString(CONFIG_FILE)).getAsJsonObject();
    }
}
