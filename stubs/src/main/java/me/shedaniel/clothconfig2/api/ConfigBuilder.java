// Stand-in for Cloth Config's config builder; the screen it builds lists its entries and takes typed lines.
package me.shedaniel.clothconfig2.api;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import java.util.ArrayList;
import java.util.List;

public class ConfigBuilder extends Screen {
    private final List<ConfigEntryBuilder.Entry<?>> entries = new ArrayList<>();
    private Screen parent;
    private Component title;
    private Runnable savingRunnable;

    public static ConfigBuilder create() {
        return new ConfigBuilder();
    }

    public ConfigBuilder setParentScreen(Screen parent) {
        this.parent = parent;
        return this;
    }

    public ConfigBuilder setTitle(Component title) {
        this.title = title;
        return this;
    }

    public ConfigBuilder setSavingRunnable(Runnable savingRunnable) {
        this.savingRunnable = savingRunnable;
        return this;
    }

    /** Saving here never asks for confirmation. */
    public ConfigBuilder setDoesConfirmSave(boolean confirm) {
        return this;
    }

    public ConfigEntryBuilder entryBuilder() {
        return new ConfigEntryBuilder();
    }

    /** Every category adds to the one list of entries that the screen shows. */
    public ConfigCategory getOrCreateCategory(Component name) {
        return entries::add;
    }

    /**
     * Returns this builder itself, which is also the screen, whereas Cloth Config's build
     * constructs a separate screen object.
     */
    public Screen build() {
        return this;
    }

    @Override
    public boolean type(String line) {
        String[] words = line.split(" ");
        switch (words[0]) {
            case "set" -> entries.get(Integer.parseInt(words[1])).set(words[2]);
            case "reset" -> entries.get(Integer.parseInt(words[1])).reset();
            case "save" -> {
                entries.forEach(ConfigEntryBuilder.Entry::save);
                savingRunnable.run();
                Minecraft.getInstance().screen = parent;
            }
            default -> {
                return false;
            }
        }
        return true;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(title.getString() + "\n");
        for (int i = 0; i < entries.size(); i++) text.append(i + " " + entries.get(i) + "\n");
        return text.toString();
    }
}
