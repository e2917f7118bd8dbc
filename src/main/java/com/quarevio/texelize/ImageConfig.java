/*
 * Saved overlay settings with defaults; position and size are fractions of screen size.
 */
package com.quarevio.texelize;

public class ImageConfig {
    public boolean enabled = true;
    public String imageName = "default.png";
    public float x = 0.05f;
    public float y = 0.05f;
    public float width = 0.15f;
    public float height = 0.15f;
    public float opacity = 1.0f;
}
