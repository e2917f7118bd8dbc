/*
 * Walks the mouse placement screen, opened from the config screen, through a move, a resize and a
 * clamp, then returns with the new values.
 */
package com.quarevio.texelize;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quarevio.texelize.config.TexelizeConfigScreen;

import org.junit.jupiter.api.Test;

class InteractiveHudScreenTest extends GameTest {

    @Test
    void dragMovesResizeKeepsSixteenPixelsAndEscGoesBackWithTheNewValues() throws Exception {
        png("a.png", 10, 10);
        ConfigManager.CONFIG.imageName = "a.png";
        play("key K");
        click("Place with Mouse");
        String frame = play("frame");
        assertTrue(frame.contains("texture texelize:textures/dynamic/a.png x=96 y=54 w=288 h=162"));
        assertTrue(frame.contains("text \"Drag to move"));

        // Grabbed 4, 6 px inside the corner, so the corner lands at 240, 135.
        play("click 100 60", "drag 244 141", "release 244 141");
        // 528, 297 is the moved image's bottom-right corner (240 + 288, 135 + 162); dragging it to
        // 720, 405 makes it 480 by 270.
        play("click 528 297", "drag 720 405");
        frame = play("frame");
        assertTrue(frame.contains("x=240 y=135 w=480 h=270"));
        assertTrue(frame.contains("border x=239 y=134 w=482 h=272"));
        // Dragging past the top-left corner would make the size negative; 16 px is the floor.
        play("drag 200 100", "release 200 100");
        assertTrue(play("frame").contains("x=240 y=135 w=16 h=16"));

        play("key ESCAPE");
        assertInstanceOf(TexelizeConfigScreen.class, client().field_1755);
        // 240 of 1920 px is 0.125, shown rounded as 13%.
        assertTrue(play("frame").contains("text \"X Position: 13%\""));
        click("Done");
        assertEquals(0.125f, ConfigManager.CONFIG.x);
        assertEquals(16 / 1080f, ConfigManager.CONFIG.height, 1e-6);
    }
}
