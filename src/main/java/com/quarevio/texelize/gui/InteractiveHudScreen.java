/*
 * Lets the user move and resize an overlay image with the mouse. Results go into the shared temp
 * config as fractions of screen width and height, so the layout carries over to other screen
 * sizes. Each frame turns those fractions into pixels, draws the texture at the configured
 * opacity, outlines it when hovered or during an interaction, and shows a centred exit prompt. A
 * left press near the bottom-right corner starts resizing and a press elsewhere inside starts
 * dragging. Drag events then update the config according to that state, and any release resets it.
 */
package com.quarevio.texelize.gui;

import com.quarevio.texelize.ImageManager;
import com.quarevio.texelize.config.TexelizeConfigScreen;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_437;

import org.lwjgl.glfw.GLFW;

public class InteractiveHudScreen extends class_437 {
    private final class_437 parent;
    private final TexelizeConfigScreen.TempConfig tempConfig;

    /**
     * Set by a mouse press, read by drag events and cleared on any release, so only one kind of
     * interaction runs at a time.
     */
    private enum InteractionState { NONE, DRAGGING, RESIZING }
    private InteractionState currentState = InteractionState.NONE;
    /**
     * Pointer position relative to the image's top-left corner when dragging began, so the image
     * keeps its grip point instead of jumping to the cursor.
     */
    private double dragOffsetX, dragOffsetY;
    /**
     * Half the side of the square hit zone around the bottom-right corner, and the padding added
     * around the image for the hover outline.
     */
    private static final int RESIZE_BORDER_SIZE = 8;

    public InteractiveHudScreen(class_437 parent, TexelizeConfigScreen.TempConfig tempConfig) {
        super(class_2561.method_30163(""));
        this.parent = parent;
        this.tempConfig = tempConfig;
    }

    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {}

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Fractions become truncated pixels; for example x = 0.25 on a 400-pixel-wide screen gives
        // 100.
        int imageX = (int) (tempConfig.x * this.field_22789);
        int imageY = (int) (tempConfig.y * this.field_22790);
        int imageWidth = (int) (tempConfig.width * this.field_22789);
        int imageHeight = (int) (tempConfig.height * this.field_22790);

        class_2960 textureId = ImageManager.getTextureId(tempConfig.imageName);
        // With no texture for the configured name, only the outline and prompt are drawn.
        if (textureId != null) {
            RenderSystem.enableBlend();
            RenderSystem.defaultBlendFunc();
            // Alpha comes from the opacity setting and is reset to 1 right after, so later drawing
            // is not faded.
            context.method_51422(1f, 1f, 1f, tempConfig.opacity);
            // Passing the drawn size as the texture size scales the whole texture to fit the box.
            context.method_25290(textureId, imageX, imageY, 0, 0, imageWidth, imageHeight, imageWidth, imageHeight);
            context.method_51422(1f, 1f, 1f, 1f);
            RenderSystem.disableBlend();
        }

        if (isMouseOverImage(mouseX, mouseY) || currentState != InteractionState.NONE) {
            // Drawn one pixel outside the image in half-transparent white, and kept visible while
            // dragging even if the pointer leaves the image.
            context.method_49601(imageX - 1, imageY - 1, imageWidth + 2, imageHeight + 2, 0x80FFFFFF);
        }

        context.method_27534(this.field_22793, class_2561.method_43471("gui.texelize.interactive_exit_prompt"), this.field_22789 / 2, this.field_22790 / 2, 0xFFFFFFFF);

        super.method_25394(context, mouseX, mouseY, delta);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (button == 0) {
            // The corner zone overlaps the image interior, so it is tested first; otherwise a
            // press just inside the corner would drag instead of resize.
            if (isMouseOnResizeBorder(mouseX, mouseY)) {
                currentState = InteractionState.RESIZING;
                return true;
            } else if (isMouseInsideImage(mouseX, mouseY)) {
                currentState = InteractionState.DRAGGING;
                int imageX = (int) (tempConfig.x * this.field_22789);
                int imageY = (int) (tempConfig.y * this.field_22790);
                // For example, an image at x = 100 pressed at 130 gives an offset of 30.
                dragOffsetX = mouseX - imageX;
                dragOffsetY = mouseY - imageY;
                return true;
            }
        }
        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
        if (currentState == InteractionState.DRAGGING) {
            double newImageX = mouseX - dragOffsetX;
            double newImageY = mouseY - dragOffsetY;
            // Pixel position is converted back to a fraction, skipped when a screen dimension is
            // zero. With offset 30, pointer 250 and width 400, x becomes 0.55.
            if (this.field_22789 > 0) tempConfig.x = (float) (newImageX / this.field_22789);
            if (this.field_22790 > 0) tempConfig.y = (float) (newImageY / this.field_22790);
            return true;
        } else if (currentState == InteractionState.RESIZING) {
            int imageX = (int) (tempConfig.x * this.field_22789);
            int imageY = (int) (tempConfig.y * this.field_22790);
            // The bottom-right corner follows the pointer. A pointer left of or above the image
            // gives a negative size, which the next lines raise to 16 pixels.
            int newWidth = (int) (mouseX - imageX);
            int newHeight = (int) (mouseY - imageY);
            newWidth = Math.max(16, newWidth);
            newHeight = Math.max(16, newHeight);
            if (this.field_22789 > 0) tempConfig.width = (float) newWidth / this.field_22789;
            if (this.field_22790 > 0) tempConfig.height = (float) newHeight / this.field_22790;
            return true;
        }
        return super.method_25403(mouseX, mouseY, button, deltaX, deltaY);
    }

    @Override
    public boolean method_25406(double mouseX, double mouseY, int button) {
        // Any button's release ends the interaction, even a button that did not start it.
        currentState = InteractionState.NONE;
        return super.method_25406(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
            this.method_25419();
            return true;
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    public void method_25419() {
        // Only switches back to the parent screen; edits stay in the shared temp config object.
        this.field_22787.method_1507(parent);
    }

    private boolean isMouseInsideImage(double mouseX, double mouseY) {
        int imageX = (int) (tempConfig.x * this.field_22789);
        int imageY = (int) (tempConfig.y * this.field_22790);
        int imageWidth = (int) (tempConfig.width * this.field_22789);
        int imageHeight = (int) (tempConfig.height * this.field_22790);
        // Edges are inclusive on all four sides.
        return mouseX >= imageX && mouseX <= imageX + imageWidth &&
                mouseY >= imageY && mouseY <= imageY + imageHeight;
    }

    private boolean isMouseOnResizeBorder(double mouseX, double mouseY) {
        int x = (int) (tempConfig.x * this.field_22789);
        int y = (int) (tempConfig.y * this.field_22790);
        int width = (int) (tempConfig.width * this.field_22789);
        int height = (int) (tempConfig.height * this.field_22790);
        // True inside a 16-by-16 pixel square centred on the bottom-right corner, half of which
        // lies outside the image.
        return mouseX >= x + width - RESIZE_BORDER_SIZE && mouseX <= x + width + RESIZE_BORDER_SIZE &&
                mouseY >= y + height - RESIZE_BORDER_SIZE && mouseY <= y + height + RESIZE_BORDER_SIZE;
    }

    @Override
    public boolean method_25421() {
        return false;
    }

    // Image bounds widened by the resize border on every side, used for the hover outline.
    private boolean isMouseOverImage(double mouseX, double mouseY) {
        int x = (int) (tempConfig.x * this.field_22789) - RESIZE_BORDER_SIZE;
        int y = (int) (tempConfig.y * this.field_22790) - RESIZE_BORDER_SIZE;
        int width = (int) (tempConfig.width * this.field_22789) + RESIZE_BORDER_SIZE * 2;
        int height = (int) (tempConfig.height * this.field_22790) + RESIZE_BORDER_SIZE * 2;
        return mouseX >= x && mouseX <= x + width && mouseY >= y && mouseY <= y + height;
    }
}
