/*
 * Rolls a random tier and stats for a freshly set-up entity and writes them into its persistent
 * data, its attributes and its item slots. A cascade of random checks picks one of four "阶段"
 * labels with a matching "野外蛊师阶段" number. Next it rolls the base values of health, attack and
 * armour, copies them back into persistent data, and sets "真元" to a randomly rolled "真元上限". Last,
 * it fills item slots 0–4 from two item tags, and this happens only because "野外蛊师转数" was set to 3
 * earlier in the same call.
 */
package net.veldenia.procedures;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class Renwunpc23ShiTiChuShiShengChengShiProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Each branch calls Math.random() again, so the tiers are not equally likely: 4 comes up
		// with 0.3, 3 with 0.7×0.3 = 0.21, 2 with 0.7×0.7×0.3 = 0.147, and 1 with the remaining
		// 0.343.
		if (Math.random() <= 0.3D) {
			{
				Entity _ent = entity;
				_ent.getPersistentData().putString("阶段", "巅峰");
			}
			{
				Entity _ent = entity;
				_ent.getPersistentData().putDouble("野外蛊师阶段", 4);
			}
		} else if (Math.random() <= 0.3D) {
			{
				Entity _ent = entity;
				_ent.getPersistentData().putString("阶段", "高阶");
			}
			{
				Entity _ent = entity;
				_ent.getPersistentData().putDouble("野外蛊师阶段", 3);
			}
		} else if (Math.random() <= 0.3D) {
			{
				Entity _ent = entity;
				_ent.getPersistentData().putString("阶段", "中阶");
			}
			{
				Entity _ent = entity;
				_ent.getPersistentData().putDouble("野外蛊师阶段", 2);
			}
		} else {
			{
				Entity _ent = entity;
				_ent.getPersistentData().putString("阶段", "初阶");
			}
			{
				Entity _ent = entity;
				_ent.getPersistentData().putDouble("野外蛊师阶段", 1);
			}
		}
		{
			Entity _ent = entity;
			_ent.getPersistentData().putString("转数", "三转");
		}
		// Mth.nextInt includes both bounds, so max health lands in 100–200, attack in 50–100 and
		// armour in 40–50. Any entity that is not living, or that lacks one of these attributes,
		// skips that line without error.
		if (entity instanceof LivingEntity _livEnt38 && _livEnt38.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
			_livEnt38.getAttribute(Attributes.MAX_HEALTH).setBaseValue(Mth.nextInt(RandomSource.create(), 100, 200));
		if (entity instanceof LivingEntity _livEnt42 && _livEnt42.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
			_livEnt42.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(Mth.nextInt(RandomSource.create(), 50, 100));
		if (entity instanceof LivingEntity _livEnt46 && _livEnt46.getAttributes().hasAttribute(Attributes.ARMOR))
			_livEnt46.getAttribute(Attributes.ARMOR).setBaseValue(Mth.nextInt(RandomSource.create(), 40, 50));
		if (entity instanceof LivingEntity _livEnt50 && _livEnt50.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED))
			_livEnt50.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.6);
		if (entity instanceof LivingEntity _livEnt54 && _livEnt54.getAttributes().hasAttribute(Attributes.KNOCKBACK_RESISTANCE))
			_livEnt54.getAttribute(Attributes.KNOCKBACK_RESISTANCE).setBaseValue(0.5);
		{
			// The block of inventory writes further down reads this key back, so it has to be
			// written before that check runs.
			Entity _ent = entity;
			_ent.getPersistentData().putDouble("野外蛊师转数", 3);
		}
		{
			Entity _ent = entity;
			_ent.getPersistentData().putDouble("zhuanshu", 2);
		}
		{
			// The cap is a whole number from 100 to 1000 inclusive, stored as a double.
			Entity _ent = entity;
			_ent.getPersistentData().putDouble("真元上限", Mth.nextInt(RandomSource.create(), 100, 1000));
		}
		{
			// This runs after the attribute rolls, so it records the values just rolled, for
			// example 137 if health rolled 137. It records 0 when the entity is not living or has
			// no such attribute.
			Entity _ent = entity;
			_ent.getPersistentData().putDouble("生命值基值", (entity instanceof LivingEntity _livEnt64 && _livEnt64.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
					? _livEnt64.getAttribute(Attributes.MAX_HEALTH).getBaseValue()
					: 0);
		}
		{
			Entity _ent = entity;
			_ent.getPersistentData().putDouble("攻击力基值", (entity instanceof LivingEntity _livEnt66 && _livEnt66.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
					? _livEnt66.getAttribute(Attributes.ATTACK_DAMAGE).getBaseValue()
					: 0);
		}
		{
			Entity _ent = entity;
			_ent.getPersistentData().putDouble("盔甲基值", (entity instanceof LivingEntity _livEnt68 && _livEnt68.getAttributes().hasAttribute(Attributes.ARMOR))
					? _livEnt68.getAttribute(Attributes.ARMOR).getBaseValue()
					: 0);
		}
		{
			// Copying the cap makes the entity start at full "真元". This depends on "真元上限" having
			// been written just above.
			Entity _ent = entity;
			_ent.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元上限"));
		}
		// The key was set to 3 a few lines up, so this branch runs on every call that gets this
		// far.
		if (entity.getPersistentData().getDouble("野外蛊师转数") == 3) {
			// The slots are filled only if the entity exposes a modifiable item handler. Each slot
			// looks the handler up again on its own.
			if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null)) instanceof IItemHandlerModifiable _modHandlerEnt) {
				// One random member of the tag is picked. An empty or unknown tag falls back to
				// air, which gives an empty stack. The count is then forced to 1.
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM
						.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong3")))
						.getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
				_setstack.setCount(1);
				_modHandlerEnt.setStackInSlot(0, _setstack);
			}
			if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null)) instanceof IItemHandlerModifiable _modHandlerEnt) {
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM
						.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong3")))
						.getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
				_setstack.setCount(1);
				_modHandlerEnt.setStackInSlot(1, _setstack);
			}
			// Slots 0 and 1 draw from the "yewaigushiguchong3" tag, and slots 2, 3 and 4 draw from
			// "yewaigushiguchong2".
			if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null)) instanceof IItemHandlerModifiable _modHandlerEnt) {
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM
						.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong2")))
						.getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
				_setstack.setCount(1);
				_modHandlerEnt.setStackInSlot(2, _setstack);
			}
			if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null)) instanceof IItemHandlerModifiable _modHandlerEnt) {
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM
						.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong2")))
						.getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
				_setstack.setCount(1);
				_modHandlerEnt.setStackInSlot(3, _setstack);
			}
			if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null)) instanceof IItemHandlerModifiable _modHandlerEnt) {
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM
						.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong2")))
						.getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
				_setstack.setCount(1);
				_modHandlerEnt.setStackInSlot(4, _setstack);
			}
		}
	}
}
