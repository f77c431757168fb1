/*
 * Checks, on a game booted under Fabric, the rules the shared jobs rest on, from recipe grids and
 * wood id lookups through the identity payload's encoding to when the vehicle observer sends it.
 * The unbound-content check must run before Host.start, while nothing is bound yet. All tests then
 * share that one host with its overworld and player.
 */
package com.user.timberchests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.user.timberchests.client.gui.ChestVehicleThemes;
import com.user.timberchests.entity.TimberChestMinecart;
import com.user.timberchests.network.ChestGuiIdentityPayload;
import com.user.timberchests.network.ChestGuiTransport;
import com.user.timberchests.network.ChestGuiVehicleObserver;
import com.user.timberchests.recipe.WoodChestRecipe;
import com.user.timberchests.registry.TimberContent;

import host.Host;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RailBlock;
import net.minecraft.world.level.block.state.properties.RailShape;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The rules that the jobs rest on, on a game booted under Fabric.
 */
class RulesTest {
    /**
     * Message of the exception TimberContent throws when content is asked for before a loader has
     * bound it.
     */
    static String unboundMessage;
    static Host host;

    @BeforeAll
    static void start() {
        unboundMessage = assertThrows(IllegalStateException.class, () -> TimberContent.chestItem(WoodVariant.BIRCH)).getMessage();
        host = Host.start("fabric");
    }

    @Test
    void timberContentNamesTheVariantAndEntryThatTheLoaderDidNotBind() {
        assertEquals("Timber Chests loader did not bind birch chest item", unboundMessage);
    }

    /**
     * Builds a size by size grid padded with empty stacks. Items fill slots in row order from slot
     * 0 and null leaves a slot empty, so passing fewer items leaves the tail empty; passing more
     * than size squared items throws IndexOutOfBoundsException.
     */
    static CraftingInput grid(int size, Item... items) {
        List<ItemStack> stacks = new ArrayList<>(Collections.nCopies(size * size, ItemStack.EMPTY));
        for (int slot = 0; slot < items.length; slot++) {
            stacks.set(slot, items[slot] == null ? ItemStack.EMPTY : new ItemStack(items[slot]));
        }
        return CraftingInput.of(size, size, stacks);
    }

    @Test
    void woodChestRecipeNeedsEightPlanksAroundAnEmptyCentre() {
        Item birch = Items.BIRCH_PLANKS;
        ServerLevel level = host.server.overworld();
        WoodChestRecipe recipe = WoodChestRecipe.INSTANCE;
        // A filled centre fails, cobblestone in the ring fails, and a 2 by 2 grid neither matches
        // nor assembles. Seven birch planks with one spruce plank in the last corner still match
        // but give the vanilla chest, and oak planks map to no variant.
        assertFalse(recipe.matches(grid(3, birch, birch, birch, birch, birch, birch, birch, birch, birch), level));
        assertFalse(recipe.matches(grid(3, birch, birch, birch, birch, null, birch, birch, birch, Items.COBBLESTONE), level));
        assertFalse(recipe.matches(grid(2, birch, birch, birch, birch), level));
        assertTrue(recipe.assemble(grid(2, birch, birch, birch, birch)).isEmpty());
        CraftingInput mixed = grid(3, birch, birch, birch, birch, null, birch, birch, birch, Items.SPRUCE_PLANKS);
        assertTrue(recipe.matches(mixed, level));
        assertEquals(Items.CHEST, recipe.assemble(mixed).getItem());
        assertNull(WoodChestRecipe.variantFor(Items.OAK_PLANKS));
    }

    @Test
    void woodVariantLookupsNeedExactIds() {
        // Plank ids need the minecraft namespace and exact lower case; variant ids are lower case,
        // not the enum names.
        assertEquals(WoodVariant.PALE_OAK, WoodVariant.fromPlankId("minecraft:pale_oak_planks"));
        assertNull(WoodVariant.fromPlankId("pale_oak_planks"));
        assertNull(WoodVariant.fromPlankId("minecraft:Pale_Oak_planks"));
        assertEquals(WoodVariant.DARK_OAK, WoodVariant.fromId("dark_oak"));
        assertNull(WoodVariant.fromId("DARK_OAK"));
        assertEquals("dark_oak_trapped_chest", WoodVariant.DARK_OAK.chestId(true));
    }

    @Test
    void identityPayloadRoundTripsAndCapsTheWoodAt32Characters() {
        ChestGuiIdentityPayload payload = new ChestGuiIdentityPayload(300, "dark_oak", true, 6);
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
        ChestGuiIdentityPayload.STREAM_CODEC.encode(buffer, payload);
        assertEquals(payload, ChestGuiIdentityPayload.STREAM_CODEC.decode(buffer));
        // 33 characters is one over the cap, so encode refuses it. The forged buffer writes
        // container id 1 and then the long wood with a 64 limit, getting past the encoder's check,
        // and decode must refuse it too.
        String longWood = "w".repeat(33);
        assertThrows(IllegalArgumentException.class, () -> ChestGuiIdentityPayload.STREAM_CODEC.encode(
                new RegistryFriendlyByteBuf(), new ChestGuiIdentityPayload(1, longWood, false, 3)));
        RegistryFriendlyByteBuf forged = new RegistryFriendlyByteBuf();
        forged.writeVarInt(1);
        forged.writeUtf(longWood, 64);
        assertThrows(IllegalArgumentException.class, () -> ChestGuiIdentityPayload.STREAM_CODEC.decode(forged));
    }

    @Test
    void minecartOnASlopeSitsHalfABlockHigher() {
        ServerLevel level = host.server.overworld();
        BlockPos rail = new BlockPos(5, 64, 5);
        level.setBlock(rail, Blocks.RAIL.defaultBlockState().setValue(RailBlock.SHAPE, RailShape.ASCENDING_NORTH), 3);
        ItemStack stack = new ItemStack(TimberContent.chestMinecartItem(WoodVariant.BAMBOO).get());
        stack.getItem().useOn(new UseOnContext(level, host.player, stack, rail));
        // 64.5625 is the flat-rail height 64.0625 plus the half block vanilla adds on an ascending
        // rail.
        assertEquals(64.5625D, level.getEntitiesOfClass(TimberChestMinecart.class, new AABB(rail)).getFirst().getY());
    }

    @Test
    void vehicleObserverSendsOncePerMenuAndForgetsOnStop() {
        // The transport here records each payload in sent.
        List<ChestGuiIdentityPayload> sent = new ArrayList<>();
        ChestGuiTransport.initialize((player, identity) -> sent.add(identity));
        Entity raft = BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.withDefaultNamespace("bamboo_chest_raft"))
                .create(host.server.overworld(), EntitySpawnReason.COMMAND);
        host.server.overworld().addFreshEntity(raft);
        raft.interact(host.player);
        // Observing the same raft menu twice sends once. Interacting again opens a new menu and
        // sends again. SERVER_STOPPED makes the observer forget, so the same menu sends a third
        // time.
        ChestGuiVehicleObserver.observe(host.player);
        ChestGuiVehicleObserver.observe(host.player);
        assertEquals(1, sent.size());
        raft.interact(host.player);
        ChestGuiVehicleObserver.observe(host.player);
        assertEquals(2, sent.size());
        ServerLifecycleEvents.SERVER_STOPPED.invoker().onServerStopped(host.server);
        ChestGuiVehicleObserver.observe(host.player);
        assertEquals(List.of("bamboo", "bamboo", "bamboo"), sent.stream().map(ChestGuiIdentityPayload::woodVariant).toList());
        // A plain ChestMenu opened directly over the raft's container must send nothing, leaving
        // the count at 3.
        host.player.openMenu((id, player) -> new ChestMenu(id, player, (net.minecraft.world.Container) raft, 3) {
        });
        ChestGuiVehicleObserver.observe(host.player);
        assertEquals(3, sent.size());
        host.player.closeContainer();
    }

    @Test
    void onlyChestBoatsAndRaftsOfThemedWoodsHaveAWood() {
        // Only chest boats or rafts of a themed wood have a wood: a plain boat and a chest
        // minecart give null, and so does the oak chest boat, since oak has no theme.
        assertEquals("bamboo", ChestVehicleThemes.boatWood("minecraft:bamboo_chest_raft"));
        assertNull(ChestVehicleThemes.boatWood("minecraft:oak_chest_boat"));
        assertNull(ChestVehicleThemes.boatWood("minecraft:spruce_boat"));
        assertNull(ChestVehicleThemes.boatWood("minecraft:chest_minecart"));
    }
}
