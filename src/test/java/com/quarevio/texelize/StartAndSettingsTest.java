/*
 * Checks the mod's start, the K key, and the saving and loading of settings, against the game that
 * GameTest starts.
 */
package com.quarevio.texelize;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;
import com.quarevio.texelize.config.TexelizeConfigScreen;

import java.nio.file.Files;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.loader.api.FabricLoader;

import org.junit.jupiter.api.Test;

class StartAndSettingsTest extends GameTest {

    @Test
    void startRegistersTheHandlersAndDeclaresTheDataGenerator() throws Exception {
        // One listener each, since the game, and with it the mod's start, runs once for all tests.
        assertEquals(1, HudRenderCallback.EVENT.listeners().size());
        assertEquals(1, ClientTickEvents.END_CLIENT_TICK.listeners().size());
        assertEquals(1, ClientPlayConnectionEvents.JOIN.listeners().size());
        // The entry named under fabric-datagen in fabric.mod.json must build a
        // TexelizeDataGenerator.
        assertInstanceOf(TexelizeDataGenerator.class,
                FabricLoader.getInstance().getEntrypoints("fabric-datagen", DataGeneratorEntrypoint.class).get(0));
    }

    @Test
    void keyKOpensTheConfigScreenWhichScansAndEscClosesAndSaves() {
        play("key K");
        assertInstanceOf(TexelizeConfigScreen.class, client().field_1755);
        // Opening the screen scans for images, which creates the image folder that resetGame
        // deleted.
        assertTrue(Files.isDirectory(ImageManager.IMAGE_DIR));

        play("key ESCAPE");
        assertNull(client().field_1755);
        // Closing with Esc writes the settings file.
        assertTrue(Files.exists(configFile()));
    }

    @Test
    void doneSavesTheSettingsAndLoadingRestoresThem() throws Exception {
        png("a.png", 10, 10);
        play("join", "key K");
        // a.png is the only loaded image, so > is expected to choose it; the opacity click then
        // gives 75/142.
        click(">");
        click("Opacity");
        click("Done");

        // Fresh defaults first, so the checks below can only pass through values read from the
        // file.
        ConfigManager.CONFIG = new ImageConfig();
        ConfigManager.loadConfig();
        assertEquals("a.png", ConfigManager.CONFIG.imageName);
        assertEquals(75 / 142f, ConfigManager.CONFIG.opacity, 1e-6);
    }

    @Test
    void aBrokenSettingsFileLeavesTheDefaults() throws Exception {
        Files.createDirectories(configFile().getParent());
        Files.writeString(configFile(), "{ \"opacity\": [garbage");
        ConfigManager.loadConfig();
        // Compared through Gson's JSON, so every serialized field counts.
        assertEquals(new Gson().toJson(new ImageConfig()), new Gson().toJson(ConfigManager.CONFIG));
    }
}
