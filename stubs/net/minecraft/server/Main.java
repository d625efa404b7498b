// Stand-in for the game's start: runs the mod's entrypoints, then ticks a tamed wolf.
package net.minecraft.server;

import com.talvitix.wingeddogs.Wingeddogs;
import com.talvitix.wingeddogs.client.WingeddogsClient;
import net.minecraft.*;

public class Main {
	public static void main(String[] args) {
		new Wingeddogs().onInitialize();
		new WingeddogsClient().onInitializeClient();
		class_1493 wolf = new class_1493();
		class_1309 zombie = new class_1309();
		wolf.owner = new class_1657();
		wolf.target = zombie;
		wolf.x = 6; wolf.y = 3; wolf.z = 8;
		for (int tick = 1; tick <= 60; tick++) {
			wolf.method_5773();
			System.out.printf("tick %d: wolf %.2f %.2f %.2f, zombie %.0f%n", tick, wolf.x, wolf.y, wolf.z, zombie.health);
		}
	}
}
