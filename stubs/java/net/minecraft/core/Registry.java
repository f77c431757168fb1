// Stand-in for the game's registry: ids to values in insertion order, with tags.
package net.minecraft.core;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public class Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<Identifier, T> byId = new LinkedHashMap<>();
    private final Map<T, Identifier> ids = new HashMap<>();
    private final Map<TagKey<T>, List<T>> tags = new HashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    /**
     * Nothing is ever frozen here, so registration works at any time; the game throws once a
     * registry is frozen.
     */
    public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
        if (registry.byId.putIfAbsent(key.identifier(), value) != null) {
            throw new IllegalStateException("Duplicate registration " + key.identifier());
        }
        registry.ids.put(value, key.identifier());
        return value;
    }

    public static <V, T extends V> T register(Registry<V> registry, String path, T value) {
        return register(registry, ResourceKey.create(registry.key, Identifier.withDefaultNamespace(path)), value);
    }

    public ResourceKey<? extends Registry<T>> key() {
        return key;
    }

    public Identifier getKey(T value) {
        return ids.get(value);
    }

    public T getValue(Identifier id) {
        return byId.get(id);
    }

    public Collection<T> values() {
        return byId.values();
    }

    public void bindTag(TagKey<T> tag, List<T> values) {
        tags.put(tag, List.copyOf(values));
    }

    public List<T> getOrThrow(TagKey<T> tag) {
        List<T> values = tags.get(tag);
        if (values == null) {
            throw new IllegalStateException("Missing tag " + tag);
        }
        return values;
    }

    public boolean is(TagKey<T> tag, T value) {
        return tags.getOrDefault(tag, List.of()).contains(value);
    }

    public Set<Identifier> keySet() {
        return byId.keySet();
    }
}
