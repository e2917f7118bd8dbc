/*
 * A horizontal slider holding a value from 0 to 1, drawn as a thin track with an 8-pixel handle
 * and a percentage label. Clicks and drags map the pointer's x position to the value, and
 * left/right or A/D keys step it by 0.01. `setValue` clamps and refreshes the label but does not
 * notify the callback; the mouse and key paths call the callback themselves.
 */
package com.quarevio.texelize.gui;

import java.util.function.Consumer;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_3532;
import net.minecraft.class_6381;
import net.minecraft.class_6382;

import org.lwjgl.glfw.GLFW;

public class SliderWidget extends class_339 {
    /**
     * Clamped to 0–1 by `setValue`, but the constructor stores `initialValue` as given.
     */
    private double value;
    private final Consumer<Double> onValueChange;
    private final class_2561 label;

    public SliderWidget(int x, int y, int width, int height, class_2561 label, double initialValue, Consumer<Double> onValueChange) {
        super(x, y, width, height, label);
        this.label = label;
        this.value = initialValue;
        this.onValueChange = onValueChange;
        updateMessage();
    }

    private void updateMessage() {
        // For example, 0.456 rounds to 46, which is passed with the label to the translated
        // format.
        int percentage = (int) Math.round(this.value * 100);
        this.method_25355(class_2561.method_43469("gui.texelize.slider_format", this.label, percentage));
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        // Track is 2 pixels tall, centred vertically across the full width.
        context.method_25294(method_46426(), method_46427() + method_25364() / 2 - 1, method_46426() + method_25368(), method_46427() + method_25364() / 2 + 1, 0xFFA0A0A0);
        // The handle travels width minus 8 so it stays inside the widget. With width 108 and value
        // 0.5, it starts 50 pixels from the left edge.
        int handleX = method_46426() + (int) (this.value * (method_25368() - 8));
        context.method_25294(handleX, method_46427(), handleX + 8, method_46427() + method_25364(), 0xFFFFFFFF);
        if (method_25370()) {
            context.method_49601(method_46426() - 2, method_46427() - 2, method_25368() + 4, method_25364() + 4, 0xFFFFFFFF);
        }
        context.method_27534(class_310.method_1551().field_1772, method_25369(), method_46426() + method_25368() / 2, method_46427() + (method_25364() - 8) / 2, method_25370() ? 0xFFFFFF55 : 0xFFFFFFFF);
    }

    @Override
    protected void method_25349(double mouseX, double mouseY, double deltaX, double deltaY) {
        setValueFromMouse(mouseX);
    }

    @Override
    public void method_25348(double mouseX, double mouseY) {
        setValueFromMouse(mouseX);
        this.method_25365(true);
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        boolean changed = false;
        // Arrow keys and A/D both move the slider.
        if (keyCode == GLFW.GLFW_KEY_LEFT || keyCode == GLFW.GLFW_KEY_A) {
            // `setValue` clamps the result, so stepping past either end stays at 0 or 1, but the
            // callback still fires.
            setValue(this.value - 0.01);
            changed = true;
        }
        if (keyCode == GLFW.GLFW_KEY_RIGHT || keyCode == GLFW.GLFW_KEY_D) {
            setValue(this.value + 0.01);
            changed = true;
        }
        if (changed) {
            onValueChange.accept(this.value);
            return true;
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    private void setValueFromMouse(double mouseX) {
        // Inverse of the handle placement: with width 108, a pointer 50 pixels from the left edge
        // gives 0.5. Positions past either end clamp.
        setValue(class_3532.method_15350((mouseX - this.method_46426()) / (this.method_25368() - 8), 0.0, 1.0));
        onValueChange.accept(this.value);
    }

    public void setValue(double value) {
        this.value = class_3532.method_15350(value, 0.0, 1.0);
        updateMessage();
    }

    @Override
    protected void method_47399(class_6382 builder) {
        // Narration reads the current message, which includes the percentage.
        builder.method_37034(class_6381.field_33788, method_25369());
    }
}
