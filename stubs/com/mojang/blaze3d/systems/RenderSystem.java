// Stand-in for Minecraft 1.21.1's RenderSystem: the blend calls print what they would set.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    public static void enableBlend() {
        System.out.println("blend on");
    }

    public static void defaultBlendFunc() {
        System.out.println("blend default");
    }

    public static void disableBlend() {
        System.out.println("blend off");
    }
}
