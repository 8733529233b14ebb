/*
 * Builds the Cloth Config settings screen for the PingHud options. Each entry starts from the
 * current value in the PingHudConfig instance. Each save consumer writes the edited value back
 * into that same instance, and saving also runs PingHudConfig.save. The toggles gate the HUD
 * element and the tab list mixin, the sliders position the HUD text, and the colors feed
 * getPingColor.
 */
package com.lanberio.client.config;

import com.lanberio.PingHudConfig;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class PingHudConfigScreen {

    public static Screen create(Screen parent) {
        // Every save lambda below captures this instance, so saving mutates it directly.
        PingHudConfig cfg = PingHudConfig.get();

        ConfigBuilder builder = ConfigBuilder.create()
                .setParentScreen(parent)
                .setTitle(Component.literal("PingHud Settings"))
                .setSavingRunnable(PingHudConfig::save)
                .setDoesConfirmSave(false);

        ConfigEntryBuilder eb = builder.entryBuilder();
        ConfigCategory all = builder.getOrCreateCategory(Component.literal("PingHud"));

        all.addEntry(eb.startBooleanToggle(
                Component.literal("Show ping above armor bar"),
                cfg.showHudPing)
                .setDefaultValue(true)
                .setTooltip(Component.literal("Shows your ping as a number on the HUD"))
                .setSaveConsumer(v -> cfg.showHudPing = v)
                .build());

        all.addEntry(eb.startBooleanToggle(
                Component.literal("Show ping in tab list"),
                cfg.showTabPing)
                .setDefaultValue(true)
                .setTooltip(Component.literal("Appends ping in ms next to each player name in the tab list"))
                .setSaveConsumer(v -> cfg.showTabPing = v)
                .build());

        // Keeps X within -200 to 200 GUI pixels. The renderer adds X to half the scaled width, so
        // 0 centers the text.
        all.addEntry(eb.startIntSlider(
                Component.literal("Horizontal offset (X)"),
                cfg.hudOffsetX, -200, 200)
                .setDefaultValue(0)
                .setTooltip(Component.literal("Moves the HUD ping left/right from the screen center.\n0 = centered, negative = left, positive = right"))
                .setSaveConsumer(v -> cfg.hudOffsetX = v)
                .build());

        // The range -300 to 0 keeps y at or above the bottom edge, because the renderer adds this
        // offset to the scaled height.
        all.addEntry(eb.startIntSlider(
                Component.literal("Vertical offset (Y)"),
                cfg.hudOffsetY, -300, 0)
                .setDefaultValue(-58)
                .setTooltip(Component.literal("Moves the HUD ping up/down from the bottom of the screen.\n-58 = above armor bar, more negative = higher up"))
                .setSaveConsumer(v -> cfg.hudOffsetY = v)
                .build());

        // Color fields edit RGB only; alpha is forced to opaque on save
        all.addEntry(eb.startColorField(
                Component.literal("Good ping color (≤ 80 ms)"),
                cfg.colorGood & 0x00FFFFFF)
                .setDefaultValue(0x55FF55)
                .setTooltip(Component.literal("Color shown when ping is 80 ms or less. Default: green"))
                .setSaveConsumer(v -> cfg.colorGood = 0xFF000000 | v)
                .build());

        // Masking with 0x00FFFFFF hides the alpha byte from the editor. A stored 0xFFFFFF55 shows
        // as 0xFFFF55 and is written back as 0xFFFFFF55.
        all.addEntry(eb.startColorField(
                Component.literal("OK ping color (≤ 150 ms)"),
                cfg.colorOk & 0x00FFFFFF)
                .setDefaultValue(0xFFFF55)
                .setTooltip(Component.literal("Color shown when ping is 81–150 ms. Default: yellow"))
                .setSaveConsumer(v -> cfg.colorOk = 0xFF000000 | v)
                .build());

        // These labels and tooltips restate getPingColor's bounds of 80, 150 and 300 ms. They only
        // stay accurate if changed together with those thresholds.
        all.addEntry(eb.startColorField(
                Component.literal("Bad ping color (≤ 300 ms)"),
                cfg.colorBad & 0x00FFFFFF)
                .setDefaultValue(0xFFAA00)
                .setTooltip(Component.literal("Color shown when ping is 151–300 ms. Default: orange"))
                .setSaveConsumer(v -> cfg.colorBad = 0xFF000000 | v)
                .build());

        all.addEntry(eb.startColorField(
                Component.literal("Terrible ping color (> 300 ms)"),
                cfg.colorTerrible & 0x00FFFFFF)
                .setDefaultValue(0xFF5555)
                .setTooltip(Component.literal("Color shown when ping is above 300 ms. Default: red"))
                .setSaveConsumer(v -> cfg.colorTerrible = 0xFF000000 | v)
                .build());

        // The built screen is only returned here. Values change only when the user saves from it.
        return builder.build();
    }
}
