/*
 * Settings screen that edits a TempConfig copy of ConfigManager.CONFIG and writes it back only on
 * close. While the screen is open, HudRenderer draws from getTempConfig, so slider and button
 * changes preview at once. The customize button hands the same TempConfig to InteractiveHudScreen,
 * so edits made there land in this copy too. Every call of method_25426 rescans the image folder.
 * The aspect lock ties width and height together using the selected image's pixel dimensions.
 * Closing through method_25419, including by Done, saves and returns to the parent screen.
 */
package com.quarevio.texelize.config;

import com.quarevio.texelize.ConfigManager;
import com.quarevio.texelize.ImageConfig;
import com.quarevio.texelize.ImageManager;
import com.quarevio.texelize.gui.InteractiveHudScreen;
import com.quarevio.texelize.gui.SliderWidget;

import java.util.List;

import net.minecraft.class_156;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class TexelizeConfigScreen extends class_437 {

    private final class_437 parent;
    /**
     * Shared by reference with HudRenderer and InteractiveHudScreen, so all of them see the same
     * edits. It survives re-layout because it is created in the constructor, not in method_25426.
     */
    private final TempConfig tempConfig;

    private SliderWidget widthSlider; // 用于长宽锁定功能
    private SliderWidget heightSlider; // 用于长宽锁定功能
    /**
     * Not saved anywhere; it starts off for each new screen instance, so a reopened screen is
     * unlocked.
     */
    private boolean aspectLock = false; // 长宽锁定的状态
    private class_4185 imageDisplayButton;

    public TexelizeConfigScreen(class_437 parent) {
        super(class_2561.method_43471("title.texelize.config"));
        this.parent = parent;
        this.tempConfig = new TempConfig(ConfigManager.CONFIG);
    }

    public TempConfig getTempConfig() { return tempConfig; }

    @Override
    protected void method_25426() {
        // Rescanning here picks up files added since the world was joined. It also clears and
        // refills the list and map that cycleImage and the aspect methods read.
        ImageManager.scanAndRegisterImages();
        int centerX = this.field_22789 / 2;
        // Rows are spaced widgetHeight + gap = 25 pixels from startY. The toggle sits one row
        // above, then the image picker at row 0, X 1, Y 2, width 3, height 4, lock 5 and opacity
        // 6. Folder, customize and Done take rows 7 to 9, pushed down by an extra 10.
        int startY = this.field_22790 / 4 + 20;
        int widgetWidth = 150;
        int widgetHeight = 20;
        int gap = 5;

        class_4185 toggleButton = class_4185.method_46430(
                        class_2561.method_43471(tempConfig.enabled ? "gui.texelize.enabled" : "gui.texelize.disabled"),
                        button -> {
                            tempConfig.enabled = !tempConfig.enabled;
                            button.method_25355(class_2561.method_43471(tempConfig.enabled ? "gui.texelize.enabled" : "gui.texelize.disabled"));
                        })
                .method_46434(centerX - widgetWidth / 2, startY - (widgetHeight + gap), widgetWidth, widgetHeight)
                .method_46431();
        method_37063(toggleButton);

        int smallButtonWidth = 20;
        // The image label fills the widget width minus the two 20-pixel arrows and their gaps: 150
        // - 40 - 10 = 100, centred, with each arrow one gap outside it.
        int displayWidth = widgetWidth - smallButtonWidth * 2 - gap * 2;
        int displayX = centerX - displayWidth / 2;

        class_4185 prevButton = class_4185.method_46430(
                        class_2561.method_30163("<"),
                        button -> cycleImage(false))
                .method_46434(displayX - smallButtonWidth - gap, startY, smallButtonWidth, widgetHeight)
                .method_46431();
        method_37063(prevButton);

        // Clicking the name does nothing; it only shows the selection, which cycleImage updates.
        imageDisplayButton = class_4185.method_46430(
                        class_2561.method_30163(tempConfig.imageName),
                        button -> { })
                .method_46434(displayX, startY, displayWidth, widgetHeight)
                .method_46431();
        method_37063(imageDisplayButton);

        class_4185 nextButton = class_4185.method_46430(
                        class_2561.method_30163(">"),
                        button -> cycleImage(true))
                .method_46434(displayX + displayWidth + gap, startY, smallButtonWidth, widgetHeight)
                .method_46431();
        method_37063(nextButton);

        // 绘制滑块
        method_37063(new SliderWidget(centerX - widgetWidth / 2, startY + (widgetHeight + gap), widgetWidth, widgetHeight,
                class_2561.method_43471("gui.texelize.x_position"), tempConfig.x, val -> tempConfig.x = val.floatValue()));

        // Like the X slider above, each slider writes straight into tempConfig, so HudRenderer
        // shows the change on the next frame.
        method_37063(new SliderWidget(centerX - widgetWidth / 2, startY + (2 * (widgetHeight + gap)), widgetWidth, widgetHeight,
                class_2561.method_43471("gui.texelize.y_position"), tempConfig.y, val -> tempConfig.y = val.floatValue()));

        method_37063(new SliderWidget(centerX - widgetWidth / 2, startY + (6 * (widgetHeight + gap)), widgetWidth, widgetHeight,
                class_2561.method_43471("gui.texelize.opacity"), tempConfig.opacity, val -> tempConfig.opacity = val.floatValue()));

        // Width and height sliders are kept in fields so the aspect methods can move the other
        // one. Each callback stores its own value first, then recomputes the other one if the lock
        // is on.
        widthSlider = new SliderWidget(centerX - widgetWidth / 2, startY + (3 * (widgetHeight + gap)), widgetWidth, widgetHeight,
                class_2561.method_43471("gui.texelize.width"), tempConfig.width, val -> {
            tempConfig.width = val.floatValue();
            if (aspectLock) updateHeightWithAspectRatio();
        });
        method_37063(widthSlider);

        heightSlider = new SliderWidget(centerX - widgetWidth / 2, startY + (4 * (widgetHeight + gap)), widgetWidth, widgetHeight,
                class_2561.method_43471("gui.texelize.height"), tempConfig.height, val -> {
            tempConfig.height = val.floatValue();
            if (aspectLock) updateWidthWithAspectRatio();
        });
        method_37063(heightSlider);

        // 长宽锁定按钮
        class_4185 lockButton = class_4185.method_46430(
                        class_2561.method_43471(aspectLock ? "gui.texelize.lock_ratio.on" : "gui.texelize.lock_ratio.off"),
                        button -> {
                            aspectLock = !aspectLock;
                            button.method_25355(class_2561.method_43471(aspectLock ? "gui.texelize.lock_ratio.on" : "gui.texelize.lock_ratio.off"));
                            // Turning the lock on snaps the height to match the current width.
                            // Turning it off leaves both values as they are.
                            if (aspectLock) {
                                // 锁定时，根据当前宽度更新高度
                                updateHeightWithAspectRatio();
                            }
                        })
                .method_46434(centerX - widgetWidth / 2, startY + (5 * (widgetHeight + gap)), widgetWidth, widgetHeight)
                .method_46431();
        method_37063(lockButton);

        // Files added through the folder show up only after the next scan, such as the next time
        // this screen is initialized or a world is joined.
        class_4185 openFolderButton = class_4185.method_46430(
                        class_2561.method_43471("gui.texelize.open_folder"),
                        button -> class_156.method_668().method_672(ImageManager.IMAGE_DIR.toFile()))
                .method_46434(centerX - widgetWidth / 2, startY + (7 * (widgetHeight + gap)) + 10, widgetWidth, widgetHeight)
                .method_46431();
        method_37063(openFolderButton);

        // “交互式定制”按钮
        class_4185 customizeButton = class_4185.method_46430(
                        class_2561.method_43471("gui.texelize.customize"),
                        button -> field_22787.method_1507(new InteractiveHudScreen(this, tempConfig)))
                .method_46434(centerX - widgetWidth / 2, startY + (8 * (widgetHeight + gap)) + 10, widgetWidth, widgetHeight)
                .method_46431();
        // Passes this screen and the shared tempConfig, so edits made there change the same copy
        // that closing saves.
        method_37063(customizeButton);


        // Done goes through method_25419, so it saves the same way any other close does.
        class_4185 doneButton = class_4185.method_46430(
                        class_2561.method_43471("gui.done"),
                        button -> method_25419())
                .method_46434(centerX - widgetWidth / 2, startY + (9 * (widgetHeight + gap)) + 10, widgetWidth, widgetHeight)
                .method_46431();
        method_37063(doneButton);
    }

    /**
     * Steps through the loaded names and wraps around. With three names and the current one at
     * index 0, forward gives 1 and backward gives (0 - 1 + 3) % 3 = 2. A name missing from the
     * list counts as index 0, so forward lands on the second image and backward on the last. With
     * no images loaded it does nothing.
     */
    private void cycleImage(boolean forward) {
        List<String> names = ImageManager.getLoadedImageNames();
        if (names.isEmpty()) return;
        int currentIndex = names.indexOf(tempConfig.imageName);
        if (currentIndex == -1) currentIndex = 0;
        int nextIndex;
        if (forward) {
            nextIndex = (currentIndex + 1) % names.size();
        } else {
            nextIndex = (currentIndex - 1 + names.size()) % names.size();
        }
        tempConfig.imageName = names.get(nextIndex);
        imageDisplayButton.method_25355(class_2561.method_30163(tempConfig.imageName));

        // 如果锁定了长宽比，在切换图片后立即更新
        if (aspectLock) {
            updateHeightWithAspectRatio();
        }
    }

    // 根据宽度和图片比例更新高度 (像素级)
    private void updateHeightWithAspectRatio() {
        // Works in pixels because the two fractions are of different axes. On a 480x270 screen
        // with a 200x100 image and width 0.15, the pixel width 72 gives a height of 36, stored as
        // 36 / 270 ≈ 0.133. It does nothing when the dimensions are unknown, the width is zero or
        // the screen height is zero.
        ImageManager.ImageDimensions dims = ImageManager.getOriginalDimensions(tempConfig.imageName);
        if (dims != null && dims.width() > 0 && this.field_22790 > 0) {
            double ratio = (double) dims.height() / dims.width();
            double newPixelWidth = tempConfig.width * this.field_22789;
            double newPixelHeight = newPixelWidth * ratio;
            tempConfig.height = (float) (newPixelHeight / this.field_22790);
            heightSlider.setValue(tempConfig.height);
        }
    }

    // 根据高度和图片比例更新宽度 (像素级)
    private void updateWidthWithAspectRatio() {
        // Mirror of updateHeightWithAspectRatio. With the same 200x100 image on 480x270 and height
        // 0.2, the pixel height 54 gives a width of 108, stored as 108 / 480 = 0.225.
        ImageManager.ImageDimensions dims = ImageManager.getOriginalDimensions(tempConfig.imageName);
        if (dims != null && dims.height() > 0 && this.field_22789 > 0) {
            double ratio = (double) dims.width() / dims.height();
            double newPixelHeight = tempConfig.height * this.field_22790;
            double newPixelWidth = newPixelHeight * ratio;
            tempConfig.width = (float) (newPixelWidth / this.field_22789);
            widthSlider.setValue(tempConfig.width);
        }
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Draws the background first, then the widgets through super, then the title centred at y
        // 20 on top.
        this.method_25420(context, mouseX, mouseY, delta);
        super.method_25394(context, mouseX, mouseY, delta);
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 20, -1);
    }

    @Override
    public void method_25419() {
        // Saving first means every close commits the edits to ConfigManager.CONFIG and calls
        // saveConfig, before the screen switches.
        saveSettings();
        // With a null parent this returns to no screen, as when the screen was opened from the key
        // binding.
        if (this.field_22787 != null) {
            this.field_22787.method_1507(this.parent);
        }
    }

    /**
     * Copies field by field into the existing CONFIG object rather than replacing it, so holders
     * of that reference see the new values. It then persists them through
     * ConfigManager.saveConfig.
     */
    private void saveSettings() {
        ConfigManager.CONFIG.enabled = tempConfig.enabled;
        ConfigManager.CONFIG.imageName = tempConfig.imageName;
        ConfigManager.CONFIG.x = tempConfig.x;
        ConfigManager.CONFIG.y = tempConfig.y;
        ConfigManager.CONFIG.width = tempConfig.width;
        ConfigManager.CONFIG.height = tempConfig.height;
        ConfigManager.CONFIG.opacity = tempConfig.opacity;
        ConfigManager.saveConfig();
    }

    /**
     * Mutable snapshot of an ImageConfig with the same seven fields; the source is untouched until
     * saveSettings copies the values back. A new setting must be added here, in the constructor
     * and in saveSettings.
     */
    public static class TempConfig {
        public boolean enabled;
        public String imageName;
        public float x, y, width, height, opacity;

        public TempConfig(ImageConfig source) {
            this.enabled = source.enabled;
            this.imageName = source.imageName;
            this.x = source.x;
            this.y = source.y;
            this.width = source.width;
            this.height = source.height;
            this.opacity = source.opacity;
        }
    }
}
