// Stand-in for the game's command source: where feedback goes.
package net.minecraft.commands;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

public class CommandSourceStack {
    private final Consumer<Component> output;

    public CommandSourceStack(Consumer<Component> output) {
        this.output = output;
    }

    /**
     * The broadcast flag is ignored here, unlike the game.
     */
    public void sendSuccess(Supplier<Component> message, boolean broadcast) {
        output.accept(message.get());
    }
}
