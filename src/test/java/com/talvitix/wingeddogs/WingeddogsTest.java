/*
 * Ticks a stubbed tamed wolf to check the mod's load message, that it never targets its owner,
 * that it flies at and bites a target, and how it sinks toward its owner.
 */
package com.talvitix.wingeddogs;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class WingeddogsTest {
	class_1657 owner = new class_1657();
	class_1309 zombie = new class_1309();
	class_1493 wolf = new class_1493();
	{ wolf.owner = owner; wolf.y = zombie.y = 10; zombie.x = 3; zombie.z = 4; }

	@Test
	void logsItsLoadLine() {
		var err = System.err;
		var out = new ByteArrayOutputStream();
		System.setErr(new PrintStream(out));
		new Wingeddogs().onInitialize();
		System.setErr(err);
		assertTrue(out.toString().matches("(?s).*" + Wingeddogs.MOD_ID + ".*modu.*"));
	}

	@Test
	void neverTurnsOnItsOwner() {
		wolf.target = owner;
		wolf.inSittingPose = true;
		assertFalse(wolf.method_6178(owner, owner));
		assertTrue(wolf.method_6178(zombie, owner));
		wolf.method_5773();
		assertNull(wolf.target);
		assertFalse(wolf.inSittingPose);
		wolf.field_6012 = 5;
		wolf.target = owner;
		wolf.method_5773();
		assertNull(wolf.target);
	}

	@Test
	void fliesAtItsTargetAndBites() {
		wolf.target = zombie;
		wolf.field_6017 = 3;
		wolf.method_5773();
		var v = wolf.velocity;
		// The offset (3, 4) over distance 5, times 0.35, gives 0.21 and 0.28.
		assertArrayEquals(new double[] {0.21, 0.02, 0.28, 0}, new double[] {v.field_1352, v.field_1351, v.field_1350, wolf.field_6017}, 1e-9);
		wolf.x = 3; wolf.z = 4;
		wolf.method_5773();
		// The stub's bite takes 4 of the zombie's 20 health.
		assertEquals(16, zombie.health);
	}

	@Test
	void followsItsOwnerThenHovers() {
		wolf.method_5773();
		assertEquals(-0.1, wolf.velocity.field_1351, 1e-9);
		wolf.y = 2;
		wolf.method_5773();
		assertEquals(-0.08, wolf.velocity.field_1351, 1e-9);
	}
}
