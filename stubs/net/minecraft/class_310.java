// Stand-in for Minecraft 1.21.1's client (MinecraftClient): only what Texelize and the stand-in game call.
package net.minecraft;

import java.io.File;

public class class_310 {
    private static class_310 instance;

    public final File field_1697;
    public class_437 field_1755;
    public final class_327 field_1772 = new class_327();
    private final class_1041 window;
    private final class_1060 textureManager = new class_1060();

    public class_310(File gameDir, int width, int height) {
        this.field_1697 = gameDir;
        this.window = new class_1041(width, height);
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_1041 method_22683() {
        return window;
    }

    public class_1060 method_1531() {
        return textureManager;
    }

    /**
     * Opens the screen, or closes the open one with null. As in the game, the new screen gets the
     * client and the window size, loses its old children and builds itself again.
     */
    public void method_1507(class_437 screen) {
        this.field_1755 = screen;
        if (screen != null) {
            screen.method_25423(this, window.method_4486(), window.method_4502());
        }
    }
}
