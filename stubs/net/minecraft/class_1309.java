// Stand-in for Minecraft's LivingEntity.
package net.minecraft;

public class class_1309 {
	public class_1937 world = new class_3218();
	public double x, y, z, field_6017;
	public class_243 velocity = new class_243(0, 0, 0);
	public float field_6283, health = 20;
	public int field_6012;
	public boolean onGround;
	public class_1309 target;

	public class_1937 method_73183() { return world; }
	public double method_23317() { return x; }
	public double method_23318() { return y; }
	public double method_23321() { return z; }
	public class_243 method_18798() { return velocity; }
	public void method_18800(double x, double y, double z) { velocity = new class_243(x, y, z); }
	public void method_36456(float yaw) {}
	public void method_5847(float yaw) {}
	public boolean method_24828() { return onGround; }
	public boolean method_5805() { return health > 0; }
	public class_1309 method_5968() { return target; }
	public void method_5980(class_1309 target) { this.target = target; }
	public void method_6015(class_1309 attacker) {}
	/**
	 * A tick here only counts up and moves by velocity, with none of Minecraft's gravity, drag or
	 * collision.
	 */
	public void method_5773() { field_6012++; x += velocity.field_1352; y += velocity.field_1351; z += velocity.field_1350; }
}
