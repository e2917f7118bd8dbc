/*
 * Finds PNG files in a texelize folder, wraps each in a texture and registers it with the client
 * under an id built from a sanitized name. It also records which files loaded and their pixel
 * sizes. scanAndRegisterImages must run before getTextureId or getOriginalDimensions return
 * anything, because both read the static list and map it fills. Callers keep the original file
 * name as the key, and getTextureId rebuilds the same sanitized id from it.
 */
package com.quarevio.texelize;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1011;
import net.minecraft.class_1043;
import net.minecraft.class_2960;
import net.minecraft.class_310;

public class ImageManager {

    public record ImageDimensions(int width, int height) {}

    public static final Path IMAGE_DIR = class_310.method_1551().field_1697.toPath().resolve("texelize");
    private static final List<String> loadedImageNames = new ArrayList<>();
    /**
     * Keyed by the original file name, not the sanitized one.
     */
    private static final Map<String, ImageDimensions> imageOriginalDimensions = new HashMap<>();

    // 文件名清理函数
    private static String sanitizeFileName(String fileName) {
        // Lower-cases the name and replaces every character outside a-z, 0-9, dot, underscore and
        // hyphen with an underscore, so "My Pic.PNG" becomes "my_pic.png". Two files such as "a
        // b.png" and "a_b.png" map to the same id.
        return fileName.toLowerCase().replaceAll("[^a-z0-9._-]", "_");
    }

    public static void scanAndRegisterImages() {
        if (!IMAGE_DIR.toFile().exists()) {
            IMAGE_DIR.toFile().mkdirs();
        }
        // The extension is matched case-insensitively. listFiles returns null when the path is not
        // a readable directory, and the previous results are then kept.
        File[] files = IMAGE_DIR.toFile().listFiles((dir, name) -> name.toLowerCase().endsWith(".png"));
        if (files == null) return;

        // Clearing happens only after a successful listing, so a failed listing leaves the last
        // scan's names in place.
        loadedImageNames.clear();
        imageOriginalDimensions.clear();

        for (File file : files) {
            // An IOException while reading or decoding a file is logged and that file is skipped,
            // so the remaining files still load.
            try (FileInputStream stream = new FileInputStream(file)) {
                class_1011 image = class_1011.method_4309(stream);
                class_1043 texture = new class_1043(image);

                // 对文件名进行清理
                String sanitizedName = sanitizeFileName(file.getName());
                class_2960 textureId = class_2960.method_60655(TexelizeClient.MOD_ID, "textures/dynamic/" + sanitizedName);

                class_310.method_1551().method_1531().method_4616(textureId, texture);

                // The list keeps the raw file name, which is what configs store and what
                // getTextureId checks against.
                loadedImageNames.add(file.getName());
                imageOriginalDimensions.put(file.getName(), new ImageDimensions(image.method_4307(), image.method_4323()));
                TexelizeClient.LOGGER.info("Loaded and registered image: " + file.getName() + " (" + image.method_4307() + "x" + image.method_4323() + ") as " + sanitizedName);

            } catch (IOException e) {
                TexelizeClient.LOGGER.error("Failed to load image " + file.getName(), e);
            }
        }
    }

    public static List<String> getLoadedImageNames() {
        // Returns the live list, not a copy, so a later scan changes what callers hold.
        return loadedImageNames;
    }

    public static ImageDimensions getOriginalDimensions(String imageName) {
        return imageOriginalDimensions.get(imageName);
    }

    public static class_2960 getTextureId(String imageName) {
        // Only names from the last scan resolve. Anything else yields null, which HudRenderer
        // treats as nothing to draw.
        if (imageName == null || imageName.isEmpty() || !loadedImageNames.contains(imageName)) {
            return null;
        }
        // 对文件名进行清理以获取正确的ID
        String sanitizedName = sanitizeFileName(imageName);
        return class_2960.method_60655(TexelizeClient.MOD_ID, "textures/dynamic/" + sanitizedName);
    }
}
