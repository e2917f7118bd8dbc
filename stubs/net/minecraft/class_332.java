// Stand-in for Minecraft 1.21.1's DrawContext: prints each draw call instead of drawing it.
package net.minecraft;

public class class_332 {
    /**
     * The tint is kept per object and starts white, while the game's setShaderColor sets global
     * render state.
     */
    private float red = 1, green = 1, blue = 1, alpha = 1;

    public void method_51422(float red, float green, float blue, float alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }

    /** A texture the texture manager doesn't hold is drawn as the game's missing texture. */
    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        System.out.printf("texture %s%s x=%d y=%d w=%d h=%d u=%s v=%s tw=%d th=%d tint=%s,%s,%s,%s%n",
                texture, class_310.method_1551().method_1531().method_4619(texture) == null ? " (missing)" : "",
                x, y, width, height, u, v, textureWidth, textureHeight, red, green, blue, alpha);
    }

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        System.out.printf("text \"%s\" centre=%d y=%d color=%08x%n", text, centerX, y, color);
    }

    public void method_49601(int x, int y, int width, int height, int color) {
        System.out.printf("border x=%d y=%d w=%d h=%d color=%08x%n", x, y, width, height, color);
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        System.out.printf("fill %d,%d to %d,%d color=%08x%n", x1, y1, x2, y2, color);
    }
}
