// Stand-in for the game's save output over a CompoundTag.
package net.minecraft.world.level.storage;

import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.ProblemReporter;

public final class TagValueOutput implements ValueOutput {
    private final CompoundTag tag;

    private TagValueOutput(CompoundTag tag) {
        this.tag = tag;
    }

    /**
     * The reporter and registries are ignored here; the game's output reports write problems and
     * encodes with registries.
     */
    public static TagValueOutput createWithContext(ProblemReporter reporter, RegistryAccess registries) {
        return new TagValueOutput(new CompoundTag());
    }

    @Override
    public void putString(String key, String value) {
        tag.putString(key, value);
    }

    @Override
    public void putInt(String key, int value) {
        tag.putInt(key, value);
    }

    @Override
    public ValueOutput child(String key) {
        CompoundTag child = tag.getCompound(key).orElseGet(CompoundTag::new);
        tag.put(key, child);
        return new TagValueOutput(child);
    }

    public CompoundTag buildResult() {
        return tag;
    }
}
