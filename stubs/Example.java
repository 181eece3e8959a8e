// The example: plays the host's part for the mod through the stand-in (stubs/).
import static net.obvibex.elemental_engine.init.ArthysElementalEngineModItems.TESTTOOL;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.obvibex.elemental_engine.init.ArthysElementalEngineModGameRules;

public class Example {
	public static void main(String[] args) throws Exception {
		FMLJavaModLoadingContext.load();
		MinecraftServer server = new MinecraftServer();
		LivingEntity zombie = new LivingEntity(new EntityType(new ResourceLocation("zombie")), server.overworld(), 20);
		LivingEntity knight = new LivingEntity(new EntityType(new ResourceLocation("skeleton")), server.overworld(), 20);
		String[] pieces = {"boots", "leggings", "chestplate", "helmet"};
		for (EquipmentSlot slot : EquipmentSlot.values())
			knight.setItemSlot(slot, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("diamond_" + pieces[slot.ordinal()]))));
		server.overworld().addFreshEntity(zombie);
		server.overworld().addFreshEntity(knight);
		server.overworld().getGameRules().getRule(ArthysElementalEngineModGameRules.SHOW_AE_DEBUG).set(true, server);
		System.out.println("zombie hit with the testtool, skeleton in diamond armor stands in fire for 12 ticks");
		TESTTOOL.get().m_7579_(new ItemStack(TESTTOOL.get()), zombie, knight);
		for (int tick = 0; tick < 12; tick++) {
			knight.m_6469_(new DamageSource(new Holder(DamageTypes.f_268631_)), 1);
			server.tick();
		}
		System.out.println("health: zombie 20 -> " + zombie.m_21223_() + ", skeleton 20 -> " + knight.m_21223_());
	}
}
