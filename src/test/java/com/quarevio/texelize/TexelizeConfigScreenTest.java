/*
 * Checks the config screen's image arrows, its overlay toggle and its aspect lock, which keeps the
 * on-screen width and height in the image's pixel ratio on the 1920 by 1080 window.
 */
package com.quarevio.texelize;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class TexelizeConfigScreenTest extends GameTest {

    @Test
    void arrowsCycleThroughTheLoadedImagesWrappingAndDoNothingWithoutImages() throws Exception {
        play("key K");
        // With no images loaded, the arrow leaves the name at default.png.
        click(">");
        assertEquals("default.png", temp().imageName);
        play("key ESCAPE");

        png("a.png", 10, 10);
        png("b.png", 10, 10);
        png("c.png", 10, 10);
        play("key K");
        List<String> names = ImageManager.getLoadedImageNames();
        click(">");
        assertEquals(names.get(1), temp().imageName);
        // Two steps back from index 1 wrap past 0 to the last index, 2; one step on from there
        // wraps to 0.
        click("<");
        click("<");
        assertEquals(names.get(2), temp().imageName);
        assertTrue(play("frame").contains("text \"" + names.get(2) + "\""));
        click(">");
        assertEquals(names.get(0), temp().imageName);
    }

    @Test
    void toggleAndAspectLockKeepThePixelRatioOfTheImage() throws Exception {
        png("wide.png", 200, 100);
        png("square.png", 50, 50);
        ConfigManager.CONFIG.imageName = "wide.png";
        play("key K");
        click("Overlay");
        assertFalse(temp().enabled);

        click("Aspect Ratio");
        // Locking on the 2:1 wide.png halves the 288 px width: 144 / 1080 ≈ 0.1333.
        assertEquals(0.1333f, temp().height, 1e-4);
        click("Width");
        assertEquals(temp().width * 1920 / 2 / 1080, temp().height, 1e-5);
        click(">");
        assertEquals("square.png", temp().imageName);
        assertEquals(temp().width * 1920 / 1080, temp().height, 1e-5);
        click("Height");
        assertEquals(temp().height * 1080 / 1920, temp().width, 1e-5);
        // The Height click gives 75/142 ≈ 0.528, and 0.528 × 1080 / 1920 ≈ 0.297 shows as 30%.
        assertTrue(play("frame").contains("text \"Width: 30%\""));
    }

    @Test
    void openFolderOpensTheImageFolder() {
        play("key K");
        assertTrue(click("Open Image Folder").contains("open " + ImageManager.IMAGE_DIR.toFile().getAbsolutePath()));
    }
}
