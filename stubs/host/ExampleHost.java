/*
 * Example host: plays the loader's and the game's part so that the mod can be started and driven here.
 * It starts every entrypoint named in the fabric.mod.json files on the classpath, as the loader does, then
 * reads commands from standard input, one a line, and prints what each did:
 *   player NAME DISTANCE HELMET CHESTPLATE LEGGINGS BOOTS   (a piece is DURABILITY/MAX or -)
 *   leave NAME | tick | frame | key TRANSLATION_KEY | click X Y
 * Its first argument is the game's run folder, which holds the config folder.
 */
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.Widget;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_304;
import net.minecraft.class_310;

public final class ExampleHost {
    private static final String[] PIECES = {"helmet", "chestplate", "leggings", "boots"};

    public static void main(String[] args) throws Exception {
        if (args.length > 0) {
            FabricLoader.getInstance().gameDir = Path.of(args[0]);
        }
        start();
        class_310 client = class_310.method_1551();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank()) {
                continue;
            }
            try {
                System.out.println(run(client, line.trim().split("\\s+")));
            } catch (RuntimeException e) {
                System.out.println("could not run \"" + line + "\": " + e);
            }
        }
    }

    /** The loader's part: every main entrypoint, then every client one; then the local player joins a world. */
    public static void start() throws Exception {
        List<JsonObject> entrypoints = new ArrayList<>();
        for (URL mod : Collections.list(ExampleHost.class.getClassLoader().getResources("fabric.mod.json"))) {
            try (Reader reader = new InputStreamReader(mod.openStream(), StandardCharsets.UTF_8)) {
                entrypoints.add(JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints"));
            }
        }
        for (JsonObject mod : entrypoints) {
            // Each entry has to be a plain class-name string, and each mod file has to list both
            // arrays, since a missing one gives null here and the loop throws. The Fabric loader
            // also takes object entries holding a value and an adapter, and it treats a missing
            // list as empty.
            for (JsonElement name : mod.getAsJsonArray("main")) {
                ((ModInitializer) create(name.getAsString())).onInitialize();
            }
        }
        for (JsonObject mod : entrypoints) {
            for (JsonElement name : mod.getAsJsonArray("client")) {
                ((ClientModInitializer) create(name.getAsString())).onInitializeClient();
            }
        }
        class_310.method_1551().joinWorld();
    }

    private static Object create(String className) throws ReflectiveOperationException {
        // Only a public no-argument constructor is used here, whereas the Fabric loader also takes
        // class::member entries that name a static field or method.
        return Class.forName(className).getConstructor().newInstance();
    }

    private static String run(class_310 client, String[] words) {
        List<class_1657> players = client.field_1687.method_18456();
        switch (words[0]) {
            case "player": {
                class_1657 player = new class_1657(words[1], 0, 0, Double.parseDouble(words[2]));
                for (int i = 0; i < PIECES.length; i++) {
                    if (!words[3 + i].equals("-")) {
                        String[] piece = words[3 + i].split("/");
                        int max = Integer.parseInt(piece[1]);
                        player.armor.put(class_1304.values()[i], new class_1799(PIECES[i], max, max - Integer.parseInt(piece[0])));
                    }
                }
                players.removeIf(other -> other.name.equals(player.name));
                players.add(player);
                return player.name + " stands " + words[2] + " blocks ahead wearing " + player.armor.values();
            }
            case "leave":
                return players.removeIf(player -> player.name.equals(words[1])) ? words[1] + " left" : "no player " + words[1];
            case "tick":
                client.tick();
                return "tick" + (client.screen == null ? "" : ", screen open: " + client.screen.getClass().getSimpleName());
            case "frame":
                List<String> drawn = client.frame();
                return drawn.isEmpty() ? "frame: nothing drawn" : "frame:\n  " + String.join("\n  ", drawn);
            case "key":
                for (class_304 binding : client.keyBindings) {
                    if (binding.name.equals(words[1])) {
                        binding.press();
                        return "pressed " + binding.name;
                    }
                }
                return "no key binding " + words[1];
            case "click":
                if (client.screen == null) {
                    return "no screen open";
                }
                Widget widget = client.screen.click(Double.parseDouble(words[1]), Double.parseDouble(words[2]));
                if (widget == null) {
                    return "nothing there";
                }
                return "clicked, now " + widget + (client.screen == null ? "; the screen closed" : "");
            default:
                return "unknown command: " + String.join(" ", words);
        }
    }
}
