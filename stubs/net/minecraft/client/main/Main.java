// Stand-in for the Minecraft client started by Fabric Loader: it creates the client, calls the mods'
// main and client entrypoints as the loader does, then plays the commands read from standard input.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;

import org.lwjgl.glfw.GLFW;

public class Main {
    private static final String USAGE = "commands: join | key NAME | click X Y | drag X Y | release X Y | frame | quit";
    private static final Map<String, Integer> NAMED_KEYS = Map.of(
            "ESCAPE", GLFW.GLFW_KEY_ESCAPE, "LEFT", GLFW.GLFW_KEY_LEFT, "RIGHT", GLFW.GLFW_KEY_RIGHT);
    private static double mouseX, mouseY;

    public static void main(String[] args) throws IOException, ReflectiveOperationException {
        File gameDir = new File("run");
        int width = 854, height = 480;
        for (int i = 0; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--gameDir" -> gameDir = new File(args[i + 1]);
                case "--width" -> width = Integer.parseInt(args[i + 1]);
                case "--height" -> height = Integer.parseInt(args[i + 1]);
                default -> System.out.println("ignored option " + args[i]);
            }
        }
        start(gameDir, width, height);
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        // The game runs a render loop fed by window input instead of reading commands from
        // standard input.
        while ((line = input.readLine()) != null && play(line)) {
        }
    }

    public static void start(File gameDir, int width, int height) throws IOException, ReflectiveOperationException {
        new class_310(gameDir, width, height);
        // The game itself calls no entrypoints; Fabric Loader runs the main ones, then the client
        // ones, during client startup.
        for (ModInitializer mod : FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class)) {
            mod.onInitialize();
        }
        for (ClientModInitializer mod : FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)) {
            mod.onInitializeClient();
        }
    }

    /** Plays one command line; returns false for quit. */
    public static boolean play(String line) {
        class_310 client = class_310.method_1551();
        class_437 screen = client.field_1755;
        String[] words = line.trim().split("\\s+");
        String command = words[0];
        Integer code = words.length == 2 ? keyCode(words[1]) : null;
        if (command.equals("quit")) {
            return false;
        } else if (command.equals("join") && words.length == 1) {
            // Listeners get null for the handler and sender here, where Fabric passes the live
            // connection objects.
            ClientPlayConnectionEvents.JOIN.listeners().forEach(listener -> listener.onPlayReady(null, null, client));
        } else if (command.equals("frame") && words.length == 1) {
            class_332 context = new class_332();
            HudRenderCallback.EVENT.listeners().forEach(listener -> listener.onHudRender(context, 1.0f));
            if (screen != null) {
                screen.method_25394(context, (int) mouseX, (int) mouseY, 1.0f);
            }
        } else if (command.equals("key") && code != null) {
            // A key goes to the open screen; only with no screen open does it press key bindings.
            if (screen != null) {
                screen.method_25404(code, 0, 0);
            } else {
                class_304.method_1420(code);
            }
            // The game fires this at the end of every client tick, not once per key command as
            // here.
            ClientTickEvents.END_CLIENT_TICK.listeners().forEach(listener -> listener.onEndTick(client));
        } else if (words.length == 3 && words[1].matches("-?[0-9.]+") && words[2].matches("-?[0-9.]+")
                && (command.equals("click") || command.equals("drag") || command.equals("release"))) {
            double x = Double.parseDouble(words[1]);
            double y = Double.parseDouble(words[2]);
            if (screen != null) {
                switch (command) {
                    case "click" -> screen.method_25402(x, y, 0);
                    case "drag" -> screen.method_25403(x, y, 0, x - mouseX, y - mouseY);
                    default -> screen.method_25406(x, y, 0);
                }
            }
            mouseX = x;
            mouseY = y;
        } else {
            System.out.println(USAGE);
        }
        return true;
    }

    /** A GLFW key code for a letter, a digit or one of the named keys; null for any other name. */
    private static Integer keyCode(String name) {
        if (name.matches("[A-Z0-9]")) {
            return (int) name.charAt(0);
        }
        return NAMED_KEYS.get(name);
    }
}
