/*
 * Common mod entry point: it holds the mod id and the logger that the other classes share, and
 * logs one line when the loader initializes it.
 */
package com.lanberio;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PingHud implements ModInitializer {
    public static final String MOD_ID = "pinghud";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Hello Fabric world!");
    }
}
