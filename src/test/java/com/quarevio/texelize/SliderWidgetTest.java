/*
 * Checks the X slider of the config screen, by mouse and by keys.
 */
package com.quarevio.texelize;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class SliderWidgetTest extends GameTest {

    @Test
    void theMouseAndTheKeysSetTheValueWithinZeroToOneAndTheLabelRounds() {
        // The X slider spans 885 to 1035; its handle travels 142 px.
        play("key K", "click 921.352 320");
        assertEquals(0.256f, temp().x, 1e-6);
        assertTrue(play("frame").contains("text \"X Position: 26%\""));
        // Two steps down and three up net one step of 0.01, so 0.256 becomes 0.266.
        play("key LEFT", "key A", "key RIGHT", "key D", "key D");
        assertEquals(0.266f, temp().x, 1e-6);

        // Drags beyond either end clamp, and a step past the limit stays there.
        play("drag 800 320", "key LEFT", "key A");
        assertEquals(0f, temp().x);
        play("drag 2000 320", "key RIGHT", "key D");
        assertEquals(1f, temp().x);
        assertTrue(play("frame").contains("text \"X Position: 100%\""));
    }
}
