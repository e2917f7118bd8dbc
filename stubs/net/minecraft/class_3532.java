// Stand-in for Minecraft 1.21.1's MathHelper: only clamp.
package net.minecraft;

public class class_3532 {
    public static double method_15350(double value, double min, double max) {
        return value < min ? min : Math.min(value, max);
    }
}
