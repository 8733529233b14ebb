/*
 * Hooks into Mod Menu so that its config button opens the screen built by
 * PingHudConfigScreen.create, with the current screen as parent.
 */
package com.lanberio.client;

import com.lanberio.client.config.PingHudConfigScreen;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public class PingHudModMenu implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return PingHudConfigScreen::create;
    }
}
