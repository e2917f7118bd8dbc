/*
 * Checks that joining loads only files that have a .png extension in any case and also decode,
 * keeps their names and sizes, and names each texture in lowercase with underscores for spaces.
 */
package com.quarevio.texelize;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.Set;

import org.junit.jupiter.api.Test;

class ImageManagerTest extends GameTest {

    @Test
    void joinLoadsEveryReadablePngUnderASanitizedIdAndSkipsTheRest() throws Exception {
        png("My Pic.PNG", 200, 100);
        png("b.png", 50, 50);
        // A real PNG, skipped for its extension; bad.png below is skipped because it doesn't
        // decode.
        png("notes.txt", 5, 5);
        Files.writeString(ImageManager.IMAGE_DIR.resolve("bad.png"), "not a picture");
        play("join");

        assertEquals(Set.of("My Pic.PNG", "b.png"), Set.copyOf(ImageManager.getLoadedImageNames()));
        assertEquals(new ImageManager.ImageDimensions(200, 100), ImageManager.getOriginalDimensions("My Pic.PNG"));
        ConfigManager.CONFIG.imageName = "My Pic.PNG";
        assertTrue(play("frame").contains("texture texelize:textures/dynamic/my_pic.png x="));
    }
}
