// Stand-in for the game's start: boots the mods on the classpath as Forge does, puts one operator in a
// flat world holding the first item of their creative tab, then runs typed lines.
package net.minecraft.client.main;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.Registries;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public class Main {
    public final MinecraftServer server = new MinecraftServer();
    public final ServerLevel level = server.m_129783_();
    public final Level clientLevel = new Level(true);
    public final ServerPlayer player = new ServerPlayer(level, "Dev");
    public final Minecraft minecraft = new Minecraft(player);
    public final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    /**
     * Permission level 4 is fixed here, where the game derives it from the player's operator
     * entry.
     */
    private final CommandSourceStack source = new CommandSourceStack(player.m_7755_().getString(), 4);
    private int mouseX = -1;
    private int mouseY = -1;

    public Main(Path gameDir) throws Exception {
        MinecraftForge.EVENT_BUS = new EventBus();
        IEventBus modBus = new EventBus();
        List<String> modIds = new ArrayList<>();
        for (Class<?> type : modClasses()) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null) {
                modIds.add(mod.value());
                // Only each mod's en_us.json is read, straight from the classpath, where the game
                // loads the chosen language through its resource manager.
                try (InputStream lang = type.getResourceAsStream("/assets/" + mod.value() + "/lang/en_us.json")) {
                    Language.m_128107_().load(lang);
                }
                type.getConstructor(FMLJavaModLoadingContext.class).newInstance(new FMLJavaModLoadingContext(modBus));
                System.out.println("Loaded mod " + mod.value() + " (" + type.getName() + ")");
            }
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            // Unlike Forge, the annotation's side and mod id are not checked, so each annotated
            // class is registered.
            if (subscriber != null) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        // One event covers all registries here, where Forge posts one RegisterEvent per registry.
        modBus.post(new RegisterEvent());

        Path configDir = Files.createDirectories(gameDir.resolve("config"));
        for (ModConfig config : ModLoadingContext.get().configs) {
            // Every config goes under config here, where Forge keeps server configs in each
            // world's serverconfig folder.
            CommentedFileConfig file = CommentedFileConfig.builder(configDir.resolve(config.fileName()))
                    .preserveInsertionOrder().sync().build();
            file.load();
            config.spec().setConfig(file);
            System.out.println("Config " + file.getNioPath());
        }
        ModLoadingContext.get().configs.clear();
        // Commands are registered once at start, where the game posts this event again on each
        // resource reload.
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));

        ItemStack held = ItemStack.f_41583_;
        for (Map.Entry<ResourceLocation, CreativeModeTab> tab : ForgeRegistry.of(Registries.f_279569_).getEntries()) {
            if (modIds.contains(tab.getKey().namespace())) {
                List<ItemStack> items = tab.getValue().m_260957_();
                System.out.println("Creative tab " + tab.getKey() + " \"" + tab.getValue().m_40786_().getString() + "\": "
                        + items.stream().map(stack -> name(stack.m_41720_())).collect(Collectors.joining(", ")));
                if (held == ItemStack.f_41583_ && !items.isEmpty()) {
                    held = items.get(0);
                }
            }
        }
        player.m_6034_(0.5, Level.GROUND_Y, 0.5);
        player.m_21008_(InteractionHand.MAIN_HAND, held);
        level.m_6907_().add(player);
        System.out.println(player.m_7755_().getString() + " (operator) joined a flat world, ground at y=" + Level.GROUND_Y + ", holding "
                + (held.m_41720_() == null ? "nothing" : name(held.m_41720_())));
    }

    private static String name(Item item) {
        return Component.m_237115_(item.m_5524_()).getString();
    }

    // Forge loads each classpath root holding META-INF/mods.toml as a mod file.
    private static List<Class<?>> modClasses() throws Exception {
        List<Class<?>> classes = new ArrayList<>();
        ClassLoader loader = Main.class.getClassLoader();
        for (URL modsToml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
            Path root = Path.of(modsToml.toURI()).getParent().getParent();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
                    String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                    classes.add(Class.forName(name.substring(0, name.length() - 6), false, loader));
                }
            }
        }
        return classes;
    }

    public void run(String line) throws IOException {
        String[] words = line.trim().split("\\s+");
        if (line.startsWith("/")) {
            try {
                dispatcher.execute(line.substring(1), source);
            } catch (CommandSyntaxException e) {
                System.out.println("[chat, red] " + e.getMessage());
            }
            return;
        }
        switch (words[0]) {
            case "look" -> {
                player.m_146922_(Float.parseFloat(words[1]));
                player.m_146926_(Float.parseFloat(words[2]));
            }
            case "use" -> {
                // The client uses the item on its level, then the server on its own, as the game does.
                Item item = player.m_21120_(InteractionHand.MAIN_HAND).m_41720_();
                System.out.println("[use] client " + item.m_7203_(clientLevel, player, InteractionHand.MAIN_HAND).m_19089_()
                        + ", server " + item.m_7203_(level, player, InteractionHand.MAIN_HAND).m_19089_());
            }
            case "click" -> {
                mouseX = Integer.parseInt(words[1]);
                mouseY = Integer.parseInt(words[2]);
                if (minecraft.f_91080_ != null) {
                    minecraft.f_91080_.m_6375_(mouseX, mouseY, 0);
                }
            }
            case "screenshot" -> {
                BufferedImage image = new BufferedImage(Minecraft.WIDTH * 2, Minecraft.HEIGHT * 2, BufferedImage.TYPE_INT_RGB);
                GuiGraphics graphics = new GuiGraphics(image, 2);
                graphics.m_280509_(0, 0, Minecraft.WIDTH, Minecraft.HEIGHT / 2, 0xFF88B4FF);
                graphics.m_280509_(0, Minecraft.HEIGHT / 2, Minecraft.WIDTH, Minecraft.HEIGHT, 0xFF5E8C3A);
                if (minecraft.f_91080_ != null) {
                    minecraft.f_91080_.m_88315_(graphics, mouseX, mouseY, 0.0F);
                }
                ImageIO.write(image, "png", Path.of(words[1]).toFile());
                System.out.println("[screenshot] " + words[1]);
            }
            case "tick" -> {
                for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                    server.m_5705_(() -> true);
                }
            }
            default -> System.out.println("Unknown line: " + line);
        }
    }

    public void stop() {
        player.m_9230_();
        System.out.println(player.m_7755_().getString() + " left the game");
    }

    public static void main(String[] args) throws Exception {
        Main host = new Main(Path.of(args.length > 1 && args[0].equals("--gameDir") ? args[1] : "run"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!line.isBlank()) {
                host.run(line);
            }
        }
        host.stop();
    }
}
