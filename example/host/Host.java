/*
 * Boots a mod as NeoForge or Fabric would on a physical client, starts the integrated server with
 * the resulting data packs and, if it stays running, places a player and joins the client. start
 * picks the loader path; each path runs the mod's entry code, posts the loader's setup events in a
 * fixed order, fills the creative tabs after vanilla and wraps its command dispatcher in the
 * commands function. main then hands each non-blank input line to command, which runs it and ticks
 * the client, then the server.
 */
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Stream;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTabOutput;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.Bootstrap;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.AddClientReloadListenersEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterClientCommandsEvent;
import net.neoforged.neoforge.client.network.event.RegisterClientPayloadHandlersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.AddPackFindersEvent;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * Does the loader's part on the stand-in game: boots the mod under NeoForge or Fabric on a
 * physical client, starts the integrated server, joins a client player and runs the client
 * commands typed on standard input.
 */
public final class Host {
    /** The data packs that every game has, bottom first: the game's own, then the mods'. */
    private static final List<String> GAME_PACKS = List.of("vanilla/", "");
    public final MinecraftServer server;
    public final ServerPlayer player;
    /** NeoForge's container of the mod, holding its extension points; unused under Fabric. */
    public final ModContainer container;
    /**
     * Takes a command without its leading slash and returns the feedback it produced; each loader
     * path builds it around its own dispatcher.
     */
    private final Function<String, List<String>> commands;

    /**
     * If the server is not running after start, no player is placed and the client does not join,
     * yet the Host is still returned, so callers check server.isRunning().
     */
    private Host(List<String> dataPacks, ModContainer container, Function<String, List<String>> commands) {
        this.server = new MinecraftServer(dataPacks);
        this.player = new ServerPlayer(server.overworld());
        this.container = container;
        this.commands = commands;
        server.start();
        if (server.isRunning()) {
            server.getPlayerList().placeNewPlayer(player);
            Minecraft.getInstance().join(player.connection);
        }
    }

    public static void main(String[] args) throws IOException {
        Host host = start(args.length > 0 ? args[0] : "neoforge");
        if (!host.server.isRunning()) {
            System.out.println("Server halted");
            return;
        }
        System.out.println("Joined; type client commands such as /timberchests gui vanilla");
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        // Runs until end of input; an IllegalArgumentException prints its message and the loop
        // goes on, while any other exception ends main before the halt.
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            if (!line.isBlank()) {
                try {
                    host.command(line).forEach(System.out::println);
                } catch (IllegalArgumentException e) {
                    System.out.println(e.getMessage());
                }
            }
        }
        host.server.halt(false);
    }

    public static Host start(String loader) {
        // Bootstrap runs before either loader path, so the game's registries exist before mod code
        // is loaded.
        Bootstrap.bootStrap();
        return switch (loader) {
            case "neoforge" -> neoForge();
            case "fabric" -> fabric();
            default -> throw new IllegalArgumentException("Unknown loader " + loader + "; use neoforge or fabric");
        };
    }

    /**
     * Runs one client command, then a client and a server tick, and returns its feedback.
     */
    public List<String> command(String line) {
        // A leading slash is dropped, so "/timberchests gui vanilla" reaches the dispatcher as
        // "timberchests gui vanilla"; the client and server ticks that follow let work deferred to
        // the next tick finish before returning.
        List<String> feedback = commands.apply(line.startsWith("/") ? line.substring(1) : line);
        Minecraft.getInstance().tick();
        server.tickServer();
        return feedback;
    }

    private static Host neoForge() {
        IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
        ModContainer container = new ModContainer();
        for (Class<?> type : modClasses()) {
            Mod mod = type.getAnnotation(Mod.class);
            // A @Mod class whose dist list lacks CLIENT is not built, as this host is a physical
            // client.
            if (mod != null && List.of(mod.dist()).contains(Dist.CLIENT)) {
                construct(type, modBus, container);
            }
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null && List.of(subscriber.value()).contains(Dist.CLIENT)) {
                for (Method method : type.getDeclaredMethods()) {
                    // Only static methods qualify, since listen invokes them with no instance; the
                    // event type is the first parameter.
                    if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers())) {
                        Class<?> event = method.getParameterTypes()[0];
                        // IModBusEvent subclasses go to the mod bus and all other events to
                        // NeoForge.EVENT_BUS.
                        listen(IModBusEvent.class.isAssignableFrom(event) ? modBus : NeoForge.EVENT_BUS, event, method);
                    }
                }
            }
        }
        // Blocks register before block entity types, whose factories read the registered blocks.
        for (var registry : List.of(Registries.BLOCK, Registries.ENTITY_TYPE, Registries.ITEM,
                Registries.BLOCK_ENTITY_TYPE, Registries.RECIPE_SERIALIZER)) {
            modBus.post(new RegisterEvent(registry));
        }
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new RegisterPayloadHandlersEvent());
        modBus.post(new FMLClientSetupEvent());
        modBus.post(new RegisterClientPayloadHandlersEvent());
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
        modBus.post(new AddClientReloadListenersEvent());
        // Reloading after AddClientReloadListenersEvent lets listeners added there take part in
        // this first load.
        Minecraft.getInstance().reloadResourcePacks();
        // Vanilla contents are built before each tab's event, so entries a mod adds come after
        // them.
        CreativeModeTabs.buildVanillaContents();
        CreativeModeTabs.tabs().forEach((key, tab) ->
                modBus.post(new BuildCreativeModeTabContentsEvent(key, tab.getDisplayItems())));
        AddPackFindersEvent packs = modBus.post(new AddPackFindersEvent(PackType.SERVER_DATA));
        CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
        NeoForge.EVENT_BUS.post(new RegisterClientCommandsEvent(dispatcher));
        // Packs run bottom to top: with one mod pack at TOP and none at BOTTOM, the two game packs
        // come first, then that pack.
        List<String> dataPacks = Stream.of(packs.packs(Pack.Position.BOTTOM), GAME_PACKS, packs.packs(Pack.Position.TOP))
                .flatMap(List::stream).toList();
        return new Host(dataPacks, container, line -> {
            List<String> feedback = new ArrayList<>();
            dispatcher.execute(line, new CommandSourceStack(message -> feedback.add(message.getString())));
            return feedback;
        });
    }

    /**
     * Mirrors Fabric start-up: every main entry point in fabric.mod.json is built and run before
     * any client one. Resources then reload, each tab's output event runs after vanilla, and the
     * command callback fills a dispatcher; no pack finders are asked.
     */
    private static Host fabric() {
        JsonObject entrypoints = JsonParser.parseString(resource("fabric.mod.json")).getAsJsonObject()
                .getAsJsonObject("entrypoints");
        for (String kind : List.of("main", "client")) {
            for (JsonElement entrypoint : entrypoints.getAsJsonArray(kind)) {
                // construct gets no objects, so an entry point whose public constructor takes
                // parameters throws NoSuchElementException; anything that is not a ModInitializer
                // is cast to ClientModInitializer.
                Object initializer = construct(load(entrypoint.getAsString()));
                if (initializer instanceof ModInitializer main) {
                    main.onInitialize();
                } else {
                    ((ClientModInitializer) initializer).onInitializeClient();
                }
            }
        }
        Minecraft.getInstance().reloadResourcePacks();
        CreativeModeTabs.buildVanillaContents();
        CreativeModeTabs.tabs().forEach((key, tab) -> CreativeModeTabEvents.modifyOutputEvent(key).invoker()
                .modifyOutput(new FabricCreativeModeTabOutput(tab.getDisplayItems())));
        CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
        ClientCommandRegistrationCallback.EVENT.invoker().register(dispatcher, new CommandBuildContext() {
        });
        return new Host(GAME_PACKS, new ModContainer(), line -> {
            List<String> feedback = new ArrayList<>();
            dispatcher.execute(line, message -> feedback.add(message.getString()));
            return feedback;
        });
    }

    /**
     * The classes of the mod, found as the loader finds them: in the folder that holds its metadata.
     */
    private static List<Class<?>> modClasses() {
        // The root is two levels above META-INF/neoforge.mods.toml, the folder holding META-INF; a
        // file at com/user/timberchests/Foo.class under it loads as com.user.timberchests.Foo.
        try {
            Path root = Path.of(Host.class.getClassLoader().getResource("META-INF/neoforge.mods.toml").toURI())
                    .getParent().getParent();
            try (Stream<Path> files = Files.walk(root)) {
                return files.filter(file -> file.toString().endsWith(".class"))
                        .map(file -> root.relativize(file).toString().replace('/', '.').replace(".class", ""))
                        .map(Host::load).toList();
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Could not scan the mod's classes", e);
        }
    }

    private static Class<?> load(String name) {
        try {
            // Loading without initialising means the scan runs no static initialisers.
            return Class.forName(name, false, Host.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Builds a mod or entry-point class, handing each constructor parameter the loader's object of
     * that type.
     */
    private static Object construct(Class<?> type, Object... available) {
        try {
            Constructor<?> constructor = type.getConstructors()[0];
            // Each parameter takes the first available object of its type, so a @Mod constructor
            // taking an IEventBus and a ModContainer gets the mod bus and the container; a
            // parameter that nothing fits throws NoSuchElementException.
            Object[] arguments = Stream.of(constructor.getParameterTypes())
                    .map(parameter -> Stream.of(available).filter(parameter::isInstance).findFirst().orElseThrow())
                    .toArray();
            return constructor.newInstance(arguments);
        } catch (InvocationTargetException e) {
            throw unwrap(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Event> void listen(IEventBus bus, Class<?> event, Method method) {
        bus.addListener((Class<T>) event, posted -> {
            try {
                method.invoke(null, posted);
            } catch (InvocationTargetException e) {
                throw unwrap(e);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /**
     * What the mod's own code threw, so that its failures read as they would under the loader.
     */
    private static RuntimeException unwrap(InvocationTargetException e) {
        // A checked exception or an Error from mod code is wrapped in IllegalStateException, since
        // only a RuntimeException can be returned as it is.
        return e.getCause() instanceof RuntimeException cause ? cause : new IllegalStateException(e.getCause());
    }

    private static String resource(String name) {
        // getResourceAsStream returns null for a missing resource and try-with-resources accepts
        // null, so readAllBytes throws NullPointerException, which is reported as Missing with the
        // name.
        try (var in = Host.class.getClassLoader().getResourceAsStream(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException | NullPointerException e) {
            throw new IllegalStateException("Missing " + name, e);
        }
    }
}
