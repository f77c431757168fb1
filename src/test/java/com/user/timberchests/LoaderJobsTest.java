/*
 * Shared end-to-end checks run against a game that a subclass boots once through Host. Each test
 * drives the server-side level, player and recipe manager, then reads what the client side saw
 * through ChestGuiClient, the current Minecraft screen and the renderer providers. The static
 * host, level, player and configFile are set by boot and shared by every test in the class. For
 * that reason each test places its blocks in a z row of its own, and tests that switch the GUI
 * style set it back to themed before they end. The one answer a subclass supplies is where its
 * creative tab entries land.
 */
package com.user.timberchests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.user.timberchests.block.TimberChestBlock;
import com.user.timberchests.blockentity.TimberChestBlockEntity;
import com.user.timberchests.client.gui.ChestGuiClient;
import com.user.timberchests.client.gui.ChestThemeResources;
import com.user.timberchests.client.gui.TimberSettingsScreen;
import com.user.timberchests.entity.TimberChestMinecart;
import com.user.timberchests.network.ChestGuiIdentityPayload;
import com.user.timberchests.registry.TimberContent;

import host.Host;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.ProblemReporter;
import net.minecraft.world.CompoundContainer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.properties.ChestType;
import net.minecraft.world.level.storage.TagValueInput;
import net.minecraft.world.level.storage.TagValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;

import org.junit.jupiter.api.Test;

/**
 * The jobs that both loaders offer, run on a game booted through the host as the loader boots it.
 * Each subclass boots one loader in a JVM of its own.
 */
abstract class LoaderJobsTest {
    static Host host;
    static ServerLevel level;
    static ServerPlayer player;
    /**
     * Where guiCommandsSaveTheStyleAndReloadReportsABadFile expects the style to be written; it
     * lies under a freshly created temporary directory, so no file is there when a boot starts.
     */
    static Path configFile;

    /**
     * Creates a new temporary game directory and sets it as the gameDir system property before
     * Host.start, then caches the overworld and the host's player for the tests.
     */
    static void boot(String loader) throws IOException {
        Path gameDir = Files.createTempDirectory("timberchests");
        System.setProperty("gameDir", gameDir.toString());
        configFile = gameDir.resolve("config/timberchests-client.properties");
        host = Host.start(loader);
        level = host.server.overworld();
        player = host.player;
    }

    /**
     * True when the loader puts the mod's creative tab entries right after the vanilla item they
     * follow, false when it appends them at the end of the tab; assertTabEntries picks its start
     * index from this.
     */
    abstract boolean insertsAfterVanilla();

    static Block block(String path) {
        return BuiltInRegistries.BLOCK.getValue(TimberChestsCommon.id(path));
    }

    /**
     * Takes a full namespaced id, unlike block, which always resolves in the mod's namespace.
     */
    static Item item(String path) {
        return BuiltInRegistries.ITEM.getValue(Identifier.parse(path));
    }

    /**
     * Builds a width by height crafting input from the items in row order, with null standing for
     * an empty slot. It returns the assembled result of the recipe the server finds, or
     * ItemStack.EMPTY when none matches, which is why the rejection checks test isEmpty.
     */
    static ItemStack craft(int width, int height, Item... items) {
        List<ItemStack> stacks = new ArrayList<>();
        for (Item item : items) {
            stacks.add(item == null ? ItemStack.EMPTY : new ItemStack(item));
        }
        CraftingInput input = CraftingInput.of(width, height, stacks);
        return host.server.getRecipeManager().getRecipeFor(RecipeType.CRAFTING, input, level)
                .map(recipe -> recipe.value().assemble(input)).orElse(ItemStack.EMPTY);
    }

    /**
     * Eight of the given plank around an empty centre: the null in the fifth slot is the middle of
     * the 3 by 3 grid. Only the item is returned, so a failed match gives air, the empty stack's
     * item.
     */
    static Item ring(Item plank) {
        return craft(3, 3, plank, plank, plank, plank, null, plank, plank, plank, plank).getItem();
    }

    /**
     * Places a chest at height 64, in the state getStateForPlacement picks for NORTH. A path with
     * a colon, such as minecraft:chest, is taken as a full id; any other path is in the mod's
     * namespace. The cast makes any non-chest block throw ClassCastException.
     */
    static BlockPos place(String path, int x, int z) {
        BlockPos pos = new BlockPos(x, 64, z);
        ChestBlock chest = (ChestBlock) (path.contains(":") ? BuiltInRegistries.BLOCK.getValue(Identifier.parse(path)) : block(path));
        // Flag 3 is vanilla's update-all: neighbours are notified and the change is sent to
        // clients.
        level.setBlock(pos, chest.getStateForPlacement(level, pos, Direction.NORTH), 3);
        return pos;
    }

    /**
     * Uses the block with an empty hand as the test player, which is how the tests open chest
     * menus; the opened menu ends up in player.containerMenu.
     */
    static void open(BlockPos pos) {
        level.getBlockState(pos).useWithoutItem(level, player, new BlockHitResult(pos));
    }

    /**
     * Renders the current screen once on a fresh GuiGraphics and returns its recorded entries as
     * strings of texture, position and size. It throws NullPointerException if no screen is open.
     */
    static List<String> drawn() {
        GuiGraphics graphics = new GuiGraphics();
        Minecraft.getInstance().screen.render(graphics, 0, 0, 0.0F);
        return graphics.drawn();
    }

    /**
     * Every variant must have its plain and trapped chest blocks and its trapped and minecart
     * items under their ids. Across all woods there must be exactly two block entity types, plain
     * then trapped, in that order.
     */
    @Test
    void registersEveryVariantAndTheSharedTypes() {
        for (WoodVariant variant : WoodVariant.values()) {
            assertEquals(variant, ((TimberChestBlock) block(variant.chestId(false))).variant());
            assertTrue(((TimberChestBlock) block(variant.chestId(true))).trapped());
            assertEquals(TimberContent.chestMinecartItem(variant).get(), item("timberchests:" + variant.chestMinecartId()));
            assertEquals(TimberContent.trappedItem(variant).get(), item("timberchests:" + variant.chestId(true)));
        }
        assertEquals(List.of("timberchests:chest", "timberchests:trapped_chest"), BuiltInRegistries.BLOCK_ENTITY_TYPE
                .keySet().stream().map(Identifier::toString).filter(id -> id.startsWith("timberchests")).toList());
        assertTrue(BuiltInRegistries.ENTITY_TYPE.keySet().contains(TimberChestsCommon.id("chest_minecart")));
        assertTrue(BuiltInRegistries.RECIPE_SERIALIZER.keySet().contains(TimberChestsCommon.id("wood_chest")));
    }

    @Test
    void creativeTabsListTheItemsInVariantOrder() {
        // Functional blocks must list each wood's plain chest then its trapped chest, and tools
        // must list the minecarts, both in WoodVariant order.
        List<Item> chests = new ArrayList<>();
        List<Item> minecarts = new ArrayList<>();
        for (WoodVariant variant : WoodVariant.values()) {
            chests.add(TimberContent.chestItem(variant).get());
            chests.add(TimberContent.trappedItem(variant).get());
            minecarts.add(TimberContent.chestMinecartItem(variant).get());
        }
        assertTabEntries(CreativeModeTabs.FUNCTIONAL_BLOCKS, Items.TRAPPED_CHEST, chests);
        assertTabEntries(CreativeModeTabs.TOOLS_AND_UTILITIES, Items.CHEST_MINECART, minecarts);
    }

    /**
     * Compares a slice of the tab's display items with expected. When entries are inserted after
     * vanilla, the slice starts just past the vanilla item: with it at index 10 and 3 expected
     * items, slots 11 to 13 are checked. Otherwise the slice is the last expected.size() items. If
     * the vanilla item is absent, indexOf gives -1 and the slice starts at 0.
     */
    private void assertTabEntries(net.minecraft.resources.ResourceKey<net.minecraft.world.item.CreativeModeTab> tab,
            Item vanilla, List<Item> expected) {
        List<Item> items = CreativeModeTabs.tabs().get(tab).getDisplayItems().stream().map(ItemStack::getItem).toList();
        int start = insertsAfterVanilla() ? items.indexOf(vanilla) + 1 : items.size() - expected.size();
        assertEquals(expected, items.subList(start, start + expected.size()));
    }

    @Test
    void chestRecipePicksTheWoodFromThePlanks() {
        // Oak has no variant, so an oak ring falls through to the vanilla chest.
        assertEquals(TimberContent.chestItem(WoodVariant.BIRCH).get(), ring(Items.BIRCH_PLANKS));
        assertEquals(Items.CHEST, ring(Items.OAK_PLANKS));
        var chestRecipe = host.server.getRecipeManager().getRecipes().stream()
                .filter(recipe -> recipe.id().identifier().equals(Identifier.withDefaultNamespace("chest"))).findFirst();
        // The vanilla chest recipe's display must hold one entry per variant plus one more.
        assertEquals(WoodVariant.values().length + 1, chestRecipe.orElseThrow().value().display().size());
    }

    @Test
    void trappedChestNeedsThatWoodsChestAndATripwireHook() {
        // The cherry chest beside a tripwire hook must give cherry's own trapped chest.
        assertEquals(TimberContent.trappedItem(WoodVariant.CHERRY).get(),
                craft(2, 1, TimberContent.chestItem(WoodVariant.CHERRY).get(), Items.TRIPWIRE_HOOK).getItem());
    }

    @Test
    void chestMinecartNeedsThatWoodsChest() {
        assertEquals(TimberContent.chestMinecartItem(WoodVariant.WARPED).get(),
                craft(2, 1, Items.MINECART, TimberContent.chestItem(WoodVariant.WARPED).get()).getItem());
    }

    @Test
    void chestBoatsNeedTheChestOfTheirOwnWood() {
        // A chest boat takes only the chest of its own wood: the spruce boat takes the spruce
        // chest and the oak boat takes the vanilla chest. A spruce boat with the vanilla chest,
        // the birch chest or even spruce's trapped chest gives nothing, and so does an oak boat
        // with the birch chest.
        assertEquals(Items.SPRUCE_CHEST_BOAT, craft(2, 1, Items.SPRUCE_BOAT, TimberContent.chestItem(WoodVariant.SPRUCE).get()).getItem());
        assertEquals(Items.OAK_CHEST_BOAT, craft(2, 1, Items.OAK_BOAT, Items.CHEST).getItem());
        for (Item wrong : List.of(Items.CHEST, TimberContent.chestItem(WoodVariant.BIRCH).get(),
                TimberContent.trappedItem(WoodVariant.SPRUCE).get())) {
            assertTrue(craft(2, 1, Items.SPRUCE_BOAT, wrong).isEmpty(), wrong + " made a spruce chest boat");
        }
        assertTrue(craft(2, 1, Items.OAK_BOAT, TimberContent.chestItem(WoodVariant.BIRCH).get()).isEmpty());
    }

    @Test
    void woodChestsDoubleOnlyWithTheirOwnBlockAndTrappedOnesSignalWhileOpen() {
        // Two birch chests at x 0 and x -1 join: opening either gives a 6-row CompoundContainer,
        // and the chest at x 0 becomes the RIGHT half.
        BlockPos left = place("birch_chest", 0, 10);
        BlockPos right = place("birch_chest", -1, 10);
        open(right);
        assertInstanceOf(CompoundContainer.class, ((ChestMenu) player.containerMenu).getContainer());
        assertEquals(6, ((ChestMenu) player.containerMenu).getRowCount());
        assertEquals(ChestType.RIGHT, level.getBlockState(left).getValue(ChestBlock.TYPE));
        player.closeContainer();
        // Neither a vanilla chest nor a trapped birch chest at x 0 may join the birch chest at x
        // -1. The neighbour is set back to air after each round, so the next neighbour starts from
        // the same spot.
        for (String neighbour : List.of("minecraft:chest", "birch_trapped_chest")) {
            BlockPos single = place(neighbour, 0, 12);
            assertEquals(ChestType.SINGLE, level.getBlockState(place("birch_chest", -1, 12)).getValue(ChestBlock.TYPE));
            level.setBlock(single, Blocks.AIR.defaultBlockState(), 3);
        }
        // A lone trapped chest holds 27 slots. While one player has it open it gives signal 1
        // sideways and direct signal 1 when asked with UP; once closed it gives 0.
        BlockPos trapped = place("birch_trapped_chest", 0, 14);
        open(trapped);
        assertEquals(27, ((ChestMenu) player.containerMenu).getContainer().getContainerSize());
        assertEquals(1, level.getSignal(trapped, Direction.NORTH));
        assertEquals(1, level.getDirectSignal(trapped, Direction.UP));
        player.closeContainer();
        assertEquals(0, level.getSignal(trapped, Direction.NORTH));
    }

    @Test
    void openingAWoodChestSendsItsIdentityToThatPlayer() {
        // The payload carries the menu's container id, the wood id, the trapped flag and the row
        // count: 3 for a single chest and 6 for the trapped pair. Closing the menu must clear what
        // the client holds.
        open(place("acacia_chest", 0, 20));
        assertEquals(new ChestGuiIdentityPayload(player.containerMenu.containerId, "acacia", false, 3), ChestGuiClient.identity());
        place("acacia_trapped_chest", 0, 22);
        open(place("acacia_trapped_chest", -1, 22));
        assertEquals(new ChestGuiIdentityPayload(player.containerMenu.containerId, "acacia", true, 6), ChestGuiClient.identity());
        player.closeContainer();
        assertNull(ChestGuiClient.identity());
    }

    @Test
    void minecartItemPlacesACartOfItsWoodOnARailOnly() {
        // Used on the block under the rail, the item fails and keeps its count. Used on the rail,
        // it succeeds, is used up and leaves a mangrove cart at 64.0625, the rail's y plus 1/16,
        // as vanilla minecart placement on a flat rail does.
        BlockPos rail = new BlockPos(0, 64, 30);
        level.setBlock(rail, Blocks.RAIL.defaultBlockState(), 3);
        ItemStack stack = new ItemStack(TimberContent.chestMinecartItem(WoodVariant.MANGROVE).get());
        assertEquals(InteractionResult.FAIL, stack.getItem().useOn(new UseOnContext(level, player, stack, rail.below())));
        assertEquals(1, stack.getCount());
        assertEquals(InteractionResult.SUCCESS, stack.getItem().useOn(new UseOnContext(level, player, stack, rail)));
        assertEquals(0, stack.getCount());
        TimberChestMinecart cart = level.getEntitiesOfClass(TimberChestMinecart.class, new AABB(rail)).getFirst();
        assertEquals(WoodVariant.MANGROVE, cart.woodVariant());
        assertEquals(64.0625D, cart.getY());
    }

    @Test
    void dispensedMinecartItemBecomesACartOfItsWood() {
        // The dispenser faces east onto a rail, so the dispensed item must become a jungle cart on
        // that rail and be used up.
        BlockPos dispenser = new BlockPos(0, 64, 40);
        level.setBlock(dispenser, Blocks.DISPENSER.defaultBlockState().setValue(DispenserBlock.FACING, Direction.EAST), 3);
        level.setBlock(dispenser.relative(Direction.EAST), Blocks.RAIL.defaultBlockState(), 3);
        ItemStack stack = new ItemStack(TimberContent.chestMinecartItem(WoodVariant.JUNGLE).get());
        Blocks.DISPENSER.dispenseFrom(level, level.getBlockState(dispenser), dispenser, stack);
        assertEquals(0, stack.getCount());
        assertEquals(WoodVariant.JUNGLE, level.getEntitiesOfClass(TimberChestMinecart.class,
                new AABB(dispenser.relative(Direction.EAST))).getFirst().woodVariant());
    }

    @Test
    void chestMinecartKeepsItsWoodDropsItsItemAndDrawsItsChest() {
        // A pale oak cart with two diamonds in slot 3 is saved, then loaded into a new cart, which
        // must keep the wood, the contents and the pick item. Destroying the loaded cart at
        // 0,64,50 must drop the pale oak minecart item. The render check uses the first cart,
        // which has the same wood.
        TimberChestMinecart cart = TimberContent.chestMinecartEntity().get().create(level, EntitySpawnReason.COMMAND);
        cart.setWoodVariant(WoodVariant.PALE_OAK);
        cart.setItem(3, new ItemStack(Items.DIAMOND, 2));
        TagValueOutput output = TagValueOutput.createWithContext(ProblemReporter.DISCARDING, level.registryAccess());
        cart.saveWithoutId(output);
        TimberChestMinecart loaded = TimberContent.chestMinecartEntity().get().create(level, EntitySpawnReason.COMMAND);
        loaded.load(TagValueInput.create(ProblemReporter.DISCARDING, level.registryAccess(), output.buildResult()));
        assertEquals(WoodVariant.PALE_OAK, loaded.woodVariant());
        assertEquals(2, loaded.getItem(3).getCount());
        Item own = TimberContent.chestMinecartItem(WoodVariant.PALE_OAK).get();
        assertEquals(own, loaded.getPickResult().getItem());
        loaded.setPos(0, 64, 50);
        loaded.destroy(level);
        assertEquals(own, level.getEntitiesOfClass(ItemEntity.class, new AABB(new BlockPos(0, 64, 50))).getFirst().getItem().getItem());
        // The provider map is keyed by entity type with wildcard generics, so both casts are
        // unchecked.
        @SuppressWarnings("unchecked")
        var renderer = (EntityRenderer<TimberChestMinecart, net.minecraft.client.renderer.entity.state.EntityRenderState>)
                ((EntityRendererProvider<TimberChestMinecart>) EntityRenderers.PROVIDERS.get(TimberContent.chestMinecartEntity().get()))
                        .create(new EntityRendererProvider.Context());
        assertEquals("timberchests:entity/chest/pale_oak", submitted(renderer, cart));
    }

    /**
     * Runs the renderer's create, extract and submit steps for one frame at partial tick 0 and
     * returns the texture id of the first submitted sprite. getFirst throws if nothing was
     * submitted.
     */
    private static String submitted(EntityRenderer<TimberChestMinecart, net.minecraft.client.renderer.entity.state.EntityRenderState> renderer,
            TimberChestMinecart cart) {
        var state = renderer.createRenderState();
        renderer.extractRenderState(cart, state, 0.0F);
        SubmitNodeCollector collector = new SubmitNodeCollector();
        renderer.submit(state, new com.mojang.blaze3d.vertex.PoseStack(), collector);
        return collector.submitted().getFirst().sprite().texture().toString();
    }

    @Test
    void openingATimberCartOrThemedChestBoatSendsItsIdentityOncePerMenu() {
        // A cherry chest boat sends cherry once: after the client is cleared, another server tick
        // sends nothing for the same menu. An oak chest boat sends nothing because oak has no
        // theme, and a mangrove timber cart sends its wood. Each interaction is followed by one
        // server tick before the client is checked.
        Entity boat = BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.withDefaultNamespace("cherry_chest_boat"))
                .create(level, EntitySpawnReason.COMMAND);
        level.addFreshEntity(boat);
        boat.interact(player);
        host.server.tickServer();
        assertEquals(new ChestGuiIdentityPayload(player.containerMenu.containerId, "cherry", false, 3), ChestGuiClient.identity());
        ChestGuiClient.clear();
        host.server.tickServer();
        assertNull(ChestGuiClient.identity());
        Entity oakBoat = BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.withDefaultNamespace("oak_chest_boat"))
                .create(level, EntitySpawnReason.COMMAND);
        level.addFreshEntity(oakBoat);
        oakBoat.interact(player);
        host.server.tickServer();
        assertNull(ChestGuiClient.identity());
        TimberChestMinecart cart = TimberContent.chestMinecartEntity().get().create(level, EntitySpawnReason.COMMAND);
        cart.setWoodVariant(WoodVariant.MANGROVE);
        level.addFreshEntity(cart);
        cart.interact(player);
        host.server.tickServer();
        assertEquals(new ChestGuiIdentityPayload(player.containerMenu.containerId, "mangrove", false, 3), ChestGuiClient.identity());
        player.closeContainer();
    }

    @Test
    void chestContentsAndNameSurviveSaveAndLoad() {
        // For both block entity types, a chest is built off-world at BlockPos.ZERO. It takes its
        // custom name from an item's components and gets 5 planks in slot 26, the last of 27. It
        // is then saved with full metadata and loaded back; the loaded object must be the same
        // class and keep both the name and the planks.
        for (String path : List.of("crimson_chest", "crimson_trapped_chest")) {
            var state = block(path).defaultBlockState();
            TimberChestBlockEntity chest = (TimberChestBlockEntity) ((ChestBlock) block(path)).newBlockEntity(BlockPos.ZERO, state);
            ItemStack named = new ItemStack(Items.CHEST);
            named.set(DataComponents.CUSTOM_NAME, Component.literal("Loot"));
            chest.applyComponentsFromItemStack(named);
            chest.setItem(26, new ItemStack(Items.CRIMSON_PLANKS, 5));
            BlockEntity loaded = BlockEntity.loadStatic(BlockPos.ZERO, state,
                    chest.saveWithFullMetadata(level.registryAccess()), level.registryAccess());
            assertEquals(chest.getClass(), loaded.getClass());
            assertEquals(5, ((TimberChestBlockEntity) loaded).getItem(26).getCount());
            assertEquals(Component.literal("Loot"), ((TimberChestBlockEntity) loaded).getCustomName());
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    void chestRenderersDrawTheWoodsTextureForEachHalf() {
        // The pair is placed at x 0 then x -1, as in the double chest test. So the block held in
        // right is the LEFT half and must draw the _left texture, the one in left must draw
        // _right, and the lone warped chest draws the plain warped texture.
        BlockPos left = place("dark_oak_trapped_chest", 0, 60);
        BlockPos right = place("dark_oak_trapped_chest", -1, 60);
        List<String> textures = new ArrayList<>();
        for (BlockPos pos : List.of(right, left, place("warped_chest", 0, 62))) {
            BlockEntity chest = level.getBlockEntity(pos);
            // Same unchecked provider lookup as for the cart, keyed by the block entity's type.
            var renderer = (BlockEntityRenderer<BlockEntity, net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState>)
                    ((BlockEntityRendererProvider<BlockEntity, ?>) BlockEntityRenderers.PROVIDERS.get(chest.getType()))
                            .create(new BlockEntityRendererProvider.Context());
            var state = renderer.createRenderState();
            renderer.extractRenderState(chest, state, 0.0F);
            SubmitNodeCollector collector = new SubmitNodeCollector();
            renderer.submit(state, new com.mojang.blaze3d.vertex.PoseStack(), collector);
            textures.add(collector.submitted().getFirst().sprite().texture().toString());
        }
        assertEquals(List.of("timberchests:entity/chest/dark_oak_trapped_left", "timberchests:entity/chest/dark_oak_trapped_right",
                "timberchests:entity/chest/warped"), textures);
    }

    @Test
    void themedChestScreenIsDrawnForTheOpenChestUntilItCloses() {
        // With the themed style, a single birch chest and a trapped dark oak pair must each draw
        // one panel. The panels are 176 wide and 168 or 222 tall, matching vanilla's 114 plus 18
        // per row for 3 and 6 rows.
        host.command("/timberchests gui themed");
        open(place("birch_chest", 0, 70));
        assertEquals(List.of("timberchests:textures/gui/chest/birch_3.png at 72,36 size 176x168"), drawn());
        place("dark_oak_trapped_chest", 0, 72);
        open(place("dark_oak_trapped_chest", -1, 72));
        assertEquals(List.of("timberchests:textures/gui/chest/dark_oak_trapped_6.png at 72,9 size 176x222"), drawn());
        // Switching to vanilla while the screen is open must leave nothing drawn. Clearing the
        // screen, or disconnecting, must clear the identity. join reconnects the player's
        // connection so that later tests still have a client.
        host.command("/timberchests gui vanilla");
        assertEquals(List.of(), drawn());
        host.command("/timberchests gui themed");
        Minecraft.getInstance().setScreen(null);
        assertNull(ChestGuiClient.identity());
        open(place("birch_chest", 0, 74));
        Minecraft.getInstance().disconnect();
        assertNull(ChestGuiClient.identity());
        Minecraft.getInstance().join(player.connection);
        player.closeContainer();
    }

    @Test
    void themeResourcesHoldEveryWoodsTextures() {
        // Every variant must ship a 6-row trapped texture, while oak, which is not a variant, has
        // none.
        for (WoodVariant variant : WoodVariant.values()) {
            assertTrue(ChestThemeResources.has(ChestThemeResources.texture(variant.id(), true, 6)));
        }
        assertTrue(!ChestThemeResources.has(ChestThemeResources.texture("oak", false, 3)));
    }

    @Test
    void guiCommandsSaveTheStyleAndReloadReportsABadFile() throws IOException {
        // Setting vanilla writes style=vanilla. A file with an unknown style makes reload report
        // the path and the error and keep the previous style, vanilla. Setting themed then
        // rewrites the file, and reload reports themed.
        assertEquals(List.of("Timber Chests GUI style set to vanilla"), host.command("/timberchests gui vanilla"));
        assertEquals("style=vanilla\n", Files.readString(configFile));
        Files.writeString(configFile, "style=purple\n");
        assertEquals(List.of("Could not reload " + configFile + ": unknown style 'purple' (expected vanilla or themed);"
                + " the style stays vanilla"), host.command("/timberchests config reload"));
        host.command("/timberchests gui themed");
        assertEquals(List.of("Reloaded " + configFile + ": style themed"), host.command("/timberchests config reload"));
    }

    @Test
    void settingsCommandOpensTheScreenOnTheNextTickAndSwitchesTheStyle() throws IOException {
        // The first child switches the style to vanilla and saves it. The second returns to the
        // screen that was open before the command. Themed is restored at the end for the tests
        // that follow.
        host.command("/timberchests gui themed");
        var parent = Minecraft.getInstance().screen;
        host.command("/timberchests settings");
        TimberSettingsScreen screen = assertInstanceOf(TimberSettingsScreen.class, Minecraft.getInstance().screen);
        screen.children().getFirst().onPress();
        assertEquals("style=vanilla\n", Files.readString(configFile));
        screen.children().get(1).onPress();
        assertEquals(parent, Minecraft.getInstance().screen);
        host.command("/timberchests gui themed");
    }
}
