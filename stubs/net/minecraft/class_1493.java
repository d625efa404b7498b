// Stand-in for Minecraft's WolfEntity.
package net.minecraft;

public class class_1493 extends class_1309 {
	public class_1309 owner;
	public boolean sitting, inSittingPose;

	public class_1309 method_35057() { return owner; }
	public boolean method_6181() { return owner != null; }
	public boolean method_24345() { return sitting; }
	public void method_24346(boolean value) { sitting = value; }
	public boolean method_6172() { return inSittingPose; }
	public void method_6179(boolean value) { inSittingPose = value; }
	/**
	 * This is always true here; Minecraft's wolf refuses some targets, such as creepers.
	 */
	public boolean method_6178(class_1309 target, class_1309 owner) { return true; }
	public boolean method_6121(class_3218 world, class_1309 target) { target.health -= 4; return true; }
	@Override public void method_5773() { super.method_5773(); }
}
