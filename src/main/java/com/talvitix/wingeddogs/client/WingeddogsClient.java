/*
 * Client entry point for the loader; its onInitializeClient body runs no code.
 */
package com.talvitix.wingeddogs.client;

import net.fabricmc.api.ClientModInitializer;

public class WingeddogsClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
    }
}
