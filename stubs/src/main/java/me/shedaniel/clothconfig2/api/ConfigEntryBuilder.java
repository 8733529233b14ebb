// Stand-in for Cloth Config's entry builder; one generic entry serves as builder and entry.
package me.shedaniel.clothconfig2.api;

import net.minecraft.network.chat.Component;

import java.util.function.Consumer;
import java.util.function.Function;

public class ConfigEntryBuilder {
    public Entry<Boolean> startBooleanToggle(Component label, boolean value) {
        return new Entry<>(label, value, Boolean::parseBoolean, String::valueOf);
    }

    public Entry<Integer> startIntSlider(Component label, int value, int min, int max) {
        return new Entry<>(label, value, s -> Math.max(min, Math.min(max, Integer.parseInt(s))), String::valueOf);
    }

    public Entry<Integer> startColorField(Component label, int value) {
        return new Entry<>(label, value, s -> Integer.parseInt(s.replaceFirst("^(#|0x)", ""), 16),
                v -> String.format("#%06X", v));
    }

    public static class Entry<T> {
        private final Component label;
        private final Function<String, T> parse;
        private final Function<T, String> show;
        private T value;
        private T defaultValue;
        private Consumer<T> saveConsumer;

        Entry(Component label, T value, Function<String, T> parse, Function<T, String> show) {
            this.label = label;
            this.value = value;
            this.parse = parse;
            this.show = show;
        }

        public Entry<T> setDefaultValue(T defaultValue) {
            this.defaultValue = defaultValue;
            return this;
        }

        /**
         * The tooltip is discarded in this stub, while Cloth Config keeps it and shows it when the
         * entry is hovered.
         */
        public Entry<T> setTooltip(Component tooltip) {
            return this;
        }

        public Entry<T> setSaveConsumer(Consumer<T> saveConsumer) {
            this.saveConsumer = saveConsumer;
            return this;
        }

        /**
         * Gives back the builder itself, whereas Cloth Config's build creates a distinct list
         * entry.
         */
        public Entry<T> build() {
            return this;
        }

        void set(String text) {
            value = parse.apply(text);
        }

        void reset() {
            value = defaultValue;
        }

        void save() {
            saveConsumer.accept(value);
        }

        @Override
        public String toString() {
            return label.getString() + " = " + show.apply(value);
        }
    }
}
