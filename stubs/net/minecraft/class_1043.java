// Stand-in for Minecraft 1.21.1's texture backed by a decoded image; no GPU upload here.
package net.minecraft;

public class class_1043 {
    public class_1043(class_1011 image) {
    }
}
