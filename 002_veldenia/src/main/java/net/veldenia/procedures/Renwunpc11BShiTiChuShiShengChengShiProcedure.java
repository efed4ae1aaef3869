/*
 * Sets up a freshly spawned fighter. It applies two timed effects and writes tier and stage values
 * into persistent data. It rolls random base values for max health, attack damage and armour, and
 * fixes speed and knockback resistance. Then it fills health to the new maximum and records the
 * rolled values and a full "真元" pool for later procedures. Finally it stocks inventory slots 0 to
 * 5 with random items from two item tags. Several steps depend on earlier ones, so the order of
 * the statements matters.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class Renwunpc11BShiTiChuShiShengChengShiProcedure {

	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Both effects are added only on the server side: HEAL for 60 ticks at amplifier 200, then
		// CHENMO for 600 ticks at amplifier 1.
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(MobEffects.HEAL, 60, 200));
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.CHENMO, 600, 1));
		// The tier is stored under several keys ("转数", "野外蛊师转数" and "zhuanshu"), as a string and
		// as numbers. Readers of any of these keys see the same tier.
		entity.getPersistentData().putString("转数", "五转");
		if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MAX_HEALTH)) {
			// Mth.nextInt includes both bounds, so any value from 50000 to 82000 can come out.
			// Each roll builds a new RandomSource, so health, attack, armour and the pool cap are
			// rolled independently.
			_livEnt.getAttribute(Attributes.MAX_HEALTH).setBaseValue(Mth.nextInt(RandomSource.create(), 50000, 82000));
		}
		if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE)) {
			_livEnt.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(Mth.nextInt(RandomSource.create(), 3000, 5000));
		}
		if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED)) {
			_livEnt.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.7);
		}
		if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.KNOCKBACK_RESISTANCE)) {
			_livEnt.getAttribute(Attributes.KNOCKBACK_RESISTANCE).setBaseValue(0.9);
		}
		entity.getPersistentData().putDouble("野外蛊师转数", 5);
		if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ARMOR)) {
			_livEnt.getAttribute(Attributes.ARMOR).setBaseValue(Mth.nextInt(RandomSource.create(), 80, 100));
		}
		entity.getPersistentData().putDouble("zhuanshu", 5);
		entity.getPersistentData().putString("阶段", "巅峰");
		entity.getPersistentData().putDouble("野外蛊师阶段", 4);
		// setHealth clamps to the current max health, so 1e9 fills health to exactly the value
		// just rolled. This must run after the max-health roll, or it would clamp to the old
		// maximum.
		if (entity instanceof LivingEntity _entity)
			_entity.setHealth((float) (1000 * 1e6));
		entity.getPersistentData().putDouble("真元上限", Mth.nextInt(RandomSource.create(), 900, 1000));
		// Reads back the rolled base values so other code can find them in persistent data. The
		// stored value is 0 when the attribute is absent.
		entity.getPersistentData().putDouble("生命值基值",
				((entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MAX_HEALTH)) ? _livEnt.getAttribute(Attributes.MAX_HEALTH).getBaseValue() : 0));
		entity.getPersistentData().putDouble("攻击力基值",
				((entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE)) ? _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).getBaseValue() : 0));
		// The pool starts full, so this line depends on "真元上限" having been written first.
		entity.getPersistentData().putDouble("真元", (entity.getPersistentData().getDouble("真元上限")));
		// "野外蛊师转数" was set to 5 a few lines up, so the slot fill follows in this call. Each block
		// fetches the entity's item handler again and writes only when it is modifiable, otherwise
		// that slot is skipped.
		if (entity.getPersistentData().getDouble("野外蛊师转数") == 5) {
			{
				IItemHandler _ihForEntity = entity.getCapability(Capabilities.ItemHandler.ENTITY, null);
				if (_ihForEntity instanceof IItemHandlerModifiable _ihModifiable) {
					// getOrCreateTag yields an empty set for an unknown tag. getRandomElement then
					// returns empty and the orElseGet fallback gives air, which leaves the slot
					// empty. The count is forced to 1.
					ItemStack _setstack = (new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong5"))).getRandomElement(RandomSource.create())
							.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value())).copy();
					_setstack.setCount(1);
					_ihModifiable.setStackInSlot(0, _setstack);
				}
			}
			{
				IItemHandler _ihForEntity = entity.getCapability(Capabilities.ItemHandler.ENTITY, null);
				if (_ihForEntity instanceof IItemHandlerModifiable _ihModifiable) {
					ItemStack _setstack = (new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong5"))).getRandomElement(RandomSource.create())
							.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value())).copy();
					_setstack.setCount(1);
					_ihModifiable.setStackInSlot(1, _setstack);
				}
			}
			{
				IItemHandler _ihForEntity = entity.getCapability(Capabilities.ItemHandler.ENTITY, null);
				if (_ihForEntity instanceof IItemHandlerModifiable _ihModifiable) {
					// Slots 2 to 5 draw from the "yewaigushiguchong4" tag, and slots 0 and 1 from
					// "yewaigushiguchong5". Each draw is independent, so the same item can land in
					// several slots.
					ItemStack _setstack = (new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong4"))).getRandomElement(RandomSource.create())
							.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value())).copy();
					_setstack.setCount(1);
					_ihModifiable.setStackInSlot(2, _setstack);
				}
			}
			{
				IItemHandler _ihForEntity = entity.getCapability(Capabilities.ItemHandler.ENTITY, null);
				if (_ihForEntity instanceof IItemHandlerModifiable _ihModifiable) {
					ItemStack _setstack = (new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong4"))).getRandomElement(RandomSource.create())
							.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value())).copy();
					_setstack.setCount(1);
					_ihModifiable.setStackInSlot(3, _setstack);
				}
			}
			{
				IItemHandler _ihForEntity = entity.getCapability(Capabilities.ItemHandler.ENTITY, null);
				if (_ihForEntity instanceof IItemHandlerModifiable _ihModifiable) {
					ItemStack _setstack = (new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong4"))).getRandomElement(RandomSource.create())
							.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value())).copy();
					_setstack.setCount(1);
					_ihModifiable.setStackInSlot(4, _setstack);
				}
			}
			{
				IItemHandler _ihForEntity = entity.getCapability(Capabilities.ItemHandler.ENTITY, null);
				if (_ihForEntity instanceof IItemHandlerModifiable _ihModifiable) {
					ItemStack _setstack = (new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong4"))).getRandomElement(RandomSource.create())
							.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value())).copy();
					_setstack.setCount(1);
					_ihModifiable.setStackInSlot(5, _setstack);
				}
			}
		}
	}
}
