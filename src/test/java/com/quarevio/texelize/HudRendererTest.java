/*
 * Checks the overlay through the draw calls one frame prints, after joining a world with a 10 by
 * 10 a.png chosen.
 */
package com.quarevio.texelize;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.function.Consumer;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class HudRendererTest extends GameTest {

    @BeforeEach
    void chooseAnImage() throws Exception {
        png("a.png", 10, 10);
        play("join");
        ConfigManager.CONFIG.imageName = "a.png";
    }

    @Test
    void aFrameDrawsTheChosenImageAtTheWindowFractionsWithItsOpacity() {
        ConfigManager.CONFIG.opacity = 0.5f;
        // The untouched rectangle comes out at 5% and 15% of the 1920 by 1080 window: 0.05 × 1920
        // = 96, 0.15 × 1920 = 288 and 0.15 × 1080 = 162, so the square picture is stretched to fit
        // it.
        assertTrue(play("frame").contains(
                "texture texelize:textures/dynamic/a.png x=96 y=54 w=288 h=162 u=0.0 v=0.0 tw=288 th=162 tint=1.0,1.0,1.0,0.5"));
    }

    @Test
    void nothingIsDrawnWhenDisabledInvisibleNotLoadedOrZeroPixelsWide() {
        List<Consumer<ImageConfig>> cases = List.of(
                config -> config.enabled = false,
                config -> config.opacity = 0.01f,
                config -> config.imageName = "gone.png",
                config -> config.width = 0.0005f);
        for (Consumer<ImageConfig> change : cases) {
            // Each case starts from fresh settings, so earlier changes don't carry over; 0.0005 of
            // 1920 px is under one pixel.
            ConfigManager.CONFIG = new ImageConfig();
            ConfigManager.CONFIG.imageName = "a.png";
            change.accept(ConfigManager.CONFIG);
            assertFalse(play("frame").contains("texture"));
        }
    }

    @Test
    void theConfigScreenIsPreviewedLiveAndTheInteractiveScreenHidesTheHud() {
        play("key K");
        click("Opacity");
        // The label's centre is 75 px into a handle travel of 142 px, so the preview uses 75/142
        // while the saved opacity stays 1.
        assertTrue(play("frame").contains("tint=1.0,1.0,1.0," + 75 / 142f));
        assertEquals(1.0f, ConfigManager.CONFIG.opacity);

        click("Place with Mouse");
        // Only the interactive screen's own image is drawn.
        assertEquals(1, play("frame").split("texture ").length - 1);
    }
}
