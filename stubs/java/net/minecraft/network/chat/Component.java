// Stand-in for the game's text component: literal text only.
package net.minecraft.network.chat;

public final class Component {
    private final String text;

    private Component(String text) {
        this.text = text;
    }

    public static Component literal(String text) {
        return new Component(text);
    }

    public String getString() {
        return text;
    }

    /**
     * Equality looks at the text only; the game also compares style.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof Component component && component.text.equals(text);
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }

    @Override
    public String toString() {
        return text;
    }
}
