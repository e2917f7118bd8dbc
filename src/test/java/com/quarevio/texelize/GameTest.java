package com.quarevio.texelize;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quarevio.texelize.config.TexelizeConfigScreen;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import javax.imageio.ImageIO;

import net.minecraft.class_310;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeEach;

/**
 * Starts the stand-in game with the mod once for all tests, at 1920x1080, and drives it with the
 * game's own commands. Each test begins with no screen, default settings and no image folder.
 */
abstract class GameTest {
    private static Path gameDir;

    @BeforeEach
    void resetGame() throws Exception {
        if (gameDir == null) {
            gameDir = Files.createTempDirectory("texelize-game");
            Main.start(gameDir.toFile(), 1920, 1080);
        }
        client().method_1507(null);
        ConfigManager.CONFIG = new ImageConfig();
        for (Path dir : new Path[]{gameDir.resolve("config"), ImageManager.IMAGE_DIR}) {
            if (Files.exists(dir)) {
                try (Stream<Path> files = Files.walk(dir)) {
                    files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
                }
            }
        }
    }

    static class_310 client() {
        return class_310.method_1551();
    }

    /** The unsaved values of the open config screen. */
    static TexelizeConfigScreen.TempConfig temp() {
        return ((TexelizeConfigScreen) client().field_1755).getTempConfig();
    }

    static Path configFile() {
        return gameDir.resolve("config/texelize.json");
    }

    /** Plays the commands as typed into the stand-in game and returns what it printed. */
    static String play(String... commands) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            for (String command : commands) {
                Main.play(command);
            }
        } finally {
            System.setOut(out);
        }
        return printed.toString(StandardCharsets.UTF_8);
    }

    /** Clicks the widget whose text starts with the label, where a frame shows it. */
    static String click(String label) {
        Matcher text = Pattern.compile("text \"" + Pattern.quote(label) + "[^\"]*\" centre=(\\d+) y=(\\d+)").matcher(play("frame"));
        assertTrue(text.find(), "no widget " + label);
        return play("click " + text.group(1) + " " + text.group(2));
    }

    static void png(String name, int width, int height) throws IOException {
        Files.createDirectories(ImageManager.IMAGE_DIR);
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB), "png", ImageManager.IMAGE_DIR.resolve(name).toFile());
    }
}
