/*
 * Draws the configured image as a translucent overlay on the HUD every frame, hooked in once by
 * register() through Fabric's HUD render callback. Settings come from ConfigManager.CONFIG. While
 * TexelizeConfigScreen is open they come from that screen's unsaved TempConfig instead, so edits
 * preview live. Nothing is drawn while InteractiveHudScreen is open. Position and size are stored
 * as fractions of the scaled screen and turned into pixels here. The texture id comes from
 * ImageManager, so an image shows only after a scan has loaded it.
 */
package com.quarevio.texelize;

import com.quarevio.texelize.config.TexelizeConfigScreen;
import com.quarevio.texelize.gui.InteractiveHudScreen;
import com.mojang.blaze3d.systems.RenderSystem;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2960;
import net.minecraft.class_310;

public class HudRenderer {

    public static void register() {
        HudRenderCallback.EVENT.register((drawContext, tickDelta) -> {
            class_310 client = class_310.method_1551();

            // 当交互式编辑屏幕被打开时，正常模式的HUD应该被隐藏，以避免冲突
            if (client.field_1755 instanceof InteractiveHudScreen) {
                return;
            }

            // A fresh copy is built from the saved config on each frame, so both sources are read
            // through the same type below.
            TexelizeConfigScreen.TempConfig configToRender;

            // 如果是在正常的配置屏幕中，HUD应该显示临时配置
            if (client.field_1755 instanceof TexelizeConfigScreen) {
                configToRender = ((TexelizeConfigScreen) client.field_1755).getTempConfig();
            } else {
                // 否则，正常渲染
                configToRender = new TexelizeConfigScreen.TempConfig(ConfigManager.CONFIG);
            }

            if (!configToRender.enabled) return;

            class_2960 textureId = ImageManager.getTextureId(configToRender.imageName);
            // A null id means the name is empty or was not loaded by the last scan. Opacity at or
            // below 0.01 counts as invisible and is skipped.
            if (textureId == null || configToRender.opacity <= 0.01f) return;

            int screenWidth = client.method_22683().method_4486();
            int screenHeight = client.method_22683().method_4502();

            // Fractions are multiplied by the scaled size and truncated. For example, x 0.05 on a
            // 480-wide screen gives renderX 24, and width 0.15 gives 72 pixels.
            int renderX = (int) (configToRender.x * screenWidth);
            int renderY = (int) (configToRender.y * screenHeight);
            int renderWidth = (int) (configToRender.width * screenWidth);
            int renderHeight = (int) (configToRender.height * screenHeight);

            // Very small fractions can truncate to zero pixels, which leaves nothing to draw.
            if (renderWidth <= 0 || renderHeight <= 0) return;

            RenderSystem.enableBlend();
            RenderSystem.defaultBlendFunc();

            // The alpha in this colour carries the opacity. It is reset to opaque white and
            // blending is turned off afterwards, so later HUD drawing is not faded.
            drawContext.method_51422(1.0f, 1.0f, 1.0f, configToRender.opacity);

            // Passing the region size again as the texture size, with UV at 0,0, maps the whole
            // image onto the rectangle whatever its real pixel size.
            drawContext.method_25290(textureId,
                    renderX, renderY,
                    0.0f, 0.0f,
                    renderWidth, renderHeight,
                    renderWidth, renderHeight);

            drawContext.method_51422(1.0f, 1.0f, 1.0f, 1.0f);
            RenderSystem.disableBlend();
        });
    }
}
