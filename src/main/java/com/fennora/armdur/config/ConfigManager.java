package com.fennora.armdur.config;

import com.fennora.armdur.ArmorDurability;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Holds the one ArmorConfig the whole mod shares, and loads and saves it as armor-durability.json in the
 * game's config folder.
 */
public final class ConfigManager {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static ArmorConfig config = new ArmorConfig();

    private ConfigManager() {}

    public static ArmorConfig getConfig() {
        return config;
    }

    /**
     * With no file yet the defaults are written out. A file that can't be read or parsed leaves the
     * defaults and is logged, so the game goes on.
     */
    public static void load() {
        config = new ArmorConfig();
        Path file = configFile();
        if (Files.notExists(file)) {
            save();
            return;
        }
        try (Reader reader = Files.newBufferedReader(file)) {
            ArmorConfig loaded = GSON.fromJson(reader, ArmorConfig.class);
            // An empty file parses to null.
            if (loaded == null) {
                throw new JsonParseException("empty file");
            }
            config = loaded;
        } catch (IOException | JsonParseException | NumberFormatException e) {
            // Gson throws NumberFormatException for a number field holding text.
            ArmorDurability.LOGGER.warn("Could not read {}, using the defaults", file, e);
        }
    }

    /**
     * Called from inside the game loop, so an I/O error is logged rather than thrown.
     */
    public static void save() {
        Path file = configFile();
        try {
            Files.createDirectories(file.getParent());
            try (Writer writer = Files.newBufferedWriter(file)) {
                GSON.toJson(config, writer);
            }
        } catch (IOException | JsonIOException e) {
            ArmorDurability.LOGGER.error("Could not save {}", file, e);
        }
    }

    private static Path configFile() {
        return FabricLoader.getInstance().getConfigDir().resolve(ArmorDurability.MOD_ID + ".json");
    }
}
