// Stand-in for Minecraft's LivingEntity: health, armor, ticking, and hurt with the invulnerability rule.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class LivingEntity extends Entity {
	private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	private final float maxHealth;
	private float health, lastHurt;
	private int invulnerableTime;

	public LivingEntity(EntityType type, Level level, float maxHealth) {
		super(type, level);
		this.maxHealth = health = maxHealth;
	}

	public float m_21233_() {
		return maxHealth;
	}

	public float m_21223_() {
		return health;
	}

	public void m_21153_(float health) {
		this.health = Math.max(0, Math.min(health, maxHealth));
	}

	public boolean isAlive() {
		return health > 0;
	}

	public ItemStack m_6844_(EquipmentSlot slot) {
		return equipment.getOrDefault(slot, ItemStack.f_41583_);
	}

	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
		equipment.put(slot, stack);
	}

	public void tick() {
		if (invulnerableTime > 0)
			invulnerableTime--;
		MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this));
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		if (!isAlive())
			return false;
		if (invulnerableTime > 10) {
			if (amount <= lastHurt)
				return false;
			float dealt = amount - lastHurt;
			lastHurt = amount;
			amount = dealt;
		} else {
			lastHurt = amount;
			invulnerableTime = 20;
		}
		LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
		MinecraftForge.EVENT_BUS.post(event);
		// Health falls by the event amount with no armor, absorption or death handling, unlike
		// Minecraft, whose damage path applies all three.
		m_21153_(health - Math.max(0, event.getAmount()));
		return true;
	}
}
