// Stand-in for Minecraft 1.21.1's text renderer; class_332 prints the text instead.
package net.minecraft;

public class class_327 {
}
