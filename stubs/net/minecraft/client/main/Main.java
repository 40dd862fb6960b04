// Stand-in for the game's start (Minecraft is not rebuilt): loads the mod from fabric.mod.json as
// Fabric would, joins a stand-in world, then plays the lines of standard input that the README
// lists, and ends when the input ends.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;
import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderEvents;
import net.hypixel.modapi.HypixelModAPI;
import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.state.level.LevelRenderState;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class Main {
    private static final Minecraft CLIENT = Minecraft.getInstance();
    private static final CommandDispatcher<FabricClientCommandSource> DISPATCHER = new CommandDispatcher<>();
    private static final FabricClientCommandSource SOURCE = new FabricClientCommandSource() { };

    public static void main(String[] args) {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
            loadMods();
            CLIENT.level = new ClientLevel();
            CLIENT.player = new LocalPlayer();
            ClientCommandRegistrationCallback.EVENT.invoker().register(DISPATCHER, new CommandBuildContext());
            System.out.println("joined the world");
            for (String line; (line = in.readLine()) != null; ) {
                // Queued tasks run only here, in wait and at each frame, not on a steady game
                // tick.
                CLIENT.runTasks();
                play(line.trim());
            }
        } catch (Throwable t) {
            // The game crashed.
            t.printStackTrace();
            System.exit(1);
        }
        // Ends the process, which the mod's scheduler thread would keep alive.
        System.exit(0);
    }

    private static void loadMods() throws Exception {
        JsonObject mod;
        try (Reader r = new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            mod = JsonParser.parseReader(r).getAsJsonObject();
        }
        for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
            // Only plain class names load, while Fabric also accepts Class::member references and
            // language adapters.
            Class<?> type = Class.forName(entrypoint.getAsString());
            ((ClientModInitializer) type.getDeclaredConstructor().newInstance()).onInitializeClient();
        }
        System.out.println("loaded " + mod.get("name").getAsString() + " " + mod.get("version").getAsString());
    }

    private static void play(String line) throws Exception {
        String[] w = line.split(" +");
        switch (w[0]) {
            case "head" -> CLIENT.level.setBlock(pos(w), Blocks.PLAYER_HEAD.defaultBlockState()
                    .setValue(BlockStateProperties.ROTATION_16, w.length > 4 ? Integer.parseInt(w[4]) : 0));
            case "air" -> CLIENT.level.setBlock(pos(w), Blocks.AIR.defaultBlockState());
            case "tp" -> CLIENT.player.setPos(Double.parseDouble(w[1]), Double.parseDouble(w[2]), Double.parseDouble(w[3]));
            case "party" -> HypixelModAPI.getInstance().setServerParty(w[1]);
            case "chat" -> ClientReceiveMessageEvents.GAME.invoker().onReceiveGameMessage(Component.literal(line.substring(5)), false);
            case "frame" -> frames(w.length > 1 ? Integer.parseInt(w[1]) : 1);
            case "wait" -> {
                long end = System.nanoTime() + Long.parseLong(w[1]) * 1_000_000;
                while (System.nanoTime() < end) {
                    Thread.sleep(5);
                    CLIENT.runTasks();
                }
            }
            default -> {
                if (line.startsWith("/")) command(line.substring(1));
                else if (!line.isEmpty()) System.out.println("unknown input: " + line);
            }
        }
    }

    private static BlockPos pos(String[] w) {
        return new BlockPos(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]));
    }

    /**
     * A command typed in chat runs on the client when the client knows its first word, else it goes
     * to the server.
     */
    private static void command(String command) {
        // Only the first word decides, unlike Fabric, which also sends a command to the server
        // when its dispatcher cannot match the arguments.
        if (!DISPATCHER.hasCommand(command.split(" ")[0])) {
            CLIENT.player.connection.sendCommand(command);
            return;
        }
        try {
            DISPATCHER.execute(command, SOURCE);
        } catch (CommandSyntaxException e) {
            CLIENT.player.sendSystemMessage(Component.literal("§c" + e.getMessage()));
        }
    }

    /**
     * Each frame fires the level render stages in order, with a context built from the camera.
     */
    private static void frames(int count) {
        for (int i = 0; i < count; i++) {
            CLIENT.runTasks();
            System.out.println("frame");
            Camera camera = CLIENT.gameRenderer.mainCamera();
            LevelRenderState state = new LevelRenderState();
            state.cameraRenderState.pos = camera.position();
            state.cameraRenderState.orientation = camera.rotation();
            LevelRenderContext context = new LevelRenderContext(state, new PoseStack());
            // Only these two stages fire, and no terrain or entities are drawn between them.
            LevelRenderEvents.BEFORE_TRANSLUCENT_TERRAIN.invoker().render(context);
            LevelRenderEvents.AFTER_TRANSLUCENT_TERRAIN.invoker().render(context);
        }
    }
}
