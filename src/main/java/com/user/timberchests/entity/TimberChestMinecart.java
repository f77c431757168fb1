/*
 * A chest minecart that remembers a wood variant, stored as the variant's string id in synched
 * entity data so clients can read it. woodVariant parses that id, falling back to spruce, and it
 * decides the dropped and picked item. Saving and loading write and read the same id under a
 * separate tag. The display block stays a plain north-facing chest; the variant's look comes from
 * the renderer.
 */
package com.user.timberchests.entity;

import com.user.timberchests.WoodVariant;
import com.user.timberchests.registry.TimberContent;

import net.minecraft.core.Direction;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.vehicle.minecart.MinecartChest;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public final class TimberChestMinecart extends MinecartChest {
    private static final String VARIANT_TAG = "TimberWoodVariant";
    /**
     * Holding the id as a string means an unknown id can still be stored, and woodVariant maps it
     * back to a variant.
     */
    private static final EntityDataAccessor<String> VARIANT = SynchedEntityData.defineId(TimberChestMinecart.class, EntityDataSerializers.STRING);

    public TimberChestMinecart(EntityType<? extends MinecartChest> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(VARIANT, WoodVariant.SPRUCE.id());
    }

    public WoodVariant woodVariant() {
        // When fromId finds no match and returns null, the method falls back to spruce, so callers
        // always get a variant.
        WoodVariant variant = WoodVariant.fromId(this.entityData.get(VARIANT));
        return variant == null ? WoodVariant.SPRUCE : variant;
    }

    public void setWoodVariant(WoodVariant variant) {
        this.entityData.set(VARIANT, variant.id());
    }

    protected Item getDropItem() {
        // Returns the item registered for this cart's own variant; getPickResult builds its stack
        // from the same item.
        return TimberContent.chestMinecartItem(this.woodVariant()).get();
    }

    public ItemStack getPickResult() {
        return new ItemStack(getDropItem());
    }

    public BlockState getDefaultDisplayBlockState() {
        return Blocks.CHEST.defaultBlockState().setValue(ChestBlock.FACING, Direction.NORTH);
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        // Writes the resolved variant, so an unknown synched id is saved as spruce.
        output.putString(VARIANT_TAG, this.woodVariant().id());
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        // A missing tag reads as spruce, and an unknown id also becomes spruce, which matches
        // woodVariant's fallback.
        WoodVariant variant = WoodVariant.fromId(input.getStringOr(VARIANT_TAG, WoodVariant.SPRUCE.id()));
        setWoodVariant(variant == null ? WoodVariant.SPRUCE : variant);
    }
}
