/*
 * Client entry point that loads the saved config and registers the HUD overlay and key binding. It
 * opens the config screen on each key press and rescans the image folder whenever a world is
 * joined. ImageManager uses its MOD_ID and LOGGER.
 */
package com.quarevio.texelize;

import com.quarevio.texelize.config.TexelizeConfigScreen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TexelizeClient implements ClientModInitializer {
    public static final String MOD_ID = "texelize";

    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitializeClient() {
        ConfigManager.loadConfig();
        HudRenderer.register();
        Keybinds.register(); // 调用按键注册

        // 注册客户端Tick事件来监听按键
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The loop drains every queued press. The null parent means closing the screen returns
            // to no screen.
            while (Keybinds.openConfigScreenKey.method_1436()) {
                client.method_1507(new TexelizeConfigScreen(null));
            }
        });

        ClientPlayConnectionEvents.JOIN.register((handler, sender, client) -> {
            LOGGER.info("Player has joined a world. Scanning for images for 绘影浮窗...");
            ImageManager.scanAndRegisterImages();
        });
        LOGGER.info("绘影浮窗 (Texelize) has been initialized!");
    }
}
