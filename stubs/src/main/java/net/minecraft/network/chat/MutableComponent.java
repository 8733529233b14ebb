// Stand-in for Minecraft's mutable text component: its text and style.
package net.minecraft.network.chat;

import java.util.function.UnaryOperator;

public class MutableComponent implements Component {
    private final StringBuilder text;
    private Style style = new Style(null);

    MutableComponent(String text) {
        this.text = new StringBuilder(text);
    }

    public String getString() {
        return text.toString();
    }

    public MutableComponent copy() {
        return Component.literal(getString()).withStyle(s -> style);
    }

    /**
     * Only the sibling's text is kept, while Minecraft keeps the sibling itself along with its
     * style.
     */
    public MutableComponent append(Component sibling) {
        text.append(sibling.getString());
        return this;
    }

    public MutableComponent withStyle(UnaryOperator<Style> change) {
        style = change.apply(style);
        return this;
    }
}
