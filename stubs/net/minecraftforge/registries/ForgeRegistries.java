// Stand-in for Forge's ForgeRegistries: items, the game's armor among them, and sounds.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.Item;

public class ForgeRegistries {
	public static final IForgeRegistry<Item> ITEMS = new IForgeRegistry<>();
	public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new IForgeRegistry<>();

	static {
		// Just twelve armor items and one sound, unlike Forge's full vanilla registries.
		for (String material : new String[] {"leather", "iron", "diamond"})
			for (String piece : new String[] {"helmet", "chestplate", "leggings", "boots"})
				ITEMS.register(new ResourceLocation(material + "_" + piece), new Item(new Item.Properties()));
		ResourceLocation blazeHurt = new ResourceLocation("entity.blaze.hurt");
		SOUND_EVENTS.register(blazeHurt, new SoundEvent(blazeHurt));
	}
}
