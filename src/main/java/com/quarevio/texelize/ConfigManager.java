/*
 * Reads and writes the shared settings object as pretty-printed JSON through Gson, in the folder
 * Fabric Loader gives for configs. A load swaps in a new object rather than changing the old one,
 * and failures of either step are only logged.
 */
package com.quarevio.texelize;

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
 * Keeps CONFIG in texelize.json in the game's config folder. A missing or unreadable file leaves
 * CONFIG as it is.
 */
public class ConfigManager {
    /**
     * Replaced whole by loadConfig, so a reference kept from before a load keeps the old values.
     */
    public static ImageConfig CONFIG = new ImageConfig();

    public static void loadConfig() {
        Path file = FabricLoader.getInstance().getConfigDir().resolve("texelize.json");
        if (!Files.exists(file)) return;
        try (Reader reader = Files.newBufferedReader(file)) {
            ImageConfig loaded = new Gson().fromJson(reader, ImageConfig.class);
            // An empty file parses to null.
            if (loaded != null) CONFIG = loaded;
        } catch (IOException | JsonParseException e) {
            TexelizeClient.LOGGER.error("Failed to load config " + file, e);
        }
    }

    public static void saveConfig() {
        Path file = FabricLoader.getInstance().getConfigDir().resolve("texelize.json");
        try {
            // newBufferedWriter creates no parent folders, so the folder is made first.
            Files.createDirectories(file.getParent());
            try (Writer writer = Files.newBufferedWriter(file)) {
                new GsonBuilder().setPrettyPrinting().create().toJson(CONFIG, writer);
            }
        } catch (IOException | JsonIOException e) {
            TexelizeClient.LOGGER.error("Failed to save config " + file, e);
        }
    }
}
