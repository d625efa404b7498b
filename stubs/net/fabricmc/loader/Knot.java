// Stand-in for Fabric Loader: a class loader that weaves the mixins that fabric.mod.json names.
package net.fabricmc.loader;

import com.google.gson.*;
import java.io.*;
import java.net.URL;
import java.util.*;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public class Knot extends ClassLoader {
	static IMixinTransformer transformer;

	public Knot(ClassLoader parent) { super(parent); }

	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		synchronized (getClassLoadingLock(name)) {
			Class<?> c = findLoadedClass(name);
			URL url = getResource(name.replace('.', '/') + ".class");
			// Only classes read from plain files outside net.fabricmc are woven here; Fabric
			// Loader also transforms classes inside the game and mod jars.
			if (c == null && url != null && url.getProtocol().equals("file") && !name.startsWith("net.fabricmc.")) {
				try (InputStream in = url.openStream()) {
					if (transformer == null) boot();
					byte[] bytes = transformer.transformClassBytes(name, name, in.readAllBytes());
					c = defineClass(name, bytes, 0, bytes.length);
				} catch (Exception e) { throw new ClassNotFoundException(name, e); }
			}
			return c != null ? c : super.loadClass(name, resolve);
		}
	}

	void boot() throws Exception {
		InputStreamReader mod = new InputStreamReader(getResourceAsStream("fabric.mod.json"));
		System.setProperty("mixin.service", Service.class.getName());
		MixinBootstrap.init();
		// Only string entries in the one fabric.mod.json this loader finds are read; Fabric Loader
		// reads every mod's metadata and also accepts object entries with a config and an
		// environment.
		for (JsonElement config : new JsonParser().parse(mod).getAsJsonObject().getAsJsonArray("mixins")) Mixins.addConfiguration(config.getAsString());
		var gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
	}

	public static class Service extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService {
		final Map<String, Object> properties = new HashMap<>();

		public String getName() { return "Knot"; }
		public boolean isValid() { return true; }
		public IClassProvider getClassProvider() { return null; }
		public IClassBytecodeProvider getBytecodeProvider() { return this; }
		public ITransformerProvider getTransformerProvider() { return null; }
		public IClassTracker getClassTracker() { return null; }
		public IMixinAuditTrail getAuditTrail() { return null; }
		public Collection<String> getPlatformAgents() { return List.of(); }
		public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
		public InputStream getResourceAsStream(String name) { return getSystemResourceAsStream(name); }
		public ClassNode getClassNode(String name) throws IOException { return getClassNode(name, true); }
		public ClassNode getClassNode(String name, boolean transform) throws IOException { return getClassNode(name, transform, 0); }
		public ClassNode getClassNode(String name, boolean transform, int flags) throws IOException {
			ClassNode node = new ClassNode();
			try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) { new ClassReader(in).accept(node, flags); }
			return node;
		}

		@Override
		public void offer(IMixinInternal internal) {
			if (internal instanceof IMixinTransformerFactory factory) transformer = factory.createTransformer();
			super.offer(internal);
		}

		public IPropertyKey resolveKey(String name) { return new IPropertyKey() { public String toString() { return name; } }; }
		public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
		public void setProperty(IPropertyKey key, Object value) { properties.put(key.toString(), value); }
		public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) properties.getOrDefault(key.toString(), defaultValue); }
		public String getPropertyString(IPropertyKey key, String defaultValue) { return getProperty(key, defaultValue); }
	}
}
