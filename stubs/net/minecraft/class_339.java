// Stand-in for Minecraft 1.21.1's ClickableWidget: bounds, message, focus and the mouse handling the screens use.
package net.minecraft;

public abstract class class_339 {
    private final int x, y, width, height;
    private class_2561 message;
    private boolean focused;

    public class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public int method_46426() { return x; }

    public int method_46427() { return y; }

    public int method_25368() { return width; }

    public int method_25364() { return height; }

    public class_2561 method_25369() { return message; }

    public void method_25355(class_2561 message) { this.message = message; }

    public boolean method_25370() { return focused; }

    public void method_25365(boolean focused) { this.focused = focused; }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_48579(context, mouseX, mouseY, delta);
    }

    protected abstract void method_48579(class_332 context, int mouseX, int mouseY, float delta);

    protected void method_47399(class_6382 builder) {
    }

    public void method_25348(double mouseX, double mouseY) {
    }

    protected void method_25349(double mouseX, double mouseY, double deltaX, double deltaY) {
    }

    /** A left click inside the bounds goes to method_25348. */
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Unlike the game's ClickableWidget, there is no active or visible check and no click
        // sound.
        if (button != 0 || mouseX < x || mouseY < y || mouseX >= x + width || mouseY >= y + height) {
            return false;
        }
        method_25348(mouseX, mouseY);
        return true;
    }

    /** class_437 forwards only left-button drags here. */
    public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
        // The game's widget itself also drags only for a valid button; this stub ignores the
        // button.
        method_25349(mouseX, mouseY, deltaX, deltaY);
        return true;
    }

    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        return false;
    }
}
