// Stand-in for the host mod loader.
package net.minecraftforge.fml.common.event;

public class FMLInitializationEvent {
}
