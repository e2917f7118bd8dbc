/*
 * Registers one key binding, K by default, which TexelizeClient polls on each tick to open the
 * config screen; register must run before that polling reads the field.
 */
package com.quarevio.texelize;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

public class Keybinds {
    public static class_304 openConfigScreenKey;

    public static void register() {
        openConfigScreenKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.texelize.open_config", // Translation key
                class_3675.class_307.field_1668, // Input type
                GLFW.GLFW_KEY_K,             // Default key
                "category.texelize.keybinds"   // Category
        ));
    }
}
