// Stand-in for the game's synced data serializers.
package net.minecraft.network.syncher;

public final class EntityDataSerializers {
    public static final EntityDataSerializer<String> STRING = new EntityDataSerializer<>(String.class);

    private EntityDataSerializers() {
    }
}
