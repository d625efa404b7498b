/*
 * Common entry point: when the loader calls onInitialize, it only logs one startup message through
 * a logger named by MOD_ID.
 */
package com.talvitix.wingeddogs;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Wingeddogs implements ModInitializer {

	public static final String MOD_ID = "wingeddogs";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("WingedDogs modu yüklendi!");
	}
}
