/*
 * Fabric main entry point; on initialization it only logs, and its MOD_ID matches
 * TexelizeClient's.
 */
package com.quarevio.texelize;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Texelize implements ModInitializer {
    public static final String MOD_ID = "texelize";

    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {

        LOGGER.info("Hello Fabric world!");
    }
}
