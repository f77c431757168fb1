// Stand-in for NeoForge's deferred register: entries made and registered when the host posts the
// RegisterEvent of their registry on the mod bus.
package net.neoforged.neoforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
    private final ResourceKey<? extends Registry<T>> registryKey;
    private final String namespace;
    private final List<Consumer<Registry<T>>> entries = new ArrayList<>();

    protected DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String namespace) {
        this.registryKey = registryKey;
        this.namespace = namespace;
    }

    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> registryKey, String namespace) {
        return new DeferredRegister<>(registryKey, namespace);
    }

    public static Blocks createBlocks(String namespace) {
        return new Blocks(namespace);
    }

    public static Items createItems(String namespace) {
        return new Items(namespace);
    }

    public static Entities createEntities(String namespace) {
        return new Entities(namespace);
    }

    protected ResourceKey<T> key(String name) {
        return ResourceKey.create(registryKey, Identifier.fromNamespaceAndPath(namespace, name));
    }

    protected <I extends T, H extends DeferredHolder<T, I>> H add(H holder, Supplier<? extends I> factory) {
        entries.add(registry -> holder.bind(Registry.register(registry, holder.getKey(), factory.get())));
        return holder;
    }

    /**
     * No checks here, unlike NeoForge, which throws on a duplicate name or on an entry added after
     * RegisterEvent has fired.
     */
    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> factory) {
        return add(new DeferredHolder<>(key(name)), factory);
    }

    /**
     * Each call adds another listener, whereas NeoForge throws if the same register is attached to
     * a second event bus.
     */
    public void register(IEventBus bus) {
        bus.addListener(RegisterEvent.class, event -> {
            if (event.getRegistryKey().equals(registryKey)) {
                Registry<T> registry = BuiltInRegistries.registry(registryKey);
                entries.forEach(entry -> entry.accept(registry));
            }
        });
    }

    public static class Blocks extends DeferredRegister<Block> {
        protected Blocks(String namespace) {
            super(Registries.BLOCK, namespace);
        }

        public <B extends Block> DeferredBlock<B> registerBlock(String name,
                Function<BlockBehaviour.Properties, ? extends B> factory, Supplier<BlockBehaviour.Properties> properties) {
            DeferredBlock<B> holder = new DeferredBlock<>(key(name));
            return add(holder, () -> factory.apply(properties.get().setId(holder.getKey())));
        }
    }

    public static class Items extends DeferredRegister<Item> {
        protected Items(String namespace) {
            super(Registries.ITEM, namespace);
        }

        public DeferredItem<BlockItem> registerSimpleBlockItem(DeferredHolder<Block, ? extends Block> block) {
            DeferredItem<BlockItem> holder = new DeferredItem<>(key(block.getKey().identifier().getPath()));
            return add(holder, () -> new BlockItem(block.get(),
                    new Item.Properties().setId(holder.getKey()).useBlockDescriptionPrefix()));
        }

        public <I extends Item> DeferredItem<I> registerItem(String name, Function<Item.Properties, ? extends I> factory) {
            DeferredItem<I> holder = new DeferredItem<>(key(name));
            return add(holder, () -> factory.apply(new Item.Properties().setId(holder.getKey())));
        }
    }

    public static class Entities extends DeferredRegister<EntityType<?>> {
        protected Entities(String namespace) {
            super(Registries.ENTITY_TYPE, namespace);
        }

        public <E extends Entity> DeferredHolder<EntityType<?>, EntityType<E>> registerEntityType(String name,
                EntityType.EntityFactory<E> factory, MobCategory category, UnaryOperator<EntityType.Builder<E>> builder) {
            DeferredHolder<EntityType<?>, EntityType<E>> holder = new DeferredHolder<>(key(name));
            return add(holder, () -> builder.apply(EntityType.Builder.of(factory, category)).build(holder.getKey()));
        }
    }
}
